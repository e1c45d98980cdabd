/*
 * Bottom-anchored, full-width dialog that shows work types three per row and reports a single
 * choice. Tapping an item passes that item to the listener and dismisses. The cancel button
 * instead passes an item built from 取消 and -1, so cancel also reaches the listener. The grid
 * starts empty and is filled by setData.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.worktype.adapter.WorkTypeGridAdapter;

import java.util.List;

public class GridWorkTypeDialog extends Dialog {
    public Context context;
    public WorkTypeGridAdapter adapter;
    public OnSelectedListener listener;

    public GridWorkTypeDialog(Context context, OnSelectedListener listener) {
        super(context, 2131821280);
        this.listener = listener;
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflated with no parent, so the view has no layout params until setContentView attaches
        // it.
        View view = LayoutInflater.from(context).inflate(2131427459, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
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
                // Cancel is reported as a real item built from 取消 and -1 rather than as null, so
                // listeners get an item on this path too.
                WorkTypeItemBean data = new WorkTypeItemBean("取消", -1);
                listener.onSelected(data);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void initRecycler(RecyclerView recyclerView) {
        // A grid manager with span 3; setOrientation is inherited from LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no items; setData supplies the list.
        adapter = new WorkTypeGridAdapter(context, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from the dialog's own adapter field, which has the
                // WorkTypeItemBean type, rather than from the wildcard-typed callback parameter.
                listener.onSelected(GridWorkTypeDialog.this.adapter.getItem(position));
                dismiss();
            }
        });
    }

    /**
     * Hands the adapter a new list and redraws the grid.
     */
    public void setData(List<WorkTypeItemBean> data) {
        adapter.setNewInstance(data);
        adapter.notifyDataSetChanged();
    }

    public interface OnSelectedListener {
        void onSelected(WorkTypeItemBean data);
    }
}
