package com.teltevex.talentservice.module.contract.ulog.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.OperationLogItemBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.oplog.adapter.OperationLogAdapter;
import app.oplog.presenter.OperationLogPresenter;
import app.oplog.view.OperationLogView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ui.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * @description:合同操作日志
 */
@SuppressLint("NonConstantResourceId")

public class OperationLogActivity extends BaseMVPActivity<OperationLogPresenter> implements OperationLogView {

    @BindView(R.id.operation_log_refresh)
    public SwipeRefreshLayout mOperationLogRefresh;
    @BindView(R.id.operation_log_list_rv)
    public RecyclerView mSOperationLogListRv;
    public OperationLogAdapter adapter;
    /**
     * Paging follows the same rule as the other lists: a refresh resets to 1 and otherwise the
     * page is incremented.
     */
    public int pageIndex = 1;
    public boolean isRefreshing;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OperationLogActivity.class);
        context.startActivity(intent);
    }

    @Override
    public OperationLogPresenter createPresenter() {
        return new OperationLogPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.acitity_operation_log;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBarStyle(this, false, true, R.color.blue);
        setHeaderTitle(getResources().getString(R.string.contract_operation_log), true);
        // The list and the refresh listener are set up here, after the header, on every initData
        // call.
        initSampleData();
    }

    public final void initSampleData() {
        List<OperationLogItemBean> datas = new ArrayList<>();
        OperationLogItemBean periodBal = new OperationLogItemBean();
        periodBal.name = "李明";
        periodBal.time = "今日 12:30";
        periodBal.explain = "合同0122021071233，状态从“已签约”修改成“服务中”";
        datas.add(periodBal);

        OperationLogItemBean periodBal2 = new OperationLogItemBean();
        periodBal2.name = "王伟";
        periodBal2.time = "昨天 12:30";
        periodBal2.explain = "合同01220210712338888，客户服务费从“8000”修改成“12000”";
        datas.add(periodBal2);

        OperationLogItemBean periodBal3 = new OperationLogItemBean();
        periodBal3.name = "陈静";
        periodBal3.time = "05-07 12:30";
        periodBal3.explain = "合同01220210712338888，客户服务费从“8000”修改成“12000”";
        datas.add(periodBal3);

        // The adapter receives the entries before it is attached to the list.
        adapter = new OperationLogAdapter(datas);
        mSOperationLogListRv.setLayoutManager(new LinearLayoutManager(this));
        mSOperationLogListRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {

            }
        });

        //支持滑动刷新
        mOperationLogRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public synchronized void onRefresh() {
                // Pull-to-refresh only goes through loadData(true).
                loadData(true);
            }
        });
    }

    /**
     * Only updates pageIndex and isRefreshing. No request is issued here.
     */
    public void loadData(boolean showLoading) {

        isRefreshing = showLoading;
        if (showLoading) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

    }
}
