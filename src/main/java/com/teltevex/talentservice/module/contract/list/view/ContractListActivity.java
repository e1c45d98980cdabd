/*
 * Shows the paged contract list with two sort tabs and three drop-down filters (customer owner,
 * contract status, contract type), and links to search, adding a contract and the schedule table.
 * initData registers with EventBus, builds both adapters, requests the first page and asks for the
 * filter entries. Every query goes through loadContracts, which resets or advances pageNum and
 * sends the current tab and filter ids to the presenter. Answers arrive in showContractList or
 * showError, and both read the refreshing flag set by the last loadContracts call. filterType and
 * filterOpen track which filter panel is shown, and picking an entry stores that filter's id and
 * reloads from page one.
 */
package com.teltevex.talentservice.module.contract.list.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractListBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshContractList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.list.search.ContractSearchActivity;
import com.teltevex.talentservice.module.contract.scheduletable.view.ScheduleH5TableActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.contract.adapter.ContractListAdapter;
import app.contract.adapter.WorkTypeAdapter;
import app.contract.list.presenter.ContractListPresenter;
import app.contract.list.view.ContractListView;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class ContractListActivity extends BaseMVPActivity<ContractListPresenter> implements ContractListView {

    /**
     * Bound to the title-bar container; tapping it opens ContractSearchActivity.
     */
    @BindView(R.id.v_title_bar_container)
    public TextView mSearchEt;
    @BindView(R.id.contract_list_refresh)
    public SwipeRefreshLayout contractListRefresh;
    @BindView(R.id.contract_list_view)
    public RecyclerView contractListView;
    @BindView(R.id.ll_contract_list_empty)
    public LinearLayout listEmptyView;
    @BindView(R.id.filter_list_container)
    public LinearLayout filterListContainer;
    @BindView(R.id.filter_list_view)
    public RecyclerView filterListView;
    @BindView(R.id.tv_customer_owner_ship_filter)
    public TextView tvCustomerOwnerShip;
    @BindView(R.id.iv_customer_owner_ship_filter)
    public ImageView ivCustomerOwnerShipFilter;
    @BindView(R.id.tv_contract_status)
    public TextView tvContractStatus;
    @BindView(R.id.iv_contract_status_filter)
    public ImageView ivContractStatusFilter;
    @BindView(R.id.tv_contract_type)
    public TextView tvContractType;
    @BindView(R.id.iv_contract_type_filter)
    public ImageView ivContractTypeFilter;

    @BindView(R.id.tv_detail_expire)
    public TextView mExpireTv;
    @BindView(R.id.tv_detail_signed)
    public TextView mSignedTv;

    /**
     * Created in initContractList; its load-more module drives paging.
     */
    public ContractListAdapter contractAdapter;
    /**
     * One adapter serves all three filter panels; its data is swapped to ownerList, statusList or
     * typeList when a panel opens.
     */
    public WorkTypeAdapter filterAdapter;

    /**
     * Page last requested: 1 after a refresh, raised by each load-more and lowered again when a
     * load-more fails.
     */
    public int pageNum = 1;
    /**
     * True when the last request was a refresh, so the answer replaces the list instead of being
     * appended to it.
     */
    public boolean refreshing;
    /**
     * Filter panel opened last: 1 for owner, 2 for status, 3 for type, and -1 before any has
     * opened. It keeps its value after the panel closes.
     */
    public int filterType = -1;
    public boolean filterOpen = false;
    /**
     * Each filter id starts at -1, the same id the inserted "all" entries carry in the owner and
     * type lists, and is sent as-is on every query.
     */
    public int ownerUserId = -1;
    public int statusId = -1;
    /**
     * The expire tab sets it to 1 and the signed tab sets it to 2; initData also resets it to 1.
     */
    public int statusTab = 1;//最近到期
    public int typeId = -1;
    /**
     * Each list is replaced whole when its data arrives, and stays empty until then, so a panel
     * opened early shows no entries.
     */
    public List<WorkTypeItemBean> ownerList = new ArrayList<>();
    public List<WorkTypeItemBean> statusList = new ArrayList<>();
    public List<WorkTypeItemBean> typeList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContractListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void detachView() {
    }

    @Override
    public void showContractList(ContractListBean bean) {
        List<ContractListBean.ContractListItemBean> items = bean.getList();
        // Load-more stays on only while the answer says more pages remain.
        contractAdapter.getLoadMoreModule().setEnableLoadMore(!bean.isIsLastPage());
        contractAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // A refresh either replaces the data or shows the empty view, while a load-more appends to
        // the rows already shown.
        if (refreshing) {
            contractListRefresh.setRefreshing(false);
            if (bean.getList() != null && bean.getList().size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                contractListView.setVisibility(View.VISIBLE);
                contractAdapter.setNewData(items);
            } else {
                // A null or empty first page swaps the list for the empty view.
                listEmptyView.setVisibility(View.VISIBLE);
                contractListView.setVisibility(View.GONE);
            }
        } else {
            // Load-more pages are appended after the rows already shown.
            contractAdapter.addData(items);
        }

        // On the last page the load-more footer is ended; otherwise this load is marked done so
        // the next scroll can ask for another page.
        if (bean.isIsLastPage()) {
            contractAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            contractAdapter.getLoadMoreModule().loadMoreComplete();
        }
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.showShortToast(msg);
        // A failed refresh shows the empty view in place of the list.
        if (refreshing) {
            contractListRefresh.setRefreshing(false);
            contractListView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else if (contractAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            contractAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showHousekeeperWorkTypes(List<WorkTypeItemBean> list) {
        // A null or empty reply leaves typeList as it was.
        if (list != null && list.size() > 0) {
            WorkTypeItemBean bean = new WorkTypeItemBean();
            bean.setName("全部类型");
            bean.setId(-1);
            bean.setSelect(false);
            // The passed-in list gets an "all types" entry with id -1 at index 0 and is then kept
            // as typeList. Picking that entry puts typeId back to its starting value.
            list.add(0, bean);
            typeList = list;
        }
    }

    @Override
    public void showCustomerWorkTypes(List<WorkTypeItemBean> list) {
        if (list != null && list.size() > 0) {
            WorkTypeItemBean bean = new WorkTypeItemBean();
            // Owner entries are keyed by userId, because selectFilterItem reads getUserId for the
            // owner filter, so the "all customers" entry uses userId -1.
            bean.setName("全部客户");
            bean.setUserId(-1);
            bean.setSelect(false);
            list.add(0, bean);
            ownerList = list;
        }
    }

    /**
     * Handles every click wired by the view binding. Each tab closes any open panel, sets
     * statusTab and reloads page one. Tapping the header of the panel already open closes it.
     * Tapping any other header closes the open panel, opens the chosen one, highlights its arrow
     * and label, and loads that filter's list into the shared adapter.
     */
    @OnClick({R.id.iv_title_bar_back, R.id.v_title_bar_container,
            R.id.add_contract, R.id.tv_contract_table,
            R.id.filter_list_container, R.id.tv_customer_owner_ship_filter, R.id.tv_contract_status_filter, R.id.tv_contract_type_filter,
            R.id.tv_detail_expire, R.id.tv_detail_signed})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.v_title_bar_container:
                ContractSearchActivity.launch(this);
                break;
            case R.id.tv_contract_table:
                ScheduleH5TableActivity.start(this);
                break;
            case R.id.add_contract:/**添加合同*/
                AddContractActivity.start(this, null);
                break;
            // Switching tabs keeps the owner, status and type filters as they are.
            case R.id.tv_detail_expire://最近到期
                closeFilterPanel();
                mExpireTv.setTextColor(ContextCompat.getColor(this, R.color.main));
                mSignedTv.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
                statusTab = 1;
                loadContracts(true);
                break;
            case R.id.tv_detail_signed://最近签约
                closeFilterPanel();
                mSignedTv.setTextColor(ContextCompat.getColor(this, R.color.main));
                mExpireTv.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
                statusTab = 2;
                loadContracts(true);
                break;
            case R.id.tv_customer_owner_ship_filter:
                // Both branches end in the same open state; this one covers reopening the panel
                // that was used last.
                if (filterType == 1) {
                    if (filterOpen) {
                        closeFilterPanel();
                        return;
                    }
                    filterType = 1;
                    filterOpen = true;
                    // filterOpen was just set true, so each ternary here picks the open icon and
                    // the highlight colour.
                    filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                    ivCustomerOwnerShipFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                    tvCustomerOwnerShip.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                            R.color.gray_2));
                    filterAdapter.setNewData(ownerList);
                } else {
                    // filterType > 0 means some panel has been opened before, and closeFilterPanel
                    // returns early if none is open now.
                    if (filterType > 0) {
                        closeFilterPanel();
                    }
                    filterType = 1;
                    filterOpen = true;
                    filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                    ivCustomerOwnerShipFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                    tvCustomerOwnerShip.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                            R.color.gray_2));
                    filterAdapter.setNewData(ownerList);
                }
                break;
            case R.id.tv_contract_status_filter:
                if (filterType == 2) {
                    if (filterOpen) {
                        closeFilterPanel();
                        return;
                    }
                    filterType = 2;
                    filterOpen = true;
                    filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                    ivContractStatusFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                    tvContractStatus.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                            R.color.gray_2));
                    filterAdapter.setNewData(statusList);

                } else {
                    if (filterType > 0) {
                        closeFilterPanel();
                    }
                    filterType = 2;
                    filterOpen = true;
                    filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                    ivContractStatusFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                    tvContractStatus.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                            R.color.gray_2));
                    filterAdapter.setNewData(statusList);
                }
                break;
            case R.id.tv_contract_type_filter:
                if (filterType == 3) {
                    if (filterOpen) {
                        closeFilterPanel();
                        return;
                    }
                    filterType = 3;
                    filterOpen = true;
                    filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                    ivContractTypeFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                    tvContractType.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                            R.color.gray_2));
                    filterAdapter.setNewData(typeList);

                } else {
                    if (filterType > 0) {
                        closeFilterPanel();
                    }
                    filterType = 3;
                    filterOpen = true;
                    filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                    ivContractTypeFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                    tvContractType.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                            R.color.gray_2));
                    filterAdapter.setNewData(typeList);
                }
                break;
            // Tapping the panel's container closes the panel without changing any filter.
            case R.id.filter_list_container:
                closeFilterPanel();
                break;

        }
    }

    /**
     * Hides the shared panel and resets the arrow and label of the filter recorded in filterType,
     * and does nothing when no panel is open. filterType is kept, so the next header tap can tell
     * which panel was used last.
     */
    public final void closeFilterPanel() {
        if (!filterOpen) {
            return;
        }
        filterOpen = false;
        filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
        // filterOpen is already false here, so each ternary below picks the closed icon and the
        // grey colour.
        switch (filterType) {
            case 1:
                ivCustomerOwnerShipFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                tvCustomerOwnerShip.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                        R.color.gray_2));
                break;
            case 2:
                ivContractStatusFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                tvContractStatus.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                        R.color.gray_2));
                break;
            case 3:
                ivContractTypeFilter.setBackgroundResource(filterOpen ? R.drawable.icon_filter_open : R.drawable.icon_filter_close);
                tvContractType.setTextColor(filterOpen ? ContextCompat.getColor(this, R.color.main) : ContextCompat.getColor(this,
                        R.color.gray_2));
                break;
        }
    }

    /** Applies the picked filter entry to the open filter and closes the panel. */
    public final void selectFilterItem(int position) {
        // position indexes the list now loaded in filterAdapter, which is the open filter's list,
        // so the same index is used on ownerList, statusList or typeList.
        if (!filterOpen) {
            return;
        }
        filterOpen = false;
        filterListContainer.setVisibility(View.GONE);
        switch (filterType) {
            case 1:
                // Owner entries give their userId, while status and type entries give their id.
                // For example, picking index 0 of ownerList sets ownerUserId to -1 from the
                // inserted "all customers" entry.
                ownerUserId = ownerList.get(position).getUserId();
                ivCustomerOwnerShipFilter.setBackgroundResource(R.drawable.icon_filter_close);
                tvCustomerOwnerShip.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
                if (ownerList != null) {
                    // The header label takes the picked entry's name, so it shows the active
                    // filter.
                    tvCustomerOwnerShip.setText(ownerList.get(position).getName());
                }
                break;
            case 2:
                statusId = statusList.get(position).getId();
                ivContractStatusFilter.setBackgroundResource(R.drawable.icon_filter_close);
                tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
                if (statusList != null) {
                    tvContractStatus.setText(statusList.get(position).getName());
                }
                break;
            case 3:
                typeId = typeList.get(position).getId();
                ivContractTypeFilter.setBackgroundResource(R.drawable.icon_filter_close);
                tvContractType.setTextColor(ContextCompat.getColor(this, R.color.gray_2));
                if (typeList != null) {
                    tvContractType.setText(typeList.get(position).getName());
                }
                break;
        }
    }

    @Override
    public ContractListPresenter createPresenter() {
        return new ContractListPresenter(this);
    }

    /**
     * Sets up the shared filter list. A tap marks the entry as selected in the adapter, stores it
     * through selectFilterItem and reloads page one. It uses filterListView, so it has to run
     * after the view fields are bound.
     */
    public final void initFilterList() {
        filterAdapter = new WorkTypeAdapter(null);
        filterListView.setLayoutManager(new LinearLayoutManager(this));
        filterListView.setAdapter(filterAdapter);
        filterAdapter.setAnimationEnable(true);
        filterAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Rows animate every time they appear, not only the first time, so each panel opening
        // animates.
        filterAdapter.setAnimationFirstOnly(false);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                filterAdapter.selectWorkType(position);
                // selectFilterItem must run before loadContracts, so the query carries the newly
                // picked id.
                selectFilterItem(position);
                loadContracts(true);
            }
        });
    }

    /**
     * Wires the contract list: a row tap opens that contract's detail, reaching the end of the
     * list asks for the next page, and a swipe reloads page one.
     */
    public final void initContractList() {
        contractAdapter = new ContractListAdapter(this, null);
        contractListView.setLayoutManager(new LinearLayoutManager(this));
        contractListView.setAdapter(contractAdapter);
        contractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ContractListBean.ContractListItemBean contractListItemBean =
                        (ContractListBean.ContractListItemBean) adapter.getData().get(position);
                // The id goes to the detail screen as a String, together with the uuid.
                ContractDetailActivity.start(ContractListActivity.this, "" + contractListItemBean.getId(), contractListItemBean.getUuid());
            }
        });
        contractAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false advances pageNum, so the next page is appended.
                loadContracts(false);
            }
        });
        contractListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadContracts(true);
                }
            }
        });
    }

    /**
     * The one entry point for every list request. For example, after two load-mores pageNum is 3,
     * and a refresh sets it back to 1. The last argument is always an empty string here.
     */
    public void loadContracts(boolean isRefresh) {
        // Set before the request so the callback knows whether to replace the list or append to
        // it.
        refreshing = isRefresh;
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        presenter.queryContractList(pageNum, ownerUserId, statusTab, typeId, statusId, "");
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_contract_list;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.white);
        setPageTitle("合同管理");
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts on the expire tab, matching the field's default.
        statusTab = 1;
        initContractList();
        initFilterList();
        // The first page is requested before the filter entries, so it may arrive while ownerList
        // and typeList are still empty.
        loadContracts(true);
        presenter.loadCustomerWorkTypes();
        presenter.loadHousekeeperWorkTypes();
        // statusList comes straight from the presenter; no "all" entry is added to it here.
        statusList = presenter.buildStatusFilterItems();
    }

    /**
     * ThreadMode.MAIN runs this on the main thread, so the reload and the view updates that follow
     * stay on the UI thread. It reloads page one with the current tab and filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(RefreshContractList event) {
        loadContracts(true);
    }

    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
