/*
 * Shows every store of the company in a pull-to-refresh list, with a total count and an
 * empty-state view. initData sets up the adapter, row taps and the refresh listener, then loads
 * through the presenter, which calls back into showBranches. Tapping a row opens AddStoreActivity
 * with that store, and the add button opens it empty. A RefreshStoreList event, posted by
 * AddStoreActivity after a successful save, reloads the list while the activity is registered
 * between onStart and onDestroy.
 */
package com.teltevex.talentservice.module.mine.store;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.bean.event.RefreshStoreList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import company.branch.BranchListPresenter;
import company.branch.BranchListView;
import company.branch.OrganListAdapter;

import java.util.List;

import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店管理
 */
public class StoreManagerActivity extends BaseMVPActivity<BranchListPresenter> implements BranchListView {

    /**
     * Total label rewritten by showBranches on every result.
     */
    @BindView(2131232299)
    public TextView mStoreTotalTv;
    @BindView(2131231808)
    public SwipeRefreshLayout mStoreListRefresh;
    @BindView(2131231663)
    public RecyclerView mStoreListRv;
    @BindView(2131231328)
    public LinearLayout listEmptyView;
    public OrganListAdapter mStoreAdapter;

    @Override
    public BranchListPresenter createPresenter() {
        return new BranchListPresenter(this);
    }

    /**
     * isRefresh is not used; each call reloads all branches in one request.
     */
    public void loadStoreList(boolean isRefresh) {
        presenter.loadBranches();

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Replaces the whole list on every result. The total label shows the store count on every
     * result, for example 3 items gives "共3家门店". On an empty result the label shows
     * "共0家门店".
     */
    @Override
    public void showBranches(List<OrganListData> exhibitionList) {
        mStoreListRefresh.setRefreshing(false);
        final int size = exhibitionList == null ? 0 : exhibitionList.size();
        if (size > 0) {
            mStoreTotalTv.setText("共" + size + "家门店");
            listEmptyView.setVisibility(View.GONE);
            // The list and the empty view always get opposite visibilities, so exactly one of them
            // shows after any result.
            mStoreListRefresh.setVisibility(View.VISIBLE);
            mStoreListRv.setVisibility(View.VISIBLE);
            mStoreAdapter.setNewData(exhibitionList);
        } else {
            mStoreTotalTv.setText("共" + size + "家门店");
            listEmptyView.setVisibility(View.VISIBLE);
            mStoreListRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * The two ids are the back and add buttons bound in StoreManagerActivity_ViewBinding; any
     * other id does nothing.
     */
    @OnClick({2131230900, 2131230902})
    public void onClicked(View view) {

        switch (view.getId()) {
            case 2131230902:
                finish();
                break;
            case 2131230900://添加门店
                // A null item makes AddStoreActivity open in add mode, with the creation-time row
                // hidden.
                AddStoreActivity.start(StoreManagerActivity.this, null);
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return 2131427409;
    }


    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, 2131034485);
        setPageTitle("门店管理");
        // 初始化适配器
        mStoreAdapter = new OrganListAdapter(this, null);
        mStoreListRv.setLayoutManager(new LinearLayoutManager(this));
        mStoreListRv.setAdapter(mStoreAdapter);
        mStoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped store is passed on, so AddStoreActivity opens in detail mode with its
                // fields prefilled.
                final OrganListData storeItem = (OrganListData) adapter.getData().get(position);
                AddStoreActivity.start(StoreManagerActivity.this, storeItem);
            }
        });
        // 初始化下拉刷新
        mStoreListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public synchronized void onRefresh() {
                loadStoreList(true);
            }
        });

        // 加载门店列表数据
        loadStoreList(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, and onStart can run many
        // times, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onStart so that events stop reaching the activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the UI thread because the reload ends in view updates in showBranches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshStoreListEvent(RefreshStoreList event) {
        loadStoreList(true);
    }
}
