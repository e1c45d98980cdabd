/*
 * Renders one electronic-contract row: the title, store, customer and housekeeper names, a signed
 * or unsigned badge for each of the three signing parties, an overall status badge, and a
 * creator-and-time line. The two public helpers only style a given TextView from an integer
 * status, and convert calls them once per badge.
 */
package contract.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ElectronicContractListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ElectronicContractAdapter extends BaseQuickAdapter<ElectronicContractListBean, BaseViewHolder> {

    public ElectronicContractAdapter(List<ElectronicContractListBean> data) {
        super(R.layout.item_elect_contract, data);
    }

    /**
     * Status 1 shows the editing label, 2 the signing label and 3 the signed label, each with its
     * own background. Any other value hides the view entirely.
     */
    public void setStatusText(int status, TextView textView) {
        if (status == 1) {
            textView.setText("编辑中");
            textView.setBackgroundResource(2131558544);
            textView.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            textView.setText("签约中");
            textView.setBackgroundResource(2131558554);
            textView.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            textView.setText("已签约");
            textView.setBackgroundResource(2131558553);
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }

    }

    public void setSignStatus(int status, TextView textView) {
        // findView yields null when the layout lacks the badge view, and that badge is then
        // skipped.
        if (textView == null) {
            return;
        }

        // Only 0 counts as unsigned. Every other value, including negatives, gets the signed text,
        // background and color_FF48BC87.
        textView.setText(status == 0 ? "未签约" : "已签约");
        textView.setBackgroundResource(status == 0 ? R.drawable.bg_unsigned_contract :R.drawable.bg_signed_contract );
        textView.setTextColor(status == 0 ? ContextCompat.getColor(textView.getContext(), R.color.color_FF9F38) : ContextCompat.getColor(textView.getContext(), R.color.color_FF48BC87));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, ElectronicContractListBean item) {
        holder.setVisible(R.id.tv_title,!TextUtils.isEmpty(item.getTitle()));
        if(!TextUtils.isEmpty(item.getTitle())){
            holder.setText(R.id.tv_title, item.getTitle());
        }
        setSignStatus(item.getCompanySignStatus(),holder.findView(R.id.tv_gongsi));
        setSignStatus(item.getCustomerSignStatus(),holder.findView(R.id.tv_customer_sign_status));
        setSignStatus(item.getBelreriaSignStatus(),holder.findView(R.id.tv_jiazhengyuan_sign_status));
        setStatusText(item.getStatus(), holder.findView(R.id.tv_contract_status));
        holder.setText(R.id.tv_menudian, "门店：" + item.getCompanyName());
        holder.setText(R.id.tv_customer_name, "客户：" + item.getCustomerName());
        holder.setText(R.id.tv_jiazhengyuan_name, "家政员：" + item.getBelreriaName());
        // A space is added only before a time. A name alone gives just the name, a time alone
        // gives the time with a leading space, and neither leaves the builder empty.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getCreateName())) {
            builder.append(item.getCreateName());
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            builder.append(" ");
            builder.append(item.getCreateTime());
        }
        if (builder.toString().length() > 0) {
            holder.setText(R.id.tv_create_time, builder.toString());
        }
        // An empty builder hides the line, so a recycled row never keeps the previous entry's
        // creation text.
        holder.setGone(R.id.tv_create_time, builder.toString().length() > 0 ? false : true);
    }
}
