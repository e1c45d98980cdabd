/*
 * Binds each OrganListData to an item_branch row, showing its name, an optional head-store label
 * and its account count.
 */
package company.branch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OrganListData;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Description：机构 Adapter
 */
public class OrganListAdapter extends BaseQuickAdapter<OrganListData, BaseViewHolder> implements LoadMoreModule {

    public OrganListAdapter(Context context, List<OrganListData> listData) {
        // The list passed in becomes the adapter's data, and each row is drawn from the
        // item_branch layout.
        super(R.layout.item_branch, listData);
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, OrganListData item) {
        // Type 1 shows the head-store label and type 2 hides it. For null or any other value the
        // label is hidden.
        helper.setText(R.id.org_name_text_view, item.getName());
        Integer companyType = item.getCompanyType();
        // Hiding first resets rows reused by the RecyclerView, so a row that once showed the label
        // does not keep it for a later item.
        helper.findView(R.id.org_type_text_view).setVisibility(View.GONE);
        // Comparing the Integer with 1 unboxes it, so this null check keeps a missing type from
        // throwing NullPointerException.
        if (null != companyType) {
            if (companyType == 1) {//总店
                helper.findView(R.id.org_type_text_view).setVisibility(View.VISIBLE);
                helper.setText(R.id.org_type_text_view, "总店");
            } else if (companyType == 2) {
                helper.findView(R.id.org_type_text_view).setVisibility(View.GONE);
            }
        }
        // Appending "" turns the count into a String, so it is shown as text.
        helper.setText(R.id.org_emp_text_view, item.getAccountNum() + "");
    }
}
