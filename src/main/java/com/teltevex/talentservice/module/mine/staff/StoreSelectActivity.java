/*
 * Lets the user pick stores from the organisation list and returns the picks to the activity that
 * started it. initData reads a flag and a list of preselected ids from the Intent, passes the ids
 * to OrganSelectAdapter, and loads the list. Tapping a row toggles that row's selection in the
 * adapter. The commit button collects every selected item and returns them with RESULT_OK under
 * the "list" extra.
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
import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import e.i.a.b.n.staff.OrganListPresenter;
import e.i.a.b.n.staff.OrganListView;
import e.i.a.b.n.staff.OrganSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

public class StoreSelectActivity extends BaseMVPActivity<OrganListPresenter> implements OrganListView {

    @BindView(2131231808)
    public SwipeRefreshLayout mStoreListRefresh;
    @BindView(2131231663)
    public RecyclerView mStoreListRv;
    @BindView(2131231328)
    public LinearLayout listEmptyView;
    public OrganSelectAdapter mSelectAdapter;
    /**
     * Taken from the "flag" extra, which defaults to 0. Only the values 1 and 2 make the commit
     * button submit.
     */
    public int mFlag;

    @Override
    public OrganListPresenter createPresenter() {
        return new OrganListPresenter(this);
    }

    /**
     * isRefresh is not used; every call fetches the whole organisation list in one request.
     */
    public void loadStoreList(boolean isRefresh) {
        presenter.loadOrganList();

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * A null list counts as empty. A non-empty result replaces the adapter data, so the
     * preselected ids given to the adapter apply to the new items.
     */
    @Override
    public void showOrganList(List<OrganListData> dataList) {
        mStoreListRefresh.setRefreshing(false);
        final int size = dataList == null ? 0 : dataList.size();
        if (size > 0) {
            listEmptyView.setVisibility(View.GONE);
            mStoreListRv.setVisibility(View.VISIBLE);
            mSelectAdapter.setNewData(dataList);
        } else {
            listEmptyView.setVisibility(View.VISIBLE);
            mStoreListRv.setVisibility(View.GONE);
        }
    }

    @OnClick({2131232017, 2131231997})
    public void onClicked(View view) {
        switch (view.getId()) {
            case 2131231997:
                finish();
                break;
            case 2131232017:
                // Flags 1 and 2 both submit; with any other value a tap on commit leaves the
                // screen open.
                if (mFlag == 1) {
                    submitSelection();
                } else if (mFlag == 2) {
                    submitSelection();
                }
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return 2131427408;
    }


    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, 2131034485);
        mFlag = intent.getIntExtra("flag", 0);
        intent.getIntExtra("adminId", 0);
        // getIntegerArrayListExtra returns null when the extra is absent, and the loop below calls
        // size() on it, so callers must supply "input".
        List<Integer> idList = intent.getIntegerArrayListExtra("input");
        for (int i = 0; i < idList.size(); i++) {
            LogUtil.i("idlist=======" + idList.get(i));
        }
        // 初始化适配器
        mSelectAdapter = new OrganSelectAdapter(this, null, idList);
        mStoreListRv.setLayoutManager(new LinearLayoutManager(this));
        mStoreListRv.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter holds the selection state; submitSelection reads it back through
                // each item's isSelect.
                getSelectAdapter(StoreSelectActivity.this).toggleSelect(position);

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

    /**
     * Static accessor that the item listener uses to reach the adapter field.
     */
    public static OrganSelectAdapter getSelectAdapter(StoreSelectActivity storeSelectActivity) {
        return storeSelectActivity.mSelectAdapter;
    }

    /**
     * Keeps the selected items in list order. For example, rows A, B and C with B and C selected
     * return [B, C]. No selection still returns RESULT_OK with an empty list. The list is an
     * ArrayList so that putExtra takes the Serializable overload.
     */
    public final void submitSelection() {
        final List<OrganListData> dataList = mSelectAdapter.getData();
        ArrayList<OrganListData> list = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {

            if (dataList.get(i).isSelect()) {
                list.add(dataList.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("list", list));
        finish();
    }
}
