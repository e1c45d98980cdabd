/*
 * Renders permission entries as labelled yes/no switches whose state comes from each item's select
 * flag. User toggles are forwarded to a PermissionCheckListener together with the item's position.
 * The adapter never writes the new state back into the item; only the listener receives it.
 */
package e.i.a.b.n.staff;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.module.widget.CustomSwitchView;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class StaffPermissionAdapter extends BaseQuickAdapter<WorkTypeItemBean,BaseViewHolder> implements LoadMoreModule {
    public Context context;
    public PermissionCheckListener checkedListener;

    public StaffPermissionAdapter(Context context, List<WorkTypeItemBean> data) {
        super(R.layout.item_permission_switch, data);
        this.context = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, WorkTypeItemBean item) {
        CustomSwitchView switchView = helper.findView(R.id.tbtn_permission_toggle);
        switchView.setTvTitle(item.getName());
        switchView.setShowText(true);
        switchView.setSwitchTextOn("是");
        switchView.setSwitchTextOff("否");

        // Both the checked state and the on/off style come from isSelect, so a reused switch takes
        // this item's state.
        if(item.isSelect()){
            switchView.setChecked(item.isSelect());
            switchView.setSwitchAppearance(context, R.style.switch_on_style);
        }else {
            switchView.setChecked(item.isSelect());
            switchView.setSwitchAppearance(context, R.style.switch_off_style);
        }

        // On a toggle the switch first restyles itself and then reports isChecked. The position is
        // looked up with getItemPosition at that moment, not captured at bind time.
        switchView.setOnCheckedChangeListener(new CustomSwitchView.SwitchCheckedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if(isChecked){
                    switchView.setSwitchAppearance(context, R.style.switch_on_style);
                }else {
                    switchView.setSwitchAppearance(context,R.style.switch_off_style);
                }

                // With no listener set, a toggle only changes the switch's style.
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(isChecked, getItemPosition(item));
                }

            }
        });
    }

    public void setOnCheckedChangeListener(PermissionCheckListener listener) {
        this.checkedListener = listener;
    }

    /**
     * selected is the switch's new checked state, and position is the item's index in the adapter
     * data.
     */
    public interface PermissionCheckListener {
        void onCheckedChanged(boolean selected, int position);
    }
}
