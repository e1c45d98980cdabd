/*
 * A bottom-sheet dialog lists enum beans in a RecyclerView; tapping a row or cancel reports
 * through ItemSelectListener with the index stored at show time, then closes. initView inflates
 * the layout, wires the adapter and the cancel button, stretches the sheet to screen width and
 * anchors it at the bottom. Both show methods act as toggles: when the dialog is already open they
 * only close it. The listener must be set through setPopWindowOnItemSelectListener before any tap,
 * since clicks call it without a null check.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import profile.adapter.BasicItemAdapter;

import java.util.List;

public class SingleSelectDialog extends Dialog {
    ItemSelectListener listener;

    private View contentView;
    private TextView cancelButton; //取消按钮
    private TextView titleView;//标题
    private RecyclerView recyclerView;

    private List<BasicItemInfoEnumsBean> items;
    private BasicItemAdapter adapter;
    /**
     * The caller's index from the latest show call, echoed back with every selection.
     */
    private int selectedIndex;

    public SingleSelectDialog(Context context, List<BasicItemInfoEnumsBean> items, int style) {
        super(context, style);
        // Set before initView, because the adapter is created from this field there.
        this.items = items;
        initView(context);
    }

    /**
     * Leaves items null when the adapter is created; rows arrive later through
     * showSelectorWithItems.
     */
    public SingleSelectDialog(Context context) {
        super(context, R.style.basic_sheet_dialog);
        initView(context);
    }

    public void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_basic_info_enum_item, null);
        cancelButton = contentView.findViewById(R.id.cancelBtn);
        titleView = contentView.findViewById(R.id.titleView);
        recyclerView = contentView.findViewById(R.id.rcvList);
        setContentView(contentView);

        adapter = new BasicItemAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reports the bean at the tapped position from the adapter's current data, which
                // showSelectorWithItems may have replaced.
                listener.onItemSelected(selectedIndex, SingleSelectDialog.this.adapter.getItem(position));
                dismiss();
            }
        });

        //点击取消，关闭当前页面
        cancelButton.setOnClickListener(new View.OnClickListener() { //点击后关闭当前的dialog，并调用listener，通知上层
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel is reported as a bean with code -1 and name "取消", so the listener
                // receives a callback for every way the list closes except dismissing the dialog
                // by other means.
                BasicItemInfoEnumsBean cancel = new BasicItemInfoEnumsBean(-1, "取消");
                listener.onItemSelected(selectedIndex, cancel);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Read after setContentView attaches the view; the inflate with a null parent gives it no
        // layout params before that.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BasicDialogAnimationActivity);
    }

    /**
     * Acts as a toggle: an open dialog is only closed, and the index and title are not updated.
     */
    public void showSelector(int index, String title) {
        if (isShowing()) {
            dismiss();
        } else {
            selectedIndex = index; //将index全局保存，通知上层选中项的方法使用
            titleView.setText(title);
            show();
        }
    }

    public void showSelectorWithItems(int index, String title, List<BasicItemInfoEnumsBean> items, int selectedPosition) {
        if (isShowing()) {
            dismiss();
        } else {
            selectedIndex = index; //将index全局保存，通知上层选中项的方法使用
            this.items = items;

            titleView.setText(title);

            // Replaces the rows shown; selectedPosition is passed to the adapter only when it
            // falls inside the new item count, so -1 skips it.
            adapter.setNewInstance(items);
            if (selectedPosition >= 0 && selectedPosition < adapter.getItemCount()) {
                adapter.setSelectedPosition(selectedPosition);
            }

            show();
        }
    }

    public void setPopWindowOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectListener {
        void onItemSelected(int index, BasicItemInfoEnumsBean enums);
    }
}
