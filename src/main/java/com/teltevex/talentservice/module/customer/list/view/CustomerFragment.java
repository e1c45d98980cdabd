/*
 * Drives the customer list screen: four status tabs with counts, a two-choice sort panel,
 * pull-to-refresh with paged loading, and per-row actions to add a follow-up note or dial the
 * customer. initExtras registers with EventBus, builds the adapters and listeners, then asks the
 * presenter for work types; the first page is requested only when showWorkTypes answers. Every
 * reload goes through loadCustomerList, which stores isRefreshing and pageNo and asks for both the
 * counts and a page. The presenter answers through showCustomerList, showCustomerCounts, showError
 * and the save callbacks, which read those same fields to decide whether to replace or append
 * rows.
 */
package com.teltevex.talentservice.module.customer.list.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.config.AppConfigManager;
import app.data.AppPreferences;
import app.adapter2.ChooseAdapter;
import app.adapter2.CustomerAdapter;
import belreria.customer.presenter.CustomerPresenter;
import belreria.customer.view.CustomerView;
import belreria.customer.view.InputConfirmListener;
import belreria.customer.view.LimitedInputDialog;
import app.util.ToastUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.CustomerItemBean;
import com.teltevex.talentservice.bean.CustomerListBean;
import com.teltevex.talentservice.bean.CustomerNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshCustomerList;
import com.teltevex.talentservice.bean.requestbean.SaveFollowRecord;
import com.teltevex.talentservice.module.customer.add.view.AddCustomerActivity;
import com.teltevex.talentservice.module.customer.detail.view.CustomerDetailActivity;
import com.teltevex.talentservice.module.customer.search.CustomerSearchActivity;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

