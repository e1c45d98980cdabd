/*
 * Lists a contract's history records grouped under month headers, with pull-to-refresh. initData
 * shows the contract number passed by launch, builds a grouped adapter whose groups each carry
 * their own child list, and triggers the first load. loadData keeps the page counter and the
 * reload flag that showHistoryList reads when the presenter delivers a page. A reload result
 * either replaces the adapter's data or, when null or empty, swaps the list for the empty view.
 * Errors stop the refresh spinner and toast any non-empty message, and a button opens the payment
 * tutorial page.
 */
package com.teltevex.talentservice.module.contract.template.balance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.DrabeRioListBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.explain.view.ContractPayWebActivity;

import draberio.DrabeRioPresenter;
import draberio.DrabeRioView;
import draberio.holder.DrabeRioItemHolder;
import draberio.holder.DrabeRioMonthHolder;

import app.util.CommonUtils;
import app.util.ui.ActivityUtils;

import com.githang.groundrecycleradapter.GroupRecyclerAdapter;

import java.util.List;

/**
 * 描述: 合同余额
 */
public class ContractBalanceActivity extends BaseMVPActivity<DrabeRioPresenter> implements DrabeRioView {
    @BindView(R.id.tv_contract_number)
    public TextView mContractNumberTv;
    @BindView(R.id.srl_contract_item_refresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_contarct_item_list)
    public RecyclerView mListRv;
    @BindView(R.id.empty_view)
    public LinearLayout listEmptyView;
    /**
     * 合同编号
     */
    public String contractNumber;
    /**
     * 页数
     */
    public int page = 1;
    /**
     * 适配器
     */
    public GroupRecyclerAdapter<DrabeRioListBean, DrabeRioMonthHolder, DrabeRioItemHolder> adapter;
    /**
     * true 下来刷新 false 上拉加载
     */
    public boolean isRefreshing;

    public static void launch(Context context, String contractNumber) {
        Intent intent = new Intent();
        intent.setClass(context, ContractBalanceActivity.class);
        intent.putExtra("contract_number", contractNumber);
        context.startActivity(intent);
    }

    @Override
    public DrabeRioPresenter createPresenter() {
        return new DrabeRioPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return 2131427372;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setupWindow(this, false, true, 2131034485);
        // 设置标题栏
        setHeaderTitle(getResources().getString(2131755088), true);
        contractNumber = intent.getStringExtra("contract_number");
        // The number view and its font are only touched when the extra is present and non-empty;
        // otherwise the view keeps what the layout gave it.
        if (!TextUtils.isEmpty(contractNumber)) {
            mContractNumberTv.setText(contractNumber);
            CommonUtils.applyAppFont(this, mContractNumberTv);
        }

        // 初始化适配器
        final LayoutInflater inflater = LayoutInflater.from(this);
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; getChildCount assumes each group's getList() is non-null, and
        // child positions index straight into that list.
        adapter = new GroupRecyclerAdapter<DrabeRioListBean, DrabeRioMonthHolder, DrabeRioItemHolder>(null) {

            @Override
            public int getChildCount(DrabeRioListBean groupData) {
                return groupData.getList().size();
            }

            @Override
            public DrabeRioMonthHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new DrabeRioMonthHolder(inflater.inflate(2131427429, parent, false));
            }

            @Override
            public DrabeRioItemHolder onCreateChildViewHolder(ViewGroup parent) {
                return new DrabeRioItemHolder(inflater.inflate(2131427428, parent, false));
            }

            @Override
            public void onBindGroupViewHolder(DrabeRioMonthHolder holder, int groupPosition) {
                holder.bindMonth(getGroup(groupPosition));
            }

            @Override
            public void onBindChildViewHolder(DrabeRioItemHolder holder, int groupPosition, int position) {
                holder.bindItem(getGroup(groupPosition).getList().get(position));
            }
        };
        mListRv.setAdapter(adapter);

        // 下拉刷新数据
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public synchronized void onRefresh() {
                // A pull always reloads from page 1 rather than appending.
                loadData(true);
            }
        });

        // The first load also goes through the reload path, so page starts at 1 and its result is
        // applied to the views.
        loadData(true);
    }

    /**
     * Example: after a reload page is 1; two calls with false make it 2, then 3; a later call with
     * true resets it to 1. The flag is set before the request so the callback can tell which kind
     * of load it is answering.
     */
    public void loadData(boolean reload) {
        isRefreshing = reload;
        if (reload) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadHistoryList(page);
    }

    @Override
    public void showError(String errorMessage) {
        // Stops the spinner for both reload and load-more failures.
        mRefresh.setRefreshing(false);
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_contract_pay)
    public void onClicked(View view) {
        switch (view.getId()) {
            // 缴费教程H5
            case R.id.tv_contract_pay:
                ContractPayWebActivity.start(this);
                break;
        }
    }

    @Override
    public void showHistoryList(List<DrabeRioListBean> data) {
        // Only a reload updates the views; the spinner is cleared before the data is checked.
        if (isRefreshing) {
            mRefresh.setRefreshing(false);
            if (data != null && data.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                adapter.update(data); // 刷新所有数据
            } else {
                // On an empty reload the adapter keeps its old rows, but the list is hidden behind
                // the empty view.
                listEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
            }

        }
    }
}
