/*
 * Binds each AlveTixItemBean into one item_door_pass row and tracks which rows the user has
 * ticked. Each row shows a head image, name, gender, age and ID card. Its status area is chosen by
 * the certificate status: a checkbox for status 0 or 4, and a coloured label plus an optional
 * warning for statuses 1 to 3. Selection lives in each bean's select flag. toggleSelect flips that
 * flag and redraws every row, and hasSelectedItem scans the flags.
 */
package alvetix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AlveTixItemBean;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.CommonUtils;
import app.util.StringUtils;
import image.loader.ImageLoader;

import java.util.List;

/**
 * Implementing LoadMoreModule turns on the base adapter's load-more support, so paged results can
 * be appended to the same list.
 */
public class AlveTixAdapter extends BaseQuickAdapter<AlveTixItemBean, BaseViewHolder> implements LoadMoreModule {

    public Context context;

    public AlveTixAdapter(Context mContext, List<AlveTixItemBean> data) {
        super(R.layout.item_door_pass, data);
        context = mContext;
        // Registering the checkbox as a child click view sends taps on it to the adapter's
        // child-click listener instead of the row click listener.
        addChildClickViewIds(R.id.iv_door_pass_status_select);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, AlveTixItemBean item) {
        // The divider is hidden only on the row whose data index is the last one. For example,
        // with 5 items the row at index 4 has no divider and the others show it.
        int i = getItemPosition(item);
        if (i == getDefItemCount() - 1) {
            holder.setVisible(R.id.v_door_pass_decoration, false);
        } else {
            holder.setVisible(R.id.v_door_pass_decoration, true);
        }

        RoundImageView roundImageView = holder.findView(R.id.iv_door_pass_head_image);

        // The view's tag holds the URL last requested for this recycled view. Rebinding the same
        // item, as happens after toggleSelect's full refresh, skips the image load. A null URL is
        // stored as a null tag, so that row loads again on every bind.
        Object tag = roundImageView.getTag();
        if (tag == null || !tag.equals(item.getHeadImg())) {
            roundImageView.setTag(item.getHeadImg());
            if (!StringUtils.isNullString(item.getHeadImg())) {
                String headImg = item.getHeadImg();
                CommonUtils.passThroughText(headImg, 72, 72);
                ImageLoader.getInstance().loadUrlSized(getContext(), headImg, roundImageView, 8, R.drawable.image_pic_bg);
            } else {
                CommonUtils.passThroughText("", 72, 72);
                ImageLoader.getInstance().loadUrlSized(getContext(), "", roundImageView, 8, R.drawable.image_pic_bg);
            }
        }
        // An empty name leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_door_pass_name, item.getName());
        }
        if (!TextUtils.isEmpty(item.getGender())) {
            holder.setVisible(R.id.tv_door_pass_male, true);
            holder.setText(R.id.tv_door_pass_male, item.getGender());
        } else {
            holder.setGone(R.id.tv_door_pass_male, true);
        }
        // A positive age shows the age text and its separator, so 35 becomes "35岁". Zero or a
        // negative value hides both views.
        if (item.getAge() > 0) {
            holder.setVisible(R.id.v_door_pass_decoration_male, true);
            holder.setVisible(R.id.tv_door_pass_age, true);
            holder.setText(R.id.tv_door_pass_age, item.getAge() + "岁");
        } else {
            holder.setGone(R.id.v_door_pass_decoration_male, true);
            holder.setGone(R.id.tv_door_pass_age, true);
        }
        // As with the name, an empty ID card leaves the text view unchanged.
        if (!TextUtils.isEmpty(item.getIdCard())) {
            String idCard = item.getIdCard();
            CommonUtils.passThroughValue(idCard);
            holder.setText(R.id.tv_door_pass_id_card, idCard);
        }
        // 0 and 4 can be selected; 1 to 3 show the certificate status instead
        switch (item.getCertificateStatus()) {
            // Selectable states hide the status label and the warning. The checkbox background
            // then shows the bean's select flag.
            case 0:
            case 4:
                holder.setGone(R.id.tv_door_pass_status, true);
                holder.setVisible(R.id.iv_door_pass_status_select, true);
                holder.setGone(R.id.tv_door_pass_status_warning, true);
                if (item.isSelect()) {
                    holder.getView(R.id.iv_door_pass_status_select).setBackgroundResource(R.mipmap.checkbox_checked_blue);
                } else {
                    holder.getView(R.id.iv_door_pass_status_select).setBackgroundResource(R.mipmap.checkbox_unchecked_gray);

                }
                break;
            // The status views are set in full on every bind because rows are recycled between
            // states. The warning shows only when getElseCompaniesCertificate is exactly 1, and
            // null or any other value hides it.
            case 1:
                holder.setGone(R.id.iv_door_pass_status_select, true);
                holder.setGone(R.id.tv_door_pass_status, false);
                holder.findView(R.id.tv_door_pass_status).setBackground(context.getResources().getDrawable(R.drawable.shape_gradient_red));
                holder.setText(R.id.tv_door_pass_status, "申请中");
                holder.setTextColor(R.id.tv_door_pass_status, ContextCompat.getColor(getContext(), R.color.red_F21D21));
                holder.setGone(R.id.tv_door_pass_status_warning, item.getElseCompaniesCertificate() == null || item.getElseCompaniesCertificate() != 1);
                break;
            // This branch uses the same layout as status 1 but with the green background and
            // colour.
            case 2:
                holder.setGone(R.id.iv_door_pass_status_select, true);
                holder.setGone(R.id.tv_door_pass_status, false);
                holder.findView(R.id.tv_door_pass_status).setBackground(context.getResources().getDrawable(R.drawable.shape_gradient_green));
                holder.setText(R.id.tv_door_pass_status, "已发证");
                holder.setTextColor(R.id.tv_door_pass_status, ContextCompat.getColor(getContext(), R.color.green_00CB70));
                holder.setGone(R.id.tv_door_pass_status_warning, item.getElseCompaniesCertificate() == null || item.getElseCompaniesCertificate() != 1);
                break;
            case 3:
                holder.setGone(R.id.iv_door_pass_status_select, true);
                holder.setGone(R.id.tv_door_pass_status, false);
                // No label of its own: clear what a recycled row showed for status 1 or 2.
                holder.findView(R.id.tv_door_pass_status).setBackground(null);
                holder.setText(R.id.tv_door_pass_status, "");
                holder.setGone(R.id.tv_door_pass_status_warning, item.getElseCompaniesCertificate() == null || item.getElseCompaniesCertificate() != 1);
                break;
        }
    }


    /**
     * Returns true at the first selected bean. An empty list gives false.
     */
    public boolean hasSelectedItem() {
        List<AlveTixItemBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The position is an index into getData(), and an index out of range throws.
     * notifyDataSetChanged rebinds every visible row, not only the toggled one.
     */
    public void toggleSelect(int position) {
        boolean select = getData().get(position).isSelect();
        getData().get(position).setSelect(!select);
        notifyDataSetChanged();
    }

    /**
     * Ids equal positions, so an id follows the slot and not the item in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
