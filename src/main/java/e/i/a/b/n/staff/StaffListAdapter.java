/*
 * Binds staff list rows with a name, a coloured status badge and a phone number, using
 * BaseQuickAdapter with its load-more module.
 */
package e.i.a.b.n.staff;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.StaffListItemBean;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class StaffListAdapter extends BaseQuickAdapter<StaffListItemBean, BaseViewHolder> implements LoadMoreModule {


    public Context context;

    public StaffListAdapter(Context context, List<StaffListItemBean> data) {
        super(R.layout.item_staff_item, data);
        this.context = context;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(BaseViewHolder holder, StaffListItemBean bean) {
        // Null entries are skipped without touching the row.
        if (bean == null) {
            return;
        }
        // An empty or null name sets empty text rather than leaving the field unset.
        if (!TextUtils.isEmpty(bean.getName())) {
            holder.setText(R.id.tv_staff_name, bean.getName());
        } else {
            holder.setText(R.id.tv_staff_name, "");
        }

        // Status 1 shows a blue badge with the normal label, and 0 shows a green badge with the
        // disabled label. Any other value leaves the badge untouched.
        int status = bean.getStatus();
        if (status == 1) {
            holder.findView(R.id.tv_status).setBackground(context.getResources().getDrawable(R.drawable.btn_status_blue));
            holder.setText(R.id.tv_status, "正常");
        } else if (status == 0) {
            holder.findView(R.id.tv_status).setBackground(context.getResources().getDrawable(R.drawable.btn_status_green));
            holder.setText(R.id.tv_status, "禁用");
        }

        // The phone is set as returned, with no empty check.
        holder.setText(R.id.tv_mobile, bean.getPhone());
    }
}
