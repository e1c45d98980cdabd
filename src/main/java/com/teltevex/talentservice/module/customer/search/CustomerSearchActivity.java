/*
 * Lets the user search customers by typed text and shows the paged results in a pull-to-refresh
 * list. The search button or a swipe runs loadData(true), which starts again at page 1. Scrolling
 * to the end runs loadData(false), which asks for the next page. The presenter answers through
 * showCustomerList or showError. pageIndex and refreshing are the state shared between a request
 * and its callback: refreshing decides whether results replace or append, and pageIndex is stepped
 * back when a next-page load fails. Tapping a row opens the detail screen for that customer.
 */
package com.teltevex.talentservice.module.customer.search;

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
import com.teltevex.talentservice.bean.CustomerItemBean;
import com.teltevex.talentservice.bean.CustomerListBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.detail.view.CustomerDetailActivity;

import app.adapter2.CustomerAdapter;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import belreria.customer.search.CustomerSearchPresenter;
import belreria.customer.search.CustomerSearchView;

import java.util.List;

/**
 * Lint is suppressed because onButtonClick switches on R.id values.
 */
@SuppressLint("NonConstantResourceId")
public class CustomerSearchActivity extends BaseMVPActivity<CustomerSearchPresenter> implements CustomerSearchView {

    /**
     * The bound view fields are public because CustomerSearchActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.searchRefresh)
    public SwipeRefreshLayout searchRefresh;
    @BindView(R.id.search_list_view)
    public RecyclerView searchListView;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    public CustomerAdapter adapter;
    /**
     * The 1-based page of the latest request: reset to 1 on refresh, raised by one on load more,
     * and lowered by one when a load more fails.
     */
    public int pageIndex = 1;
    /**
     * Records whether the pending request is a refresh; loadData sets it, and showCustomerList and
     * showError read it.
     */
    public boolean refreshing;

    @Override
    public CustomerSearchPresenter createPresenter() {
        return new CustomerSearchPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_customer_layout;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.color_ffffff);
        // setupList runs first because it creates the adapter that the callbacks use.
        setupList();
        setupSearchListeners();
        KeyboardUtils.showKeyboard(etSearch);
    }

    @Override
    public void showCustomerList(CustomerListBean list) {
        List<CustomerItemBean> customerItems = list.getList();

        // Load more stays on only while pages remain, so isLastPage true turns it off.
        adapter.getLoadMoreModule().setEnableLoadMore(!list.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // A refresh replaces the adapter data, while a load more appends to it.
        if (refreshing) {
            searchRefresh.setRefreshing(false);
            // A null or empty refresh result shows the empty view and hides the list; the adapter
            // data is left as it was.
            if (list.getList() != null && list.getList().size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
                adapter.setNewData(customerItems);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(customerItems);
        }
        // loadMoreEnd marks that no pages remain; loadMoreComplete lets the next scroll to the end
        // request another page.
        if (list.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        hideLoading();
    }

    public final void setupList() {
        adapter = new CustomerAdapter(this, null);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setAdapter(adapter);
        // position indexes the adapter's current data, and the id is sent as a string, so id 42
        // becomes "42".
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            CustomerItemBean item = (CustomerItemBean) baseAdapter.getData().get(position);
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            intent.putExtra("customer_id", item.getId() + "");
            startActivity(intent);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData(false));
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
     * Sends a request only when the query is not empty. For example, with page 1 shown, a load
     * more moves pageIndex to 2 and calls searchCustomers(2, query).
     */
    public void loadData(boolean isRefresh) {
        if (etSearch.getText().toString().length() > 0) {
            refreshing = isRefresh;
            if (isRefresh) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
            presenter.searchCustomers(pageIndex, etSearch.getText().toString());
        } else {
            // For an empty query, the spinner or the load-more footer is released so it does not
            // stay busy, pageIndex is left unchanged, and a prompt toast is shown.
            if (isRefresh) {
                searchRefresh.setRefreshing(false);
            } else {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.showShortToast("请先输入姓名或者号码");
        }
    }

    /**
     * The delete icon is visible only while the field holds text.
     */
    public void setupSearchListeners() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivDel.setVisibility(View.INVISIBLE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // 监听焦点
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // The icon shows only when the field has focus and is not empty; losing focus always
            // hides it.
            if (hasFocus) {
                String name = etSearch.getText().toString();
                if (name.length() <= 0) {
                    ivDel.setVisibility(View.INVISIBLE);
                } else {
                    if (ivDel.getVisibility() != View.VISIBLE) {
                        ivDel.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ivDel.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void showError(String error) {
        // A failed refresh ends the spinner and shows the empty view. A failed load more rolls
        // pageIndex back so a retry asks for the same page: pageIndex 3 fails, drops to 2, and the
        // next load more requests 3 again.
        hideLoading();
        ToastUtils.showShortToast(error);
        if (refreshing) {
            // 停止刷新并显示空页面
            searchRefresh.setRefreshing(false);
            searchListView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * One handler serves the three views wired in the binding class and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_del, R.id.btn_search_button})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The keyboard is hidden before the screen closes.
                KeyboardUtils.hideKeyboard(searchListView);
                finish();
                break;
            // Clearing the text fires afterTextChanged, which hides this delete icon.
            case R.id.iv_del:
                // 清空输入框
                etSearch.setText("");
                break;
            // The search button always runs a refresh from page 1.
            case R.id.btn_search_button:
                // 搜索列表
                loadData(true);
                break;
        }
    }
}
