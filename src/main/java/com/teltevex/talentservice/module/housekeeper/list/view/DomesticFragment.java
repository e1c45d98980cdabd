/*
 * Shows a paged list of housekeepers with three ownership tabs, a work-type filter grid, an
 * audit-status dropdown and two sort orders, and reloads from page one when any of them changes.
 * The filter choices live in fields, and loadHouseKeeperList turns them into query parameters for
 * the presenter. The presenter answers through showHousekeepers, showHousekeeperCount,
 * showWorkTypes and showError. Before each request the refreshing flag is set, and these callbacks
 * read it to decide whether to replace the list or append a page. The fragment registers on
 * EventBus in initExtras and unregisters in onDestroyView. A RefreshHouseKeeperList event resets
 * the work-type filter and reloads.
 */
package com.teltevex.talentservice.module.housekeeper.list.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperListBean;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.bean.HouseKeeperNumBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshHouseKeeperList;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;
import com.teltevex.talentservice.module.housekeeper.search.SearchActivity2;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.ui.base2.BaseMvpFragment;
import app.util.ToastUtils;
import app.util.ui.LoadingDialog;
import app.housekeeper.contract.HousekeeperFilterView;
import e.i.a.b.i.c.adapter.HouseKeeperListAdapter;
import e.i.a.b.i.c.adapter.WorkTypeSingleAdapter;
import e.i.a.b.i.c.adapter.WorkTypeTrackingAdapter;
import e.i.a.b.i.c.presenter.HouseKeeperPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 家政员
 */
@SuppressLint("NonConstantResourceId")
public class DomesticFragment extends BaseMvpFragment<HouseKeeperPresenter> implements HousekeeperFilterView {

    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    @BindView(R.id.house_keeper_list_refresh)
    public SwipeRefreshLayout houseKeeperListRefresh;
    @BindView(R.id.house_keeper_list_view)
    public RecyclerView houseKeeperListView;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    /**
     * Despite its name, this field is bound to the id maskview and is the panel that
     * ll_work_type_filter toggles. A tap on it outside the grid items reaches the maskview case in
     * onButtonClick and closes both panels. The separate maskView field is a different view,
     * supplied through setMaskView.
     */
    @BindView(R.id.maskview)
    public LinearLayout filterListContainer;
    @BindView(R.id.filter_list_view)
    public RecyclerView filterListView;
    @BindView(R.id.tv_all_type)
    public TextView tvAllType;
    /**
     * The two sort labels are bound to the same ids that onButtonClick switches on. A tap on a
     * label therefore changes both its own highlight and the sort order.
     */
    @BindView(R.id.ll_time_record)
    public TextView tvTimeRecord;
    @BindView(R.id.ll_time_update)
    public TextView tvTimeUpdate;
    /**
     * These three tabs get their selected state from updateStaffTabs and their count text from
     * showHousekeeperCount.
     */
    @BindView(R.id.tv_experience_all)
    public AutoTopScreeningView staffAll;
    @BindView(R.id.tv_experience_collection)
    public AutoTopScreeningView staffCollection;
    @BindView(R.id.tv_experience_entry)
    public AutoTopScreeningView staffEntry;
    @BindView(R.id.iv_audit_status)
    public ImageView mAuditStatusIv;
    @BindView(R.id.ll_filter)
    public LinearLayout mAuditStatusLl;
    @BindView(R.id.ll_audit_status_list)
    public LinearLayout mAuditStatusListLl;
    @BindView(R.id.tv_audit_status)
    public TextView mAuditStatusTv;
    @BindView(R.id.rlv_audit_status)
    public RecyclerView mAuditStatusRlv;

    /**
     * 家政员列表
     */
    public HouseKeeperListAdapter houseKeeperAdapter;

    /**
     * 类型列表
     */
    public WorkTypeTrackingAdapter filterAdapter;
    /**
     * This view is not bound here and starts out null. setMaskView must supply it before either
     * panel is opened, because opening a panel sets its visibility.
     */
    public View maskView;

