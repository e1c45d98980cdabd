/*
 * A bottom-sheet dialog shows a three-column grid of work types read from AppConfigManager when
 * the dialog is built. Tapping a cell passes its position to the adapter's selectItem. Confirm
 * closes the dialog and hands the adapter's getSelectedItems result to WorkTypeCallback, while
 * cancel only closes it. toggleDialog opens or closes the sheet, and the adapter keeps its
 * selection between openings.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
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

import app.contract.ui.WorkTypeAdapter;

import java.util.List;

public class WorkTypeDialog extends Dialog {
    private Context context;

    private WorkTypeAdapter adapter;
    private WorkTypeCallback callback;

    public WorkTypeDialog(Context context, WorkTypeCallback callback) {
        super(context, R.style.basic_sheet_dialog);
        this.callback = callback;
        initView(context);
    }

    public void initView(Context context) {
        // Stored before setupRecyclerView runs, because that method reads this field for the grid
        // manager and the adapter.
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_worktype_choose, null);

        RecyclerView rcv = (RecyclerView) contentView.findViewById(R.id.rcvType);
        TextView cancel = (TextView) contentView.findViewById(2131232000);
        TextView comfirm = (TextView) contentView.findViewById(R.id.comfirmBtn);

        // 初始化RecyclerView
        setupRecyclerView(rcv);

        setContentView(contentView);

        // Read after setContentView so the params exist; the sheet is stretched to the full screen
        // width and pinned to the bottom.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BasicDialogAnimationActivity);
        // 取消按钮
        cancel.setOnClickListener(new View.OnClickListener() { //点击后关闭当前的dialog
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 确定按钮
        comfirm.setOnClickListener(new View.OnClickListener() { //点击后关闭当前的dialog，并调用listener，通知上层
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The selection is read from the adapter after dismissing, and is handed over as
                // the adapter returns it.
                dismiss();
                callback.onWorkTypesSelected(adapter.getSelectedItems());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setupRecyclerView(RecyclerView rcv) {
        // Three cells per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);

        //设置adapter
        List<WorkTypeItemBean> workTypes = AppConfigManager.getInstance().getWorkTypes();
        // The work-type list is fetched once here, when the dialog is constructed.
        adapter = new WorkTypeAdapter(context, workTypes);
        rcv.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so this.adapter is needed to reach the
        // dialog's WorkTypeAdapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.selectItem(position);
        });
    }

    /**
     * Opens the sheet when hidden and closes it when showing, with no callback either way.
     */
    public void toggleDialog() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}
