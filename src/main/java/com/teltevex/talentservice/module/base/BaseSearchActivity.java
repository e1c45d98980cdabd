/*
 * Base search screen with a text box, pull-to-refresh and a paged list, whose loading is left to
 * subclasses. Confirm, clear, pull-to-refresh and load-more all go through fetchPage, which sets
 * page and refreshing and then calls the subclass's loadData. The result comes back through
 * onDataLoaded or showError. Both read refreshing to decide whether to replace the list or append
 * to it, and whether to show the empty view or step the page back. initData sets up the adapter
 * and listeners, which use the bound view fields, and then opens the keyboard on the search box.
 */
package com.teltevex.talentservice.module.base;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.ui.base2.MvpView;
import app.ui.base2.Presenter;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public abstract class BaseSearchActivity<T extends Presenter> extends BaseMVPActivity<T> implements MvpView {

    @BindView(R.id.search_refresh)
    public SwipeRefreshLayout searchRefresh;
    @BindView(R.id.search_list_view)
    public RecyclerView searchListView;
    @BindView(R.id.et_search)
    public EditText etSearch;

    /**
     * Page numbers start at 1. Only fetchPage changes refreshing, and only fetchPage and a failed
     * load-more in showError change page.
     */
    public int page = 1;
    /**
     * Describes only the most recent fetchPage call: true means the first page is being reloaded.
     * onDataLoaded and showError read it once the reply arrives.
     */
    public boolean refreshing;

    /**
     * Worked example: with page at 3, fetchPage(false) moves page to 4, and fetchPage(true) resets
     * it to 1. loadData then reads the new value.
     */
    public void fetchPage(boolean refreshing) {
        this.refreshing = refreshing;

        if (refreshing) {
            page = 1;
        } else {
            page++;
        }

        loadData();
    }

    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.template_list_empty_view)
    public LinearLayout listEmptyView;

    public String getSearchText() {
        return etSearch.getText().toString();
    }

    public EditText getSearchEditText() {
        return etSearch;
    }

    public BaseQuickAdapter adapter;

    public abstract BaseQuickAdapter createAdapter();

    /**
     * createAdapter is called once per call here, and the result replaces adapter. Load-more asks
     * for the next page, and pull-to-refresh reloads page 1. Neither goes through search, so
     * neither checks that the search text is non-empty.
     */
    public final void initRecyclerView() {
        adapter = createAdapter();

        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchPage(false);
            }
        });

        searchRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Here this is the refresh listener object, not the activity.
                synchronized (this) {
                    fetchPage(true);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaseSearchActivity.this.onItemClicked(adapter, view, position);
            }
        });
    }

    public abstract void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position);

    /**
     * @param refresh 是否刷新
     */
    public void search(boolean refresh) {
        // Only the length is tested, so a box holding just spaces still triggers a fetch. An empty
        // box shows a toast and leaves page and refreshing unchanged.
        if (etSearch.getText().toString().length() > 0) {
            fetchPage(refresh);
        } else {
            ToastUtils.showShortToast("请先输入姓名或者号码");
        }
    }

    /**
     * Subclasses read page and refreshing, then report back through onDataLoaded or showError,
     * which is where the loading dialog is hidden.
     */
    public abstract void loadData();

    public void onDataLoaded(List list, boolean noMore) {
        // Passing noMore as true turns off further load-more requests until a later reply turns
        // them on again.
        adapter.getLoadMoreModule().setEnableLoadMore(!noMore);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        if (refreshing) {
            searchRefresh.setRefreshing(false);
            // If a refresh returns null or an empty list, the empty view is shown and the list is
            // hidden. The adapter keeps whatever data it held before.
            if (list != null && list.size() > 0) {
                //有数据
                listEmptyView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            } else {
                //无数据
                listEmptyView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(list);
        }
        // loadMoreEnd marks the list as fully loaded, while loadMoreComplete leaves it ready for
        // the next page.
        if (noMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        hideLoading();
    }

    public void initSearchListeners() {
        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void afterTextChanged(Editable s) {
                // The delete icon tracks the text: it is shown whenever the box has content.
                if (TextUtils.isEmpty(s)) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // On losing focus the icon is always hidden. On gaining focus it is shown only if text is
        // present.
        etSearch.setOnFocusChangeListener((v, hasFoucs) -> {
            /* 如果etSearch有焦点且有内容，那么清空按钮显示，反之，按钮将隐藏 */
            // 有焦点
            if (hasFoucs) {
                if (etSearch.getText().length() > 0) {
                    if (ivDel.getVisibility() != View.VISIBLE) {
                        ivDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
            // 没有焦点
            else {
                // 隐藏
                ivDel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtils.showShortToast(message);

        // Only a failed refresh swaps the list for the empty view. A failed load-more steps the
        // page back and marks the load-more as failed.
        if (refreshing) {
            searchRefresh.setRefreshing(false);
            searchListView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            // This undoes the page++ from fetchPage, so retrying repeats the same page. For
            // example, if page 4 fails, page returns to 3, and the retry asks for 4 again.
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @OnClick({R.id.tv_cancel, R.id.iv_del, R.id.tv_Confirm})
    @SuppressLint("NonConstantResourceId")
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // The text is cleared and fetchPage is called directly, skipping search's empty-text
            // check. loadData therefore runs with an empty search string.
            case R.id.iv_del:
                etSearch.setText("");
                fetchPage(true);
                break;
            // Confirm always restarts from page 1 through search, which first requires some text.
            case R.id.tv_Confirm:
                search(true);
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_base_search;
    }

    @Override
    public void initData(Intent intent) {
        // initRecyclerView runs before the listeners and the keyboard, so adapter is set before
        // any load can reach onDataLoaded.
        ActivityUtils.setStatusBarStyle(this, false, true, R.color.colorWhite);
        initRecyclerView();
        initSearchListeners();

        KeyboardUtils.showKeyboard(etSearch);
    }
}
