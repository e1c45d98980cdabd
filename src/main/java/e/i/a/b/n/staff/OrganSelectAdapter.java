/*
 * Shows branches as a selectable list in which previously chosen branch ids start out ticked.
 * convert marks an item selected when its branch id is in selectedIds. toggleSelect flips an item
 * and drops its id, so the next bind does not force the item back on.
 */
package e.i.a.b.n.staff;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OrganListData;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class OrganSelectAdapter extends BaseQuickAdapter<OrganListData, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    /**
     * The constructor replaces this with the caller's list, held by reference, so removals in
     * toggleSelect also change that list.
     */
    public List<Integer> selectedIds = new ArrayList<>();

    public OrganSelectAdapter(Context context, List<OrganListData> data,List<Integer> lastIds) {
        super(R.layout.item_organ_item, data);
        this.context = context;
        selectedIds=lastIds;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, OrganListData item) {

        helper.setText(R.id.tv_item_btn, item.getName());

        // mark the item as selected when its branch id was chosen before
        if(selectedIds.size()>0){
            // Matching only ever sets the flag to true. Clearing it is left to toggleSelect, which
            // removes the id that would otherwise reselect the item.
            for (int i = 0; i < selectedIds.size(); i++) {
                if(item.getBranchId().equals(selectedIds.get(i))){
                    item.setSelect(true);
                }
            }
        }

        // Selected rows show the tick icon and blue text. Unselected rows make the icon INVISIBLE
        // rather than GONE, so it keeps its space.
        if (item.isSelect()) {
            helper.getView(R.id.iv_item_icon).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_item_btn, context.getResources().getColor(R.color.base_blue));
        } else {
            helper.getView(R.id.iv_item_icon).setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_item_btn, context.getResources().getColor(R.color.color_txt_default));
        }
    }

    public void toggleSelect(int position) {
        boolean select = getData().get(position).isSelect();
        getData().get(position).setSelect(!select);
        if (selectedIds.size() > 0) {
            for (int i = 0; i < selectedIds.size(); i++) {
                if (getData().get(position).getBranchId().equals(selectedIds.get(i))) {
                    selectedIds.remove(i);
                }
            }
        }
        notifyDataSetChanged();
    }

}
