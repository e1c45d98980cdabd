/*
 * Shows the paged operation log of one contract, identified by the uuid passed to start, with
 * pull-to-refresh and load-more. initData reads the uuid, builds the list and asks for page 1.
 * Every later request goes through loadData, which records the page and whether it is a refresh
 * before calling the presenter. The presenter answers through showLogs or showError, which use
 * isRefreshing to replace or append rows and to roll back a failed page.
 */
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
import com.teltevex.talentservice.bean.OperationLogListBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.oplog.adapter.OperationLogAdapter;
import app.oplog.presenter.OperationLogPresenter;
import app.oplog.view.OperationLogView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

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
     * Page last asked for, starting at 1; a refresh resets it to 1, each load-more raises it, and
     * a failed load-more lowers it again.
     */
    public int pageIndex = 1;
    /**
     * Whether the outstanding request is a page-1 refresh; loadData sets it and the result
     * callbacks read it.
     */
    public boolean isRefreshing;
    /**
     * 合同uuid，按它查询操作日志
     */
    public String contractUuid;

    public static void start(Context context, String uuid) {
        Intent intent = new Intent();
        intent.setClass(context, OperationLogActivity.class);
        // This extra key must match the one read in initData.
        intent.putExtra("contract_uuid", uuid);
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
        contractUuid = intent.getStringExtra("contract_uuid");
        // The list and the refresh listener are set up here, after the header, on every initData
        // call; the first page is then asked for.
        initLogList();
        loadData(true);
    }

    public final void initLogList() {
        // The adapter starts empty; its rows come from showLogs.
        adapter = new OperationLogAdapter(null);
        mSOperationLogListRv.setLayoutManager(new LinearLayoutManager(this));
        mSOperationLogListRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {

            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });

        //支持滑动刷新
        mOperationLogRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public synchronized void onRefresh() {
                loadData(true);
            }
        });
    }

    /**
     * Updates pageIndex and isRefreshing, then asks the server for that page of the contract's log.
     */
    public void loadData(boolean showLoading) {

        isRefreshing = showLoading;
        if (showLoading) {
            pageIndex = 1;
        } else {
            // Example: after pages 1 and 2 the index is 2, so a load-more asks for page 3.
            pageIndex++;
        }
        presenter.loadLogs(contractUuid, pageIndex);
    }

    @Override
    public void showLogs(OperationLogListBean bean) {
        List<OperationLogItemBean> data = bean.getList();
        // Further pages can be requested only while the server reports that this is not the last
        // page.
        adapter.getLoadMoreModule().setEnableLoadMore(!bean.isIsLastPage());
        // A refresh replaces the rows, a further page is appended.
        if (isRefreshing) {
            mOperationLogRefresh.setRefreshing(false);
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // On the last page the load-more footer is closed for good; otherwise it is reset for the
        // next page.
        if (bean.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showError(String error) {
        // The spinner is stopped for either kind of request; only a failed load-more rolls
        // pageIndex back, so the next load-more retries the same page.
        mOperationLogRefresh.setRefreshing(false);
        if (!isRefreshing) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // The error text is shown to the user in both cases.
        ToastUtils.showShortToast(error);
    }
}
