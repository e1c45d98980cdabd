/*
 * Searches housekeepers by the typed name or number and pages the results into a list. The search
 * button and pull-to-refresh call loadData(true), which resets to page 1, while the adapter's
 * load-more callback calls loadData(false), which advances one page. Both pass the page and the
 * text to the presenter. The presenter answers through showHousekeepers or showError, which read
 * isRefresh, set by the latest loadData, to decide whether to replace or append and how to unwind
 * a failure. The delete icon's visibility follows the field's text and focus.
 */
package com.teltevex.talentservice.module.housekeeper.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperListBean;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;

import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import e.i.a.b.i.c.adapter.HouseKeeperListAdapter;
import app.housekeeper.presenter.HousekeeperListPresenter;
import app.housekeeper.presenter.HousekeeperListView;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchActivity extends BaseMVPActivity<HousekeeperListPresenter> implements HousekeeperListView {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.search_list_view)
    public RecyclerView searchListView;
    @BindView(R.id.search_refresh)
    public SwipeRefreshLayout searchRefresh;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    /**
     * Page last requested. It starts at 1, is reset to 1 on refresh, is bumped before each
     * load-more request and is stepped back when that request fails.
     */
    public int pageNum = 1;

    public HouseKeeperListAdapter adapter;

    public boolean isRefresh;//是否是刷新 true:刷新 false:加载下一页

    @Override
    public void initData(Intent intent) {
        ActivityUtils.initWindow(this, false, true, 2131034485);
        initList();
        initSearchInput();
        KeyboardUtils.showKeyboard(etSearch);
    }

    @Override
    public HousekeeperListPresenter createPresenter() {
        return new HousekeeperListPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return 2131427387;
    }



    public final void initList() {
        // The adapter starts with no data; results arrive only through showHousekeepers.
        adapter = new HouseKeeperListAdapter(this, null);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                HouseKeeperListItemBean bean = (HouseKeeperListItemBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(SearchActivity.this, HouseKeeperDetailActivity.class);
                // The id is sent as a String built by concatenation, so the detail screen has to
                // read a String extra.
                intent.putExtra("id", "" + bean.getId());
                startActivity(intent);
            }
        });

        // Reaching the end of the list requests the next page. The load-more module stays enabled
        // only while the last response was not the final page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        searchRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadData(true);
                }
            }
        });
    }


    /**
     * An empty query is rejected before any state changes: a toast is shown and whichever
     * indicator triggered the call is stopped, so pageNum and isRefresh keep their values.
     * Otherwise, for example after pages 1 and 2, a load-more requests page 3 while a refresh goes
     * back to 1.
     */
    public void loadData(boolean refresh) {
        // Only a zero-length string is rejected; text made only of spaces is passed to the
        // presenter untrimmed.
        if (etSearch.getText().toString().length() <= 0) {
            ToastUtils.showShortToast("请先输入姓名或者号码");
            if (refresh) {
                searchRefresh.setRefreshing(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            return;
        }
        this.isRefresh = refresh;
        if (refresh) {
            this.pageNum = 1;
        } else {
            this.pageNum += 1;
        }
        this.presenter.loadHousekeepers(this.pageNum, this.etSearch.getText().toString());
    }

    public void initSearchInput() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivDel.setVisibility(View.INVISIBLE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        // On losing focus the icon is hidden even if text remains; on regaining focus it reappears
        // only when there is text.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (etSearch.getText().length() <= 0) {
                    ivDel.setVisibility(View.INVISIBLE);
                } else if (ivDel.getVisibility() != View.VISIBLE) {
                    ivDel.setVisibility(View.VISIBLE);
                }
            } else {
                ivDel.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void showError(String message) {
        // A failed refresh hides the list and shows the empty view, so results from an earlier
        // query stop being shown. A failed load-more steps pageNum back so a retry asks for the
        // same page, e.g. page 3 fails, pageNum returns to 2, and the retry increments it to 3
        // again.
        hideLoading();
        ToastUtils.showShortToast(message);
        if (isRefresh) {
            searchRefresh.setRefreshing(false);
            searchListView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.pageNum -= 1;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showHousekeepers(HouseKeeperListBean bean) {
        List<HouseKeeperListItemBean> list = bean.getList();
        // Load-more is enabled only when this response is not the last page, and tapping the end
        // footer does nothing.
        adapter.getLoadMoreModule().setEnableLoadMore(!bean.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        if (this.isRefresh) {
            searchRefresh.setRefreshing(false);
            // An empty or missing list on refresh shows the empty view and leaves the adapter's
            // previous data in place behind it.
            if ((bean.getList() != null) && (bean.getList().size() > 0)) {
                listEmptyView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
                adapter.setNewInstance(list);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }
        } else {
            // Load-more pages are appended after the rows already shown.
            adapter.addData(list);
        }
        // The last page ends the load-more footer instead of completing it, so no further
        // onLoadMore calls arrive.
        if (bean.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
            hideLoading();
            return;
        }
        adapter.getLoadMoreModule().loadMoreComplete();
        hideLoading();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_del})
    public void onButtonClick(View view) {
        // Search runs as a refresh, so each new query restarts at page 1. Clearing the text
        // through the delete icon fires afterTextChanged, which hides the icon.
        switch (view.getId()) {
            default:
                return;
            case R.id.iv_del:
                etSearch.setText("");
                return;
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_search:
                loadData(true);
        }

    }
}