    /**
     * Set by loadHouseKeeperList to the isRefresh value of the latest request. showHousekeepers
     * and showError read it to choose between replacing the list and appending to it.
     */
    public boolean refreshing;
    /**
     * 当前tab选中，是否全部，是否我收藏的，是否我录入的
     */
    public int filterType = 0;
    /**
     * 当前的状态信息  全部的话 默认是 -1
     */
    public Integer activateStatus = -1;
    /**
     * 类型筛选是否显示：默认不显示
     */
    public boolean filterShown = false;
    /**
     * 审核状态是否显示 默认不显示
     */
    public boolean auditStatusShown = false;
    /**
     * 选中的业态类型   有全部类型的选项
     */
    public WorkTypeItemBean selectedWorkType;
    /**
     * 当前审核状态的名字，用于收起List的时候展示
     */
    public String auditStatusName;

    public WorkTypeSingleAdapter auditStatusAdapter;

    /**
     * The page number of the latest request. For example, with pages 1 and 2 loaded, load-more
     * asks for 3. If that request fails, showError sets it back to 2, so the next load-more asks
     * for 3 again.
     */
    public int pageNum = 1;
    /**
     * 时间顺序，默认按更新时间  1：按录入时间   2：更新时间
     */
    public int orderBy = 2;

    /**
     * Builds all three lists, then requests the work types and the first page. The adapters and
     * listeners must exist before those requests, because the presenter's callbacks use them.
     */
    @Override
    public void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        // EventBus throws when a subscriber is registered twice. The check lets this method run
        // again without failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // The adapter starts with no data. showHousekeepers later fills it through setNewData or
        // addData.
        houseKeeperAdapter = new HouseKeeperListAdapter(getActivity(), null);
        houseKeeperListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        houseKeeperListView.setAdapter(houseKeeperAdapter);
        houseKeeperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HouseKeeperListItemBean bean = (HouseKeeperListItemBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), HouseKeeperDetailActivity.class);
                // The detail screen receives the item's id as a string extra under the key "id".
                intent.putExtra("id", "" + bean.getId());
                startActivity(intent);
            }
        });

        initAuditStatusList();

        houseKeeperAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false asks for the next page, and that page is appended to the current
                // rows.
                loadHouseKeeperList(false);
            }
        });

        houseKeeperListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadHouseKeeperList(true);
                }
            }
        });

        filterAdapter = new WorkTypeTrackingAdapter(null);
        // The work types are laid out in a grid of four columns.
        filterListView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        filterListView.setAdapter(filterAdapter);
        filterAdapter.setAnimationEnable(true);
        filterAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        filterAdapter.setAnimationFirstOnly(false);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // selectedWorkType is set before hideWorkTypeFilter runs, because that method
                // copies its name into tvAllType. The reload that follows then sends the new
                // workType.
                filterAdapter.selectPosition(position);
                selectedWorkType = (WorkTypeItemBean) adapter.getData().get(position);
                //收起筛选框
                hideWorkTypeFilter();
                hideAuditStatusList();
                loadHouseKeeperList(true);
            }
        });

        // The work types and the first page are requested here. The tab counts are requested
        // inside loadHouseKeeperList.
        presenter.loadWorkTypes();
        loadHouseKeeperList(true);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(getActivity());
    }

    @Override
    public void showError(String msg) {
        // After a failed refresh, the list is hidden and the empty view is shown. After a failed
        // load-more, pageNum is rolled back and the footer is marked as failed, while the rows
        // already loaded stay visible.
        hideLoading();
        ToastUtils.showShortToast(msg);
        if (refreshing) {
            houseKeeperListRefresh.setRefreshing(false);
            houseKeeperListView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            pageNum = pageNum - 1;
            houseKeeperAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showWorkTypes(List<WorkTypeItemBean> list) {
        // A null or empty list leaves the grid unchanged. Otherwise the "all types" entry, with id
        // -1, is inserted at index 0, so the presenter's list must accept additions.
        if (list != null && list.size() > 0) {
            //添加一个“全部类型”的选项
            WorkTypeItemBean workTypeItemBean=new WorkTypeItemBean();
            workTypeItemBean.setName("全部类型");
            workTypeItemBean.setId(-1);
            workTypeItemBean.setSelect(true);
            list.add(0,workTypeItemBean);
            // The adapter's selection is reset to index 0 to match the preselected entry. After a
            // reload, the highlight therefore returns to all types.
            filterAdapter.selectedPosition = 0;
            filterAdapter.setNewData(list);
        }
    }

    @Override
    public void showHousekeepers(HouseKeeperListBean bean) {
        // A null result is treated as no data. The empty view is shown and load-more is ended,
        // whether this was a refresh or a page load.
        if (bean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            houseKeeperListView.setVisibility(View.GONE);
            houseKeeperAdapter.getLoadMoreModule().loadMoreEnd();
            houseKeeperListRefresh.setRefreshing(false);
            hideLoading();
            return;
        }

        List<HouseKeeperListItemBean> list = bean.getList();
        // Load-more stays enabled only while the server reports more pages.
        houseKeeperAdapter.getLoadMoreModule().setEnableLoadMore(!bean.isIsLastPage());
        houseKeeperAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // On a refresh, the rows replace the list. On a load-more, they are appended. For example,
        // a first page of 5 rows marked as the last page is shown, then the footer is ended so no
        // further page is requested.
        if (refreshing) {
            houseKeeperListRefresh.setRefreshing(false);
            if (bean.getList() != null && bean.getList().size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                houseKeeperListView.setVisibility(View.VISIBLE);
                houseKeeperAdapter.setNewData(list);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                houseKeeperListView.setVisibility(View.GONE);
            }

        } else {
            houseKeeperAdapter.addData(list);
        }
        if (bean.isIsLastPage()) {
            houseKeeperAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            houseKeeperAdapter.getLoadMoreModule().loadMoreComplete();
        }

        hideLoading();
    }

    /**
     * The tab and sort cases close any open panel and reload from page one. Each panel toggle
     * first closes the other panel, so at most one is open and the shared maskView follows
     * whichever is open.
     */
    @OnClick({R.id.tv_experience_all, R.id.tv_experience_collection, R.id.tv_experience_entry, R.id.ll_filter,
            R.id.ll_work_type_filter, R.id.line_add, R.id.maskview, R.id.search_btn, R.id.ll_time_record, R.id.ll_time_update})
    public void onButtonClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_experience_all:  //全部
                hideWorkTypeFilter();
                hideAuditStatusList();
                filterType = 0;
                updateStaffTabs();
                loadHouseKeeperList(true);
                break;
            case R.id.tv_experience_collection: //我收藏的
                hideWorkTypeFilter();
                hideAuditStatusList();
                filterType = 1;
                updateStaffTabs();
                loadHouseKeeperList(true);
                break;
            case R.id.tv_experience_entry: //我录入的
                hideWorkTypeFilter();
                hideAuditStatusList();
                filterType = 2;
                updateStaffTabs();
                loadHouseKeeperList(true);
                break;
            case R.id.ll_filter: //审核状态
                hideWorkTypeFilter();
                // The open state is flipped, and the panel, maskView, icon and label color are all
                // driven from that single flag.
                auditStatusShown = !auditStatusShown;
                mAuditStatusListLl.setVisibility(auditStatusShown ? View.VISIBLE : View.GONE);
                maskView.setVisibility(auditStatusShown ? View.VISIBLE : View.GONE);
                mAuditStatusIv.setBackgroundResource(auditStatusShown ? R.mipmap.home_filter_icon_press : R.mipmap.home_filter_icon);
                if (getActivity() != null) {
                    mAuditStatusTv.setTextColor(auditStatusShown ? ContextCompat.getColor(getActivity(), R.color.house_keeper_filter_text_high_light)
                            : ContextCompat.getColor(getActivity(), R.color.house_keeper_filter_text_normal));
                }
                break;
            case R.id.ll_work_type_filter://工种类型筛选
                hideAuditStatusList();
                filterShown = !filterShown;
                filterListContainer.setVisibility(filterShown ? View.VISIBLE : View.GONE);
                maskView.setVisibility(filterShown ? View.VISIBLE : View.GONE);
                ivFilter.setBackgroundResource(filterShown ? R.mipmap.home_filter_icon_press : R.mipmap.home_filter_icon);
                if (getActivity() != null) {
                    tvAllType.setTextColor(filterShown ? ContextCompat.getColor(getActivity(), R.color.house_keeper_filter_text_high_light)
                            : ContextCompat.getColor(getActivity(), R.color.house_keeper_filter_text_normal));
                }

                break;
            case R.id.line_add: //录入家政员
                // Opens the add screen with null as its second argument and a fixed string as its
                // third.
                AddHouseKeeperActivity.start(getActivity(), null, "house_keeper_list_add");
                break;
            // This case matches a literal id value rather than an R.id constant. It only closes
            // both panels.
            case 2131231340:
                hideWorkTypeFilter();
                hideAuditStatusList();
                break;
            case R.id.maskview:
                hideWorkTypeFilter();
                hideAuditStatusList();
                break;
            case R.id.search_btn:   //搜索
                jumpTo(SearchActivity2.class);
                break;
            // A change of sort highlights the chosen label, dims the other, stores the order and
            // reloads from page one.
            case R.id.ll_time_record: //录入时间
                hideWorkTypeFilter();
                hideAuditStatusList();
                if (getActivity() != null){
                    tvTimeRecord.setTextColor(ContextCompat.getColor(getActivity(),R.color.house_keeper_filter_text_high_light));
                    tvTimeUpdate.setTextColor(ContextCompat.getColor(getActivity(),R.color.house_keeper_filter_text_normal));
                }
                orderBy = 1;
                loadHouseKeeperList(true);
                break;
            case R.id.ll_time_update: //更新时间
                hideWorkTypeFilter();
                hideAuditStatusList();
                if (getActivity() != null){
                    tvTimeRecord.setTextColor(ContextCompat.getColor(getActivity(),R.color.house_keeper_filter_text_normal));
                    tvTimeUpdate.setTextColor(ContextCompat.getColor(getActivity(),R.color.house_keeper_filter_text_high_light));
                }
                orderBy = 2;
                loadHouseKeeperList(true);
                break;
        }
    }

    //改变“全部/我收藏的/我录入的”Tab的状态
    public final void updateStaffTabs() {
        // Exactly one tab is marked selected for each of 0, 1 and 2. Any other value leaves the
        // tabs unchanged.
        switch (filterType) {
            case 0:
                staffAll.applySelectedState(true);
                staffCollection.applySelectedState(false);
                staffEntry.applySelectedState(false);
                break;
            case 1:
                staffAll.applySelectedState(false);
                staffCollection.applySelectedState(true);
                staffEntry.applySelectedState(false);
                break;
            case 2:
                staffAll.applySelectedState(false);
                staffCollection.applySelectedState(false);
                staffEntry.applySelectedState(true);
                break;
        }
    }


    //收起审核状态列表，并显示当前选中的状态名
    public final void hideAuditStatusList() {
        // Returns early when the list is already closed, so every click path can call this
        // unconditionally. An empty auditStatusName, as before the first pick, keeps the label's
        // current text.
        if (!auditStatusShown) {
            return;
        }
        auditStatusShown = false;
        mAuditStatusListLl.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        mAuditStatusIv.setBackgroundResource(R.mipmap.home_filter_icon);
        if (getActivity() != null) {
            mAuditStatusTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.house_keeper_filter_text_normal));
            if (!TextUtils.isEmpty(auditStatusName)){
                mAuditStatusTv.setText(auditStatusName);
            }
        }
    }

    //收起工种类型筛选框
    public final void hideWorkTypeFilter() {
        // Returns early when the panel is already closed. The chosen type's name is written to
        // tvAllType only during an open-to-closed change.
        if(!filterShown){
            return;
        }

        filterShown = false;
        filterListContainer.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        ivFilter.setBackgroundResource(R.mipmap.home_filter_icon);
        if (getActivity() != null) {
            tvAllType.setTextColor(ContextCompat.getColor(getActivity(), R.color.house_keeper_filter_text_normal));
            //更换分类名称
            if (selectedWorkType != null){
                tvAllType.setText(selectedWorkType.getName());
            }

        }

    }

    /**
     * 初始化审核状态列表
     */
    public final void initAuditStatusList() {
        // A tap on a row stores its id and name, then closes both panels and reloads. For example,
        // picking "已通过" sets activateStatus to 1, so the query sends activateStatus "1".
        auditStatusAdapter = new WorkTypeSingleAdapter(buildAuditStatusItems());
        mAuditStatusRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAuditStatusRlv.setAdapter(auditStatusAdapter);
        auditStatusAdapter.setAnimationEnable(true);
        auditStatusAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        auditStatusAdapter.setAnimationFirstOnly(false);
        auditStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                auditStatusAdapter.selectPosition(position);
                activateStatus = auditStatusAdapter.getItem(position).getId();
                auditStatusName = auditStatusAdapter.getItem(position).getName();
                //选择状态
                hideWorkTypeFilter();
                hideAuditStatusList();
                loadHouseKeeperList(true);
            }
        });
    }

    @Override
    public void showHousekeeperCount(HouseKeeperNumBean bean) {
        // Each tab label is updated only when its count is non-null, so a missing count leaves the
        // previous text in place. The bean itself is read without a check.
        if (bean.getAllNum() != null) {
            staffAll.setContent("全部 " + bean.getAllNum());
        }
        if (bean.getCollectNum() != null) {
            staffCollection.setContent("我收藏的 " + bean.getCollectNum());
        }
        if (bean.getCreateNum() != null) {
            staffEntry.setContent("我录入的 " + bean.getCreateNum());
        }

    }

    //组装审核状态的数据
    public final List<WorkTypeItemBean> buildAuditStatusItems() {
        // Builds three fixed entries with ids -1, 0 and 1. The first entry is preselected, which
        // matches the initial activateStatus of -1.
        List<WorkTypeItemBean> list = new ArrayList<>();

        WorkTypeItemBean itemBean1 = new WorkTypeItemBean();
        itemBean1.setName("全部状态");
        itemBean1.setId(-1);
        itemBean1.setSelect(true);
        list.add(itemBean1);


        WorkTypeItemBean itemBean2 = new WorkTypeItemBean();
        itemBean2.setName("未审核");
        itemBean2.setId(0);
        list.add(itemBean2);


        WorkTypeItemBean itemBean3 = new WorkTypeItemBean();
        itemBean3.setName("已通过");
        itemBean3.setId(1);
        list.add(itemBean3);

        return list;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_domestic;
    }

    @Override
    public HouseKeeperPresenter createPresenter() {
        return new HouseKeeperPresenter(this);
    }

    /**
     * 加载家政员列表
     * @param isRefresh 是否从第一页重新加载
     */
    public void loadHouseKeeperList(boolean isRefresh) {
        // Moves the page to 1 on a refresh, or one page forward otherwise, then builds the query
        // from the filter fields. For example, with filterType 1, orderBy 2, a selected type of id
        // 7 and activateStatus -1, page 1 is sent with orderByFlag "2", workType "7",
        // activateStatus "-1" and collectUserFlag "1".
        refreshing = isRefresh;

        if (refreshing) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }

        HashMap<String, String> params = new HashMap<>();
        String selectedWorkTypeName = null;
        selectedWorkTypeName = selectedWorkType != null && selectedWorkType.getId() != -1 ? "" + selectedWorkType.getId() : null;
        //时间排序
        params.put("orderByFlag", "" + orderBy);
        //工种类型
        if (!TextUtils.isEmpty(selectedWorkTypeName)) {
            params.put("workType", selectedWorkTypeName);
        }
        //审核状态
        params.put("activateStatus", "" + activateStatus);

        //填充收藏，录入等查询的状态
        if (filterType == 1){
            params.put("collectUserFlag","1");
        }else if (filterType == 2){
            params.put("createUserFlag","1");
        }

        // The tab counts are requested again on every call, including load-more.
        presenter.loadHousekeeperCount();
        presenter.loadHousekeeperList(pageNum, params);
    }

    //刷新数据的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(RefreshHouseKeeperList refreshHouseKeeperList) {
        // The work types are reloaded as well, which prepends a fresh "全部类型". selectedWorkType
        // is cleared so the query matches that preselected option.
        selectedWorkType = null;
        // The label is reset here directly, because hideWorkTypeFilter writes a name only when the
        // panel closes with a type selected.
        tvAllType.setText("全部类型");
        presenter.loadWorkTypes();
        loadHouseKeeperList(true);
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the view that is shown and hidden together with whichever filter panel is open.
     */
    public void setMaskView(View maskView) {
        this.maskView = maskView;
    }

}
