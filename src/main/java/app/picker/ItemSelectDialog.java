/*
 * Bottom-anchored, full-width dialog for picking several work types, laid out three per row from
 * the list AppConfigManager returns when the dialog is built. Tapping an item toggles it in the
 * adapter's selection, and nothing is reported until confirm. Confirm dismisses and passes the
 * adapter's selected items to the callback, while cancel only dismisses. updateData replaces the
 * selection held by the adapter.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.config.AppConfigManager;
import app.ui.worktype.WorkTypeAdapter;

import java.util.List;

public class ItemSelectDialog extends Dialog {
    public Context context;
    public WorkTypeAdapter adapter;
    public WorkTypeCallback callback;

    public ItemSelectDialog(Context context, WorkTypeCallback callback) {
        super(context, 2131821280);
        this.callback = callback;
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflated with no parent, so the view gets layout params only from setContentView.
        View view = LayoutInflater.from(context).inflate(2131427461, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView cancelBtn = view.findViewById(R.id.cancelButton);
        TextView confirmBtn = view.findViewById(R.id.confirmButton);

        initRecycler(recyclerView);
        setContentView(view);

        // This read depends on setContentView having run first; before that the params are null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(2131821281);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // dismiss only hides the window, so the adapter still holds the selection when it
                // is read here.
                callback.onWorkTypesSelected(adapter.getSelectedItems());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void initRecycler(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The work type list is read once, while the dialog is being built.
        List<WorkTypeItemBean> workTypes = AppConfigManager.getInstance().getWorkTypes();
        adapter = new WorkTypeAdapter(context, workTypes);
        recyclerView.setAdapter(adapter);
        // A click only toggles the item at that position in the adapter's selection.
        adapter.setOnItemClickListener((adapter1, view, position) -> { adapter.toggleSelection(position);});
    }

    /**
     * Hands the given selection to the adapter, replacing what it held.
     */
    public void updateData(SparseArray<WorkTypeItemBean> selected){
        adapter.setSelectedItems(selected);
    }
    
    /**
     * Shows the dialog when hidden and dismisses it when showing; the adapter is kept across both,
     * so the selection survives.
     */
    public void toggleVisibility(){
        if(isShowing()) {
            dismiss();
        }
        else{
            show();
        }
    }
}
