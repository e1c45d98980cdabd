/*
 * Shows a pull-to-refresh list of staff members, fetched page by page through the presenter, and
 * switches between the list and an empty-state view depending on the result. initData sets up the
 * adapter, item taps and the refresh listener before the first load. loadStaffList records whether
 * each request is a refresh so that the presenter callbacks showStaffList and showToast know
 * whether to change the views. Tapping a row or the add button opens AddStaffActivity. A
 * RefreshStaffList event on the EventBus reloads from page one while the activity is registered,
 * between onStart and onDestroy.
 */
package com.teltevex.talentservice.module.mine.staff;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.talentservice.bean.StaffListItemBean;
import com.teltevex.talentservice.bean.event.RefreshStaffList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import e.i.a.b.n.staff.StaffListAdapter;
import e.i.a.b.n.staff.StaffListPresenter;
import e.i.a.b.n.staff.StaffListView;

import java.util.HashMap;
import java.util.List;

import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工管理
 */
public class StaffManagerActivity extends BaseMVPActivity<StaffListPresenter> implements StaffListView {

    /**
     * Empty-state panel; the callbacks always set it and mStaffListRefresh to opposite
     * visibilities, so only one of the two is on screen after a refresh.
     */
    @BindView(2131231328)
    public LinearLayout listEmptyView;
    @BindView(2131231807)
    public SwipeRefreshLayout mStaffListRefresh;
    @BindView(2131231660)
    public RecyclerView mStaffListRv;
    public StaffListAdapter mStaffAdapter;
    /**
     * Written by loadStaffList before each request and read by the callbacks; only when it is true
     * do results change the views or the adapter data.
     */
    public boolean mIsRefresh;
    /**
     * One-based page number. For example, a refresh sets it to 1, and two later non-refresh loads
     * request pages 2 and then 3.
     */
    public int mPage = 1;

    @Override
    public StaffListPresenter createPresenter() {
        return new StaffListPresenter(this);
    }

    /**
     * Chooses the page before calling the presenter: a refresh restarts at page 1, and any other
     * call moves on one page from the last request.
     */
    public void loadStaffList(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        // The map is left empty, so the page number is the only thing that changes between
        // requests.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        presenter.loadStaffList(mPage, stringStringHashMap);

    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    /**
     * The message text is not shown. On a refresh it stops the spinner and replaces the list with
     * the empty view; on other loads it changes nothing.
     */
    @Override
    public void showToast(String message) {
        if (mIsRefresh) {
            mStaffListRefresh.setRefreshing(false);
            mStaffListRefresh.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * A null list counts as empty. For example, 5 items on a refresh replace the adapter data and
     * show the list, while 0 items show the empty view. The loading dialog is dismissed in every
     * case.
     */
    @Override
    public void showStaffList(List<StaffListItemBean> exhibitionList) {
        if (mIsRefresh) {
            mStaffListRefresh.setRefreshing(false);
            final int size = exhibitionList == null ? 0 : exhibitionList.size();
            if (size > 0) {
                listEmptyView.setVisibility(View.GONE);
                mStaffListRefresh.setVisibility(View.VISIBLE);
                mStaffListRv.setVisibility(View.VISIBLE);
                mStaffAdapter.setNewData(exhibitionList);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                mStaffListRefresh.setVisibility(View.GONE);
            }
        }
        hideLoading();
    }

    /**
     * The two ids are the add and back buttons wired in StaffManagerActivity_ViewBinding; any
     * other id does nothing.
     */
    @OnClick({2131230900, 2131230902})
    public void onClicked(View view) {
        switch (view.getId()) {
            case 2131230902:
                finish();
                break;
            case 2131230900:
                // Unlike a row tap, this passes no bean and an empty id string.
                AddStaffActivity.start(StaffManagerActivity.this, null, "");
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return 2131427407;
    }


    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, 2131034485);
        setPageTitle("员工管理");
        // 初始化适配器
        mStaffAdapter = new StaffListAdapter(this, null);
        // A vertical linear layout is set before the adapter so the rows are laid out as a single
        // column.
        mStaffListRv.setLayoutManager(new LinearLayoutManager(this));
        mStaffListRv.setAdapter(mStaffAdapter);
        mStaffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter is cast back to its data type by position. The user id is turned
                // into a string by concatenating it with "".
                StaffListItemBean staffListItemBean = (StaffListItemBean) adapter.getData().get(position);
                AddStaffActivity.start(StaffManagerActivity.this, staffListItemBean, staffListItemBean.getUserId() + "");

            }
        });
        // 初始化下拉刷新
        mStaffListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public synchronized void onRefresh() {
                loadStaffList(true);
            }
        });

        // 加载员工列表数据
        loadStaffList(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus refuses to register
        // the same subscriber twice, so the check lets repeated onStart calls through safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onStart, so no events reach a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which loadStaffList needs because its
     * callbacks touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshStaffListEvent(RefreshStaffList event) {
        loadStaffList(true);
    }
}
