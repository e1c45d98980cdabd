/*
 * Shows a contract inventory screen: a header with the count, company name and package price, and
 * a grouped list of month entries with their items. The first lazy load and every
 * RefreshContractNumbersView event each request the detail and page 1 of the list, and the
 * presenter answers through showStockDetail and showStockList. The fragment registers with
 * EventBus in initExtras and unregisters in onDestroy. The balance link opens the balance screen
 * with the count as currently shown, and the rebuy button opens the payment page.
 */
package com.teltevex.talentservice.module.contract.template.numbers;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.DrabeRioDetailBean;
import com.teltevex.talentservice.bean.DrabeRioListBean;
import com.teltevex.talentservice.bean.DrabeRioListItemBean;
import com.teltevex.talentservice.bean.event.RefreshContractNumbersView;
import com.teltevex.talentservice.module.contract.explain.view.ContractPayWebActivity;
import com.teltevex.talentservice.module.contract.template.balance.ContractBalanceActivity;

import app.contract.stock.DrabeRioPresenter;
import app.contract.stock.DrabeRioView;
import app.util.DateUtils;
import app.util.CommonUtils;
import app.config.AppConfigManager;
import app.ui.base2.LazyLoadFragment;
import draberio.holder.DrabeRioItemHolder;
import draberio.holder.DrabeRioMonthHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;

public class NumbersTemplateFragment extends LazyLoadFragment<DrabeRioPresenter> implements DrabeRioView {

    @BindView(R.id.list_rv)
    public RecyclerView mListRv;
    @BindView(R.id.tv_contract_number)
    public TextView mContractNumberTv;
    @BindView(R.id.tv_contract_company_name)
    public TextView mCompanyNameTv;
    @BindView(R.id.tv_contract_price)
    public TextView mContractPriceTv;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    /**
     * Built in initExtras with no groups; filled only by update() in showStockList.
     */
    public GroupRecyclerAdapter<DrabeRioListBean, DrabeRioMonthHolder, DrabeRioItemHolder> adapter;

    /**
     * Page counter for loadPage, set back to 1 on every refresh.
     */
    public int page = 1;
    public boolean refreshing;
    /**
     * The number view's text size in pixels, read from the layout before any change, so
     * showStockDetail can restore it for short counts after a long count shrank it.
     */
    private float mContractNumberDefaultSize;

    public static NumbersTemplateFragment newInstance() {
        Bundle args = new Bundle();
        NumbersTemplateFragment fragment = new NumbersTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_numbers;
    }

    @Override
    public DrabeRioPresenter createPresenter() {
        return new DrabeRioPresenter(this);
    }

    @Override
    public void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so a repeated call does not
        // fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Captured by the adapter below to inflate its group and child rows.
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        mContractNumberDefaultSize = mContractNumberTv.getTextSize();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mListRv.setLayoutManager(layoutManager);

