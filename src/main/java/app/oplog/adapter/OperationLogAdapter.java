/*
 * Binds operation log entries to rows of the item_op_log layout in a list with load-more paging.
 * Each row shows the time and the operation name. The explain line is shown only when the entry
 * has text for it and is otherwise removed from the layout.
 */
package app.oplog.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OperationLogItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 时间线Adapter
 */
public class OperationLogAdapter extends BaseQuickAdapter<OperationLogItemBean, BaseViewHolder> implements LoadMoreModule {
    public OperationLogAdapter(List<OperationLogItemBean> list) {
        super(R.layout.item_op_log, list);
    }

    @Override
    public void convert(BaseViewHolder holder, OperationLogItemBean operationLogItemBean) {
        // Time and name are set on every row with no empty check.
        holder.setText(R.id.tv_op_time, operationLogItemBean.time);

        holder.setText(R.id.tv_op_name, operationLogItemBean.name);

        // Rows are recycled, so the visible branch must turn the view back on; a row reused from
        // an entry without an explanation would otherwise stay hidden.
        if (!TextUtils.isEmpty(operationLogItemBean.explain)) {
            holder.setVisible(R.id.tv_op_explain, true);
            holder.setText(R.id.tv_op_explain, operationLogItemBean.explain);
        } else {
            // GONE removes the view from the layout, so rows without an explanation take no space
            // for it.
            holder.setGone(R.id.tv_op_explain, true);
        }
    }
}
