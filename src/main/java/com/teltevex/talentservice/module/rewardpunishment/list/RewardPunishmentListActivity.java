/*
 * Shows a paged list of records. loadData records the load mode and page number, then asks the
 * presenter for that page. The presenter answers through showList or showError, and both read
 * isRefreshing to decide whether to replace or append data. The first load, pull-to-refresh and a
 * RefreshRewardPunishmentList event all request page 1, while the adapter's load-more requests the
 * next page. Tapping an item's child view opens the detail screen for that record.
 */
package com.teltevex.talentservice.module.rewardpunishment.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.RewardPunishmentListItemBean;
import com.teltevex.talentservice.bean.event.RefreshRewardPunishmentList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.rewardpunishment.add.AddRewardPunishmentInfoActivity;
import com.teltevex.talentservice.module.rewardpunishment.detail.RewardPunishmentInfoDetailActivity;

import app.ui.rewardpunishment.RewardPunishmentAdapter;
import app.ui.rewardpunishment.RewardPunishmentModel;
import app.ui.rewardpunishment.RewardPunishmentPresenter;
import app.ui.rewardpunishment.RewardPunishmentView;

import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardPunishmentListActivity extends BaseMVPActivity<RewardPunishmentPresenter> implements RewardPunishmentView {


    @BindView(R.id.refresh)
    public SwipeRefreshLayout mRefresh;

    @BindView(R.id.rv_list)
    public RecyclerView mListRv;

    @BindView(R.id.ll_list_empty_view)
    public LinearLayout listEmptyView;

    /**
     * Created in initData with no data. showList and showError rely on it already existing.
     */
    public RewardPunishmentAdapter adapter;
    /**
     * 是否是下拉刷新
     */
    public boolean isRefreshing;
    /**
     * 页数
     */
    public int pageNum = 1;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RewardPunishmentListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RewardPunishmentPresenter createPresenter() {
        return new RewardPunishmentPresenter(this);
    }

    /**
     * A refresh resets to page 1. Any other load moves one page on, so with pageNum at 3,
     * loadData(false) asks for page 4 and loadData(true) asks for page 1. The params map is sent
     * empty.
     */
    public void loadData(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        if (isRefreshing) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }
        HashMap<String, String> params = new HashMap<>();
        presenter.loadRewardPunishments(pageNum, params);
    }

    @Override
    public void showError(String errorMsg) {
        // Errors change the screen only on a refresh: the list area is hidden and the empty view
        // is shown. A failed later page steps the page back and marks load-more as failed.
        if (isRefreshing) {
            mRefresh.setRefreshing(false);
            mRefresh.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            // Stepping back lets the next load-more retry the same page. If page 2 fails, pageNum
            // returns to 1, and the next load-more asks for page 2 again.
            pageNum -= 1;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showList(List<RewardPunishmentListItemBean> rewardPunishmentList) {
        hideLoading();
        // Load-more is switched back on after every successful result, whether it was a refresh or
        // an appended page.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // A refresh replaces the adapter data; a later page is appended to it.
        if (isRefreshing) {
            mRefresh.setRefreshing(false);
            mRefresh.setVisibility(View.VISIBLE);
            if (rewardPunishmentList != null && rewardPunishmentList.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                adapter.setNewData(rewardPunishmentList);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
            }
        } else if (rewardPunishmentList != null) {
            adapter.addData(rewardPunishmentList);
        }
        // A page shorter than the page size is the last one.
        if (rewardPunishmentList == null || rewardPunishmentList.size() < RewardPunishmentModel.PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    @OnClick({R.id.iv_back, R.id.ic_add_reward_punishment})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_add_reward_punishment:
                AddRewardPunishmentInfoActivity.start(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRewardPunishmentListEvent(RefreshRewardPunishmentList refreshRewardPunishmentList) {

        // The MAIN thread mode delivers the event on the UI thread, so loadData and the view
        // updates that follow run there. Any posted event reloads the list from page 1.
        loadData(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the activity comes back to the foreground. The guard stops a
        // second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Object getContentLayout() {
        return 2131427398;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, 2131034485);
        setPageTitle("奖惩信息");
        adapter = new RewardPunishmentAdapter(this, null);

        mListRv.setLayoutManager(new LinearLayoutManager(this));
        mListRv.setAdapter(adapter);
        // This is a child-click listener, so it fires only for child views the adapter registers
        // as clickable, not for a tap on the whole row.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                RewardPunishmentListItemBean rewardPunishmentListItemBean = (RewardPunishmentListItemBean) quickAdapter.getData().get(position);
                RewardPunishmentInfoDetailActivity.start(RewardPunishmentListActivity.this, rewardPunishmentListItemBean);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadData(true);
                }
            }
        });

        // The first load runs as a refresh, so the list or the empty view is chosen by what page 1
        // returns.
        loadData(true);
    }
}