import app.ui.base2.BaseMvpFragment;
import app.util.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class CustomerFragment extends BaseMvpFragment<CustomerPresenter> implements CustomerView {

    // 标签选择, 0 待跟进 1 跟进中 2 已签单 3已流失
    // 跟进状态 1待跟进 2跟进中 3已签单 4已流失
    public int tabIndex = 0;
    /**
     * Page requested last. It is raised before a load-more request is sent and lowered again in
     * showError when that request fails, so after a failure it names the last page that actually
     * loaded.
     */
    public int pageNo = 1;// 默认从1开始

    // 排序方式，1，按更新时间，新的在前，2，按更新时间旧的在前
    public int sortType = 1;// 默认为从新到旧

    /**
     * Sent as the status filter of every list request. onButtonClick sets it together with
     * tabIndex, keeping tabIndex one lower, so tab 2 goes with status 3.
     */
    public int status = 1;// 默认1，跟进状态，1待跟进，2跟进中，3已签单 4已流失
    /**
     * Mode of the most recent loadCustomerList call. The callbacks read this field rather than the
     * request they answer: true means rows are replaced and false means they are appended.
     */
    public boolean isRefreshing;

    @BindView(R.id.rvCustomerType)
    public RecyclerView rvCustomerType;

    @BindView(R.id.customerListRefresh)
    public SwipeRefreshLayout customerListRefresh;
    @BindView(R.id.customerList)
    public RecyclerView customerList;

    public CustomerAdapter customerAdapter;
    public LimitedInputDialog followUpDialog;
    /**
     * Row whose follow-up dialog is open. It is captured when the dialog opens and read when the
     * dialog is confirmed.
     */
    private CustomerItemBean followUpItem;

    @BindView(R.id.customerToFollowUp)
    public AutoTopScreeningView customerToFollowUp;
    @BindView(R.id.customerInFollowUp)
    public AutoTopScreeningView customerInFollowUp;
    @BindView(R.id.customerHasSigned)
    public AutoTopScreeningView customerHasSigned;
    @BindView(R.id.customerHasFailure)
    public AutoTopScreeningView customerHasFailure;

    @BindView(R.id.rl_sort)
    public LinearLayout rlSort;

    @BindView(R.id.rv_below_sort)
    public RecyclerView rvBelowSort;

    public ChooseAdapter sortAdapter;
    public View sortMask;

    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;

    /**
     * Whether the sort panel is open. tv_sort toggles it, while picking a sort or tapping the
     * panel closes it.
     */
    public boolean sortVisible;


    @Override
    public CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 2131427543;
    }

    @Override
    public void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // an earlier call has already done it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppPreferences.getInstance().getString("user_phone");
        // The dialog hands back the adapter position it was opened for. The item is kept when the
        // dialog opens, so a list change in between does not affect it.
        followUpDialog = new LimitedInputDialog(activity, new InputConfirmListener() {
            @Override
            public void onInputConfirmed(int posotion, String text) {
                // Empty input only raises a toast; no record is saved.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortToast("没有输入跟进信息");
                    return;
                }
                CustomerItemBean item = followUpItem;
                SaveFollowRecord saveFollowRecord = new SaveFollowRecord();
                // A row without a current status is saved with status 1, the to-follow-up state.
                if (item.getCurrentStatus() == null) {
                    saveFollowRecord.setCurrentStatus(1);
                } else {
                    saveFollowRecord.setCurrentStatus(item.getCurrentStatus());
                }
                saveFollowRecord.setCustomerId(item.getId());
                saveFollowRecord.setCustomerName(item.getName());
                saveFollowRecord.setMark(text);
                // The result comes back through onFollowRecordSaved, which reloads the list, or
                // through showSaveError, which only shows a toast.
                presenter.saveFollowRecord(saveFollowRecord);
            }
        });
        // 客户列表
        customerAdapter = new CustomerAdapter(getContext(), null);
        customerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerList.setAdapter(customerAdapter);

        customerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so it refers to the rows on screen
                // at the moment of the click.
                CustomerItemBean item = (CustomerItemBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                // The id travels as a string: an id of 42 becomes the extra "42".
                intent.putExtra("customer_id", item.getId() + "");
                startActivity(intent);
            }
        });

        customerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerItemBean item = (CustomerItemBean) adapter.getData().get(position);
                // Child clicks are told apart by view id; ids other than add_follow_up and call
                // are ignored.
                if (view.getId() == R.id.add_follow_up) {
                    followUpItem = item;
                    // The item is stored before the dialog opens, and the dialog starts with empty
                    // text.
                    followUpDialog.toggleWithText(position, "");
                } else if (view.getId() == R.id.call) {
                    if (null != item && !TextUtils.isEmpty(item.getPhone())) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // is placed and no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri uri = Uri.parse("tel:" + item.getPhone());
                        intent.setData(uri);
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.showShortToast("电话号码为空");
                    }
                }
            }
        });

        // Fetches the next page: loadCustomerList(false) raises pageNo and leaves the current rows
        // in place for showCustomerList to append to.
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCustomerList(false);// 不刷新
            }
        });

        // 刷新监听
        customerListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    // A pull restarts from page 1; the spinner is stopped later in
                    // showCustomerList or showError.
                    loadCustomerList(true);
                }
            }
        });

        // 排序
        sortAdapter = new ChooseAdapter(buildSortItems());
        rvBelowSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBelowSort.setAdapter(sortAdapter);
        // Because setAnimationFirstOnly is false, the ScaleIn animation runs each time a row is
        // bound, not only the first time.
        sortAdapter.setAnimationEnable(true);
        sortAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        sortAdapter.setAnimationFirstOnly(false);
        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking an entry closes the panel and its mask, marks the choice and reloads
                // from page 1.
                sortVisible = false;
                sortAdapter.selectItem(position);
                rlSort.setVisibility(View.GONE);
                sortMask.setVisibility(View.GONE);
                // The sort type is the row position plus one: position 0 gives 1 (newest first)
                // and position 1 gives 2 (oldest first), so buildSortItems must keep this order.
                sortType = position + 1;
                loadCustomerList(true);
            }
        });

        // The first list request is not made here; it follows from showWorkTypes once the work
        // types arrive.
        presenter.loadWorkTypes();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(getActivity());
    }

    @Override
    public void showError(String errorMag) {
        // A failed refresh stops the spinner and swaps the list for the empty view. A failed
        // load-more lowers pageNo again so that a retry asks for the same page: a failure on page
        // 3 drops pageNo to 2, and the next load-more raises it back to 3. In any other case only
        // the toast is shown.
        hideLoading();
        ToastUtils.showShortToast(errorMag);
        if (isRefreshing) {
            customerListRefresh.setRefreshing(false);
            customerList.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else if (customerAdapter.getLoadMoreModule().isLoading()) {
            pageNo--;
            customerAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showSaveError(String errorMag) {
        // A failed save only hides the loading dialog and shows a toast; the list and followUpItem
        // are left as they were.
        hideLoading();
        ToastUtils.showShortToast(errorMag);
    }

    public void hideLoading() {
        LoadingDialog.dismiss();

    }

    @Override
    public void showCustomerList(CustomerListBean customerListBean) {
        List<CustomerItemBean> list = customerListBean.getList();
        customerAdapter.getLoadMoreModule().setEnableLoadMore(!customerListBean.isIsLastPage());
        customerAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        if (isRefreshing) {
            customerListRefresh.setRefreshing(false);
            // On refresh, a null or empty page shows the empty view instead; setNewData is
            // skipped, so the adapter keeps its older rows, hidden.
            if (null != customerListBean.getList() && customerListBean.getList().size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                customerList.setVisibility(View.VISIBLE);
                customerAdapter.setNewData(list);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
            }
        } else {
            // On load-more the new page is appended after the rows already shown.
            customerAdapter.addData(list);
        }

        // 是否还有下一页
        if (customerListBean.isIsLastPage()) {
            // Reached on the last page: paging ends and the footer shows its end state.
            customerAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // Otherwise the footer returns to idle, so the next scroll to the bottom asks for
            // another page.
            customerAdapter.getLoadMoreModule().loadMoreComplete();
        }

        hideLoading();

    }

    @Override
    public void showCustomerCounts(CustomerNumBean customerNumBean) {
        // Each tab label is its text plus a space and the count, so a follow count of 5 gives the
        // label followed by " 5". A null count leaves that tab's previous label in place.
        if (null != customerNumBean.getFollowNum()) {
            customerToFollowUp.setContent(getString(2131755079) + " " + customerNumBean.getFollowNum());
        }
        if (null != customerNumBean.getFollowingNum()) {
            customerInFollowUp.setContent(getString(2131755213) + " " + customerNumBean.getFollowingNum());
        }
        if (null != customerNumBean.getSignNum()) {
            customerHasSigned.setContent(getString(2131755177) + " " + customerNumBean.getSignNum());
        }
        if (null != customerNumBean.getLoseNum()) {
            customerHasFailure.setContent(getString(2131755178) + " " + customerNumBean.getLoseNum());
        }
    }

    @Override
    public void onFollowRecordSaved() {
        hideLoading();
        // A saved note can change the row, so the list restarts from page 1 to show it.
        loadCustomerList(true);
    }

    @Override
    public void showWorkTypes(List<WorkTypeItemBean> workTypeItemBeans) {
        // First list request of the screen, made once the work types are known; they are stored in
        // AppConfigManager only after the request is sent.
        loadCustomerList(true);
        AppConfigManager.getInstance().setWorkTypes(workTypeItemBeans);
    }

    @OnClick({R.id.add, R.id.customerToFollowUp, R.id.customerInFollowUp, R.id.customerHasSigned,
            R.id.customerHasFailure, R.id.tv_sort, R.id.rl_sort, R.id.btnSearch})
    public void onButtonClick(View v) {
        // Each of the four tab cases sets tabIndex to status minus one, reloads from page 1 and
        // then moves the highlight. The sort ids toggle or close the panel, and add and btnSearch
        // open other screens.
        switch (v.getId()) {
            case R.id.add:
                AddCustomerActivity.launch(getActivity(), null);
                break;
            case R.id.customerToFollowUp:
                tabIndex = 0;// 待跟进
                status = 1;
                loadCustomerList(true);
                updateTabStatus();
                break;
            case R.id.customerInFollowUp:
                tabIndex = 1;// 跟进中
                status = 2;
                loadCustomerList(true);
                updateTabStatus();
                break;
            case R.id.customerHasSigned:
                tabIndex = 2;// 已签单
                status = 3;
                loadCustomerList(true);
                updateTabStatus();
                break;
            case R.id.customerHasFailure:
                tabIndex = 3;// 已流失
                status = 4;
                loadCustomerList(true);
                updateTabStatus();
                break;
            case R.id.tv_sort:
                // The panel and its mask are shown or hidden together, following sortVisible.
                sortVisible = !sortVisible;
                rlSort.setVisibility(sortVisible ? View.VISIBLE : View.GONE);
                sortMask.setVisibility(sortVisible ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_sort:
                sortVisible = false;
                rlSort.setVisibility(View.GONE);
                sortMask.setVisibility(View.GONE);
                break;
            case R.id.btnSearch:
                jumpTo(CustomerSearchActivity.class);
                break;
        }
    }

    // 通知刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(RefreshCustomerList event) {
        loadCustomerList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initExtras; without it the bus would keep delivering
        // reload events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    public final void updateTabStatus() {
        // Exactly one of the four tabs is marked selected. A tabIndex outside 0 to 3 leaves all
        // four as they were.
        switch (tabIndex) {
            case 0:// 待跟进
                customerToFollowUp.applySelectedState(true);
                customerInFollowUp.applySelectedState(false);
                customerHasSigned.applySelectedState(false);
                customerHasFailure.applySelectedState(false);
                break;
            case 1:// 跟进中
                customerToFollowUp.applySelectedState(false);
                customerInFollowUp.applySelectedState(true);
                customerHasSigned.applySelectedState(false);
                customerHasFailure.applySelectedState(false);
                break;
            case 2:// 已签单
                customerToFollowUp.applySelectedState(false);
                customerInFollowUp.applySelectedState(false);
                customerHasSigned.applySelectedState(true);
                customerHasFailure.applySelectedState(false);
                break;
            case 3:// 已流失
                customerToFollowUp.applySelectedState(false);
                customerInFollowUp.applySelectedState(false);
                customerHasSigned.applySelectedState(false);
                customerHasFailure.applySelectedState(true);
                break;
        }
    }

    /**
     * The first entry starts selected to match the default sortType of 1. The sort click listener
     * maps positions to sort types, so reordering these entries changes which order is requested.
     */
    public final List<ChooseItemBean> buildSortItems() {
        List<ChooseItemBean> datas = new ArrayList<>();
        ChooseItemBean tempBean = new ChooseItemBean();
        tempBean.setName("按更新时间，新的在前");
        tempBean.setSelect(true);
        datas.add(tempBean);

        tempBean = new ChooseItemBean();
        tempBean.setName("按更新时间，旧的在前");
        datas.add(tempBean);
        return datas;
    }


    public void loadCustomerList(boolean isRefreshing) {
        // Stored before the request is sent, so the callbacks know which kind of load they are
        // answering.
        this.isRefreshing = isRefreshing;
        // A refresh goes back to page 1, while a load-more asks for the page after the last one,
        // for example moving from 2 to 3.
        if (isRefreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // Filters travel as strings: status 2 and sortType 1 become "2" and "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("status", status + "");// 跟进状态
        params.put("sortType", sortType + "");

        // The counts are fetched again with every page request, load-more included.
        presenter.loadCustomerCounts();
        presenter.loadCustomers(params, pageNo + "");
    }

}
