/*
 * Bottom-anchored, full-width dialog that lists work types in one column, with an optional title
 * row, and reports a single choice. Tapping an item passes that item to the listener and
 * dismisses. Cancel passes an item built from 取消 and -1. setData hides the title row, and
 * setDataWithTitle shows it only for a non-empty title.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.worktype.adapter.WorkTypeAdapter;

import java.util.List;

public class ListWorkTypeDialog extends Dialog {
    public Context context;
    public WorkTypeAdapter adapter;
    public LinearLayout titleLayout;
    public TextView titleText;
    public OnSelectedListener listener;

    public ListWorkTypeDialog(Context context, OnSelectedListener listener) {
        super(context, 2131821280);
        this.listener = listener;
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflated with no parent, so the view has no layout params until setContentView attaches
        // it.
        View view = LayoutInflater.from(context).inflate(2131427458, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        titleLayout = view.findViewById(R.id.titleLayout);
        titleText = view.findViewById(R.id.title);
        TextView cancelBtn = view.findViewById(R.id.cancelButton);

        initRecycler(recyclerView);
        setContentView(view);

        // Read only after setContentView, which gives the view its params; setting the width to
        // the screen's pixel width stretches the dialog across the display.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(2131821281);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel is reported as an item built from 取消 and -1 rather than as null, so
                // listeners get an item on this path too.
                WorkTypeItemBean data = new WorkTypeItemBean("取消", -1);
                listener.onSelected(data);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void initRecycler(RecyclerView recyclerView) {
        // One vertical column, unlike the three-column grid dialog.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no items until setData or setDataWithTitle supplies a list.
        adapter = new WorkTypeAdapter(context, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from the dialog's own typed adapter field, not from the
                // wildcard-typed callback parameter.
                listener.onSelected(ListWorkTypeDialog.this.adapter.getItem(position));
                dismiss();
            }
        });
    }

    // 不需要显示标题
    public void setData(List<WorkTypeItemBean> data) {
        titleLayout.setVisibility(View.GONE);
        adapter.setNewInstance(data);
        adapter.notifyDataSetChanged();
    }

    // 需要显示标题
    public void setDataWithTitle(List<WorkTypeItemBean> data, String title) {
        // For a null or empty title the row is left as it was, so a row shown by an earlier call
        // stays visible with its old text.
        if(!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        adapter.setNewInstance(data);
        adapter.notifyDataSetChanged();
    }

    public interface OnSelectedListener {
        void onSelected(WorkTypeItemBean data);
    }
}