        // Each DrabeRioListBean binds to a month holder, and each entry of its getList()
        // binds to an item holder under it. getList() must not be null, since its size and entries
        // are read directly.
        adapter = new GroupRecyclerAdapter<
                DrabeRioListBean, DrabeRioMonthHolder, DrabeRioItemHolder>(null) {
            @Override
            public int getChildCount(DrabeRioListBean item) {
                return item.getList().size();
            }

            @Override
            public DrabeRioMonthHolder onCreateGroupViewHolder(ViewGroup parent) {
                DrabeRioMonthHolder vh = new DrabeRioMonthHolder(
                        inflater.inflate(R.layout.recycle_item_contract_stock_month, parent, false));
                return vh;
            }

            @Override
            public DrabeRioItemHolder onCreateChildViewHolder(ViewGroup parent) {
                DrabeRioItemHolder vh = new DrabeRioItemHolder(
                        inflater.inflate(R.layout.recycle_item_contract_stock, parent, false));
                return vh;
            }

            @Override
            public void onBindGroupViewHolder(DrabeRioMonthHolder holder, int parentPosition) {
                // getGroup returns the bean at the group index, which both the header and its
                // child rows read.
                DrabeRioListBean item = getGroup(parentPosition);
                holder.bindMonth(item);
            }

            @Override
            public void onBindChildViewHolder(DrabeRioItemHolder holder, int parentPosition, int childPosition) {
                DrabeRioListBean item = getGroup(parentPosition);
                DrabeRioListItemBean child = item.getList().get(childPosition);
                holder.bindItem(child);
            }
        };
        mListRv.setAdapter(adapter);//添加适配器
    }

    /**
     * true reloads from page 1 as a refresh; false advances to the next page.
     */
    public void loadPage(boolean flag) {
        this.refreshing = flag;
        if (flag) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadContractTemplate(page);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showStockList(List<DrabeRioListBean> data) {//展示数据
        if (data != null && data.size() > 0) {
            List<DrabeRioListBean> array = new ArrayList<>();
            DrabeRioListBean listBean = new DrabeRioListBean();

            // Only the first group is kept, and only when its month equals the current year-month
            // from DateUtils; if the first entry is another month, the empty view shows even when
            // later entries exist. getMonth() must not be null, since equals is called on it.
            if (data.get(0).getMonth().equals(DateUtils.getCurrentYearMonth())) {
                listBean = data.get(0);
                // The kept group's count is blanked before it is shown.
                listBean.setCount("");
                array.add(listBean);
                listEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                // update replaces all groups with this one-entry list.
                adapter.update(array);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
            }

        } else {
            listEmptyView.setVisibility(View.VISIBLE);
            mListRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void lazyLoad() {
        LogUtil.i("==========================NumbersTemplateFragment==========================");
        // The header detail and the first list page are separate requests, and each response
        // updates only its own views.
        presenter.loadStockDetail();
        loadPage(true);
    }

    @OnClick({
            R.id.tv_contract_balance,
            R.id.btn_rebuy
    })
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_balance:
                // Passes the number view's current text, which is the inventory count once
                // showStockDetail has run.
                ContractBalanceActivity.launch(getActivity(), mContractNumberTv.getText().toString());
                break;
            case R.id.btn_rebuy:
                ContractPayWebActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initExtras.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the same reload as lazyLoad, delivered on the main thread because the responses update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshContractNumbersView event) {
        presenter.loadStockDetail();
        loadPage(true);
    }

    @Override
    public void showStockDetail(DrabeRioDetailBean data) {
        if (data != null) {
            //合同个数等展示
            AppConfigManager.getInstance().setContractInventory(data.getContractInventory());

            int contractInventory = data.getContractInventory();
            // The font shrinks for long counts. Values from 10000 to 999999 use 32 and values
            // above 999999 use 22, e.g. 12345 → 32 and 1234567 → 22. Counts of 9999 or less keep
            // the layout's size.
            if (contractInventory > 9999 && contractInventory <= 999999) {
                // setTextSize(float) uses sp, while the restore below uses px because getTextSize
                // returned pixels.
                mContractNumberTv.setTextSize(32);
            } else if (contractInventory > 999999) {
                mContractNumberTv.setTextSize(22);
            } else {
                mContractNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContractNumberDefaultSize);
            }
            mContractNumberTv.setText(contractInventory + "");
            CommonUtils.applyNumberStyle(getActivity(), mContractNumberTv);

            String companyName = data.getCompanyName();
            // A null or empty name leaves whatever the view already shows.
            if (!TextUtils.isEmpty(companyName)) {
                mCompanyNameTv.setText(companyName);
            }
            float price = data.getPrice() ;
            // The shown total is the unit price times the number of copies, to two decimals; e.g.
            // price 2.5 and number 10 give 25.00元/10份. A price of 0 or less leaves the view
            // unchanged.
            if (price > 0) {
                DecimalFormat df = new DecimalFormat("0.00");
                String s = df.format(price*data.getNumber());
                mContractPriceTv.setText(s + "元/" + data.getNumber() + "份");
            }
        }
    }
}
