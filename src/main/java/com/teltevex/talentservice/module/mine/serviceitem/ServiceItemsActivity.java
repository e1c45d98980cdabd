/*
 * Shows the user's service items in a list that can be reordered by dragging and whose item
 * statuses can be toggled, loading them through WorkTypePresenter and drawing them in
 * showWorkTypes. The in-memory items list is the shared state: drags reorder it and toggles change
 * it in place. Back, add and item clicks each save that list first, and onSaveSuccess then reads
 * pendingAction to finish, open the new-item web page or open the clicked item's page.
 */
package com.teltevex.talentservice.module.mine.serviceitem;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshCustomerList;
import com.teltevex.talentservice.bean.event.RefreshHouseKeeperList;
import com.teltevex.talentservice.bean.event.RefreshMainData;
import com.teltevex.talentservice.bean.event.RefreshServiceItemList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.webview.BaseWebviewActivity;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import e.i.a.b.n.worktype.WorkTypePresenter;
import e.i.a.b.n.worktype.WorkTypeView;
import e.i.a.b.n.worktype.adapter.WorkTypeAdapter;
import app.util.ToastUtils;
import app.util.DensityUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ServiceItemsActivity extends BaseMVPActivity<WorkTypePresenter> implements WorkTypeView {

    private WorkTypeAdapter adapter;
    /**
     * Holds the list last passed to showWorkTypes; reorders and status changes are written into it
     * directly, and it is the list that gets saved.
     */
    private List<WorkTypeItemBean> items;

    /**
     * Action to run once a save succeeds: 1 finishes, 2 opens the new-item page, 3 opens the page
     * for selectedId. It is set before each save, so the latest request wins.
     */
    private int pendingAction;
    /**
     * When true, showWorkTypes updates the empty view, the list visibility and the adapter; when
     * false it only replaces the items field.
     */
    private boolean needRefresh;
    private int selectedId;

    @BindView(R.id.mRefresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.mSwipeRv)
    public SwipeRecyclerView mSwipeRv;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_service_items;
    }

    @Override
    public WorkTypePresenter createPresenter() {
        return new WorkTypePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // With no items there is nothing to save, so the screen closes at once; otherwise
        // finishing waits for onSaveSuccess.
        pendingAction = 1;
        if (items != null && items.size() > 0) {
            presenter.saveWorkTypes(items);
        } else {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_add})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back://退出
                pendingAction = 1;
                if (items != null && items.size() > 0) {
                    presenter.saveWorkTypes(items);
                } else {
                    finish();
                }
                break;
            case R.id.btn_add://添加服务项目
                pendingAction = 2;
                // Same save-first rule as back; with no items the new-item page opens without a
                // save.
                if (items != null && items.size() > 0) {
                    presenter.saveWorkTypes(items);
                } else {
                    // Passes the status bar height, converted from pixels to dp, as a query
                    // parameter; onSaveSuccess builds the same address.
                    BaseWebviewActivity.start(this, "https://service.example/edit?statusBarHeight=" + DensityUtils.px2dp(ServiceItemsActivity.this, DensityUtils.getStatusBarHeight(ServiceItemsActivity.this)), "新建", false, true, 12);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData, so this screen receives no events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(RefreshServiceItemList event) {
        loadItems(true);
    }

    /**
     * Every caller in this class passes true, so each load result updates the views.
     */
    public void loadItems(boolean showProgress) {
        needRefresh = showProgress;
        presenter.loadWorkTypes();
    }

    @Override
    public void showWorkTypes(List<WorkTypeItemBean> types) {
        // The old list is emptied and the adapter cleared before the new list takes its place, so
        // no stale rows remain.
        if (items != null) {
            if (items.size() > 0) {
                items.clear();
            }
            adapter.clearItems();
        }
        items = types;
        if (needRefresh) {
            mRefresh.setRefreshing(false);
            // A null or empty result shows the empty view and hides the list.
            if (items != null && items.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                mSwipeRv.setVisibility(View.VISIBLE);
                adapter.setItems(items);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                mSwipeRv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveSuccess() {
        // Other screens are told to reload before this one moves on.
        EventBus.getDefault().post(new RefreshMainData());
        EventBus.getDefault().post(new RefreshCustomerList(true));
        EventBus.getDefault().post(new RefreshHouseKeeperList(true));

        if (pendingAction == 1) {
            finish();
        } else if (pendingAction == 2) {
            BaseWebviewActivity.start(this, "https://service.example/edit?statusBarHeight=" + DensityUtils.px2dp(ServiceItemsActivity.this, DensityUtils.getStatusBarHeight(ServiceItemsActivity.this)), "新建", false, true, 12);
        } else if (pendingAction == 3) {
            // Appends the clicked item's id, captured in the click listener before the save
            // started.
            BaseWebviewActivity.start(this, "https://service.example/edit?statusBarHeight=" + DensityUtils.px2dp(ServiceItemsActivity.this, DensityUtils.getStatusBarHeight(ServiceItemsActivity.this)) + "&id=" + selectedId, "新建", false, true, 12);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }


    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(ServiceItemsActivity.this, false, true, R.color.white);
        setPageTitle("服务项目");
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册EventBus
            EventBus.getDefault().register(this);
        }
        // Long-press drags are handled by itemMoveCallback, which reorders items.
        mSwipeRv.setLongPressDragEnabled(true);
        mSwipeRv.setOnItemMoveListener(itemMoveCallback);
        mSwipeRv.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                pendingAction = 3;
                // With an empty list the click does nothing and no page opens.
                if (items != null && items.size() > 0) {
                    selectedId = items.get(position).getId();
                    presenter.saveWorkTypes(items);
                }
            }
        });
        adapter = new WorkTypeAdapter(ServiceItemsActivity.this, mSwipeRv);
        mSwipeRv.setAdapter(adapter);
        adapter.setOnCheckedChangeListener((isChecked, position) -> {
            // Example: statuses [0,1,0]. Toggling position 0 finds two status-0 items, so it
            // becomes 1. Toggling position 2 next finds only one, so the toast shows and the
            // change is refused.
            int type = items.get(position).getStatus();
            if (type == 0) {
                int count = countInactive(items);
                if (count <= 1) {
                    ToastUtils.showShortToast("至少有一个服务项目开启状态");
                    // Redraws the rows so the switch the user flipped shows the unchanged status
                    // again.
                    adapter.notifyDataSetChanged();
                    return;
                }
            }

            if (type == 0) {
                items.get(position).setStatus(1);
            } else {
                items.get(position).setStatus(0);
            }
            adapter.notifyDataSetChanged();
        });
        // The pull gesture is off; the refresh indicator is still reset by setRefreshing(false) on
        // each load.
        mRefresh.setEnabled(false);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadItems(true);
                }
            }
        });
        loadItems(true);
    }

    /**
     * Counts items whose status is 0 by reading every element, so the list must not be null.
     */
    public final int countInactive(List<WorkTypeItemBean> items) {
        int cnt = 0;
        for (int i = 0; i < items.size(); i++) {
            WorkTypeItemBean itemBean = items.get(i);
            if (itemBean.getStatus() == 0) {
                cnt++;
            }
        }
        return cnt;
    }

    public OnItemMoveListener itemMoveCallback = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // Swapping inside items, and not only on screen, makes the saved order match what the
            // user sees; returning true accepts the move.
            Collections.swap(items, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };
}
