/*
 * Shows a paged, swipe-to-refresh list of worker records filtered by certificate status across
 * three tabs, lets the user select eligible rows and submit them for a door pass, and on the
 * applied tab offers a shareable learning link. A tab click sets statusType, which loadData turns
 * into a status-code filter and page number before asking the presenter. The presenter answers
 * through showAlveTixList, showMessage, showH5Url or onApplySuccess. The isRefresh flag stored by
 * the latest loadData call decides whether a response replaces the list or is appended to it.
 * Selection lives on the adapter's item beans and drives the bottom button through
 * updateSaveButton.
 */
package com.teltevex.talentservice.module.alvetix.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.data.AppPreferences;
import alvetix.view.CertificateDialog;
import alvetix.view.AlveTixAdapter;
import alvetix.view.AlveTixPresenter;
import alvetix.view.AlveTixView;
import app.share.ui.ShareDialog;
import app.util.DialogUtils;
import app.util.ToastUtils;

import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AlveTixItemBean;
import com.teltevex.talentservice.bean.AlveTixListBean;
import com.teltevex.talentservice.bean.requestbean.ApplyAlveTixListRequestBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.alvetix.search.SearchApplyAlveTixListActivity;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请上门证的列表
 */
@SuppressLint("NonConstantResourceId")
public class ApplyAlveTixListActivity extends BaseMVPActivity<AlveTixPresenter> implements AlveTixView {

    @BindView(R.id.mNotApplied_aTS_v)
    public AutoTopScreeningView mNotAppliedATSv;    //未申请
    @BindView(R.id.mRejected_aTS_v)
    public AutoTopScreeningView mRejectedATSv;  //已驳回
    @BindView(R.id.mAlreadyApplied_aTS_v)
    public AutoTopScreeningView mAlreadyAppliedATSv;    //已申请
    @BindView(R.id.mRefresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.mListRv)
    public RecyclerView mListRv;
    @BindView(R.id.mSaveTv)
    public Button mSaveTv;
    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;
    @BindView(R.id.mShareTip)
    public TextView mShareTip;
    @BindView(R.id.emptyTitle)
    public TextView emptyTitle;
    @BindView(R.id.bottomSaveLl)
    public LinearLayout bottomSaveLl;

    public AlveTixAdapter adapter;
    /**
     * Written by every loadData call and read when the response arrives, so it always reflects the
     * most recent request rather than the one being answered.
     */
    public boolean isRefresh;
    /**
     * Page number of the last request: refresh resets it to 1, load-more increments it before the
     * request, and a failed load-more in showMessage decrements it back.
     */
    public int pageIndex = 1;
    //1未申请    2已申请 3已驳回
    public int statusType;
    /**
     * 点击item的处理
     */
    public CertificateDialog itemClickHelper;

    /**
     * Share dialog used by showH5Url; initData creates it only if it is still null.
     */
    public ShareDialog confirmDialogHelper;

    /**
     * Launches with an empty intent; initData does not read any extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyAlveTixListActivity.class);
        context.startActivity(intent);
    }


    /**
     * 刷新ui
     */
    public final void updateTabUi(int statusType) {
        // Each branch marks exactly one tab selected; only tab 2 shows the share tip and relabels
        // the bottom button for sharing, and values outside 1 to 3 leave the UI unchanged.
        switch (statusType) {
            case 1:
                mNotAppliedATSv.applySelectedState(true);
                mRejectedATSv.applySelectedState(false);
                mAlreadyAppliedATSv.applySelectedState(false);
                mShareTip.setVisibility(View.GONE);
                mSaveTv.setText("一键申请");
                break;
            case 2:
                mNotAppliedATSv.applySelectedState(false);
                mRejectedATSv.applySelectedState(false);
                mAlreadyAppliedATSv.applySelectedState(true);
                mShareTip.setVisibility(View.VISIBLE);
                mSaveTv.setText("分享学习链接");
                break;
            case 3:
                mNotAppliedATSv.applySelectedState(false);
                mRejectedATSv.applySelectedState(true);
                mAlreadyAppliedATSv.applySelectedState(false);
                mShareTip.setVisibility(View.GONE);
                mSaveTv.setText("一键申请");
                break;
        }
    }


    /**
     * 获取选中的家政员id
     */
    public final List<Integer> getSelectedIds() {
        // Walks the adapter's current rows in order and collects the ids of those flagged
        // selected; returns an empty list when nothing is selected or the list is empty.
        List<AlveTixItemBean> allData = adapter.getData();
        List<Integer> selectIds = new ArrayList<>();
        if (allData.size() > 0)
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).isSelect()) {
                    selectIds.add(allData.get(i).getId());
                }
            }
        return selectIds;
    }

    @Override
    public AlveTixPresenter createPresenter() {
        AlveTixPresenter presenter = new AlveTixPresenter(this);
        return presenter;
    }


    /**
     * Tab clicks return early when that tab is already active, so re-tapping does not reset
     * pageIndex or reload the list.
     */
    @OnClick({R.id.mNotApplied_aTS_v, R.id.mRejected_aTS_v, R.id.mAlreadyApplied_aTS_v, R.id.mSaveTv, R.id.mBackIv, R.id.mShareTV})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackIv:
                finish();
                break;
            case R.id.mShareTV:
                SearchApplyAlveTixListActivity.start(this);
                break;
            case R.id.mNotApplied_aTS_v:
                //未申请
                if (statusType == 1) return;
                // statusType must be updated before loadData, because loadData reads it to build
                // the status filter and the empty-state text.
                statusType = 1;
                loadData(true);
                updateTabUi(statusType);
                break;
            case R.id.mRejected_aTS_v:
                //已驳回
                if (statusType == 3) return;
                statusType = 3;
                loadData(true);
                updateTabUi(statusType);
                break;
            case R.id.mAlreadyApplied_aTS_v:
                //已申请
                if (statusType == 2) return;
                statusType = 2;
                loadData(true);
                updateTabUi(statusType);
                break;
            //申请保存
            case R.id.mSaveTv:
                // On tabs 1 and 3 the button submits the selected rows; on tab 2 it requests the
                // share URL, which arrives later in showH5Url.
                if (statusType == 1 || statusType == 3) {
                    //点击一键申请提交之前 选中的id
                    if (getSelectedIds().size() > 0) {
                        // The flag is stored before the dialog appears, so the confirmation is
                        // shown only the first time, even if the user cancels; afterwards
                        // submissions go straight to the presenter.
                        if (!AppPreferences.getInstance().getBoolean("One_click_application", false)) {
                            AppPreferences.getInstance().putBoolean("One_click_application", true);
                            DialogUtils.showConfirmDialog(this, "提示", "请确定申报居家上门服务证家政员的信息已上传到商务部人证合一", "确认", true, new DialogUtils.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Selection is read again at confirm time rather than captured
                                    // when the dialog opened.
                                    presenter.applyCertificate(getSelectedIds());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            presenter.applyCertificate(getSelectedIds());
                        }
                    } else {
                        ToastUtils.showShortToast("请选择要申请上门证的家政员");
                    }
                } else if (statusType == 2) {
                    //分享学习链接
                    presenter.loadH5Url();
                }
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_apply_door_pass;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBarColor(this, false, true, R.color.white);
        setPageTitle("申请上门证");
        if (confirmDialogHelper == null) {
            confirmDialogHelper = new ShareDialog(this);
        }

        //点击item的处理
        itemClickHelper = new CertificateDialog(this);
        //默认
        statusType = 1;
        updateTabUi(statusType);
        // Stays disabled until a row is toggled on, or until the applied tab receives a non-empty
        // list.
        mSaveTv.setEnabled(false);

        adapter = new AlveTixAdapter(this, null);
        adapter.setHasStableIds(true);
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        mListRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                // A row tap acts only on the applied tab and only for certificate status 2 or 3;
                // rows with status 1 ignore the tap.
                if (statusType == 2) {
                    AlveTixItemBean itemData1 = (AlveTixItemBean) adapter1.getData().get(position);
                    if (itemData1.getCertificateStatus() == 2 || itemData1.getCertificateStatus() == 3) {
                        itemClickHelper.toggleCertificate(itemData1);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // A row can be toggled only after passing two checks in order: the presenter's
                // completeness check, then activateStatus not being 0 or 2; a null activateStatus
                // passes.
                AlveTixItemBean itemData = adapter.getData().get(position);
                if (presenter.isInfoIncomplete(itemData)) {
                    ToastUtils.showShortToast("请完善家政员简历信息");
                    return;
                }
                Integer activateStatus = itemData.getActivateStatus();
                if (activateStatus != null && (activateStatus == 0 || activateStatus == 2)) {
                    ToastUtils.showShortToast("该家政员手机号未激活，请激活家政员手机号");
                    return;
                }
                adapter.toggleSelect(position);
                boolean hasSelected = adapter.hasSelectedItem();
                // Button state follows whether any row in the adapter is still selected after this
                // toggle.
                updateSaveButton(hasSelected);
            }
        });
        // Scrolling to the footer requests the next page, appended by showAlveTixList because
        // isRefresh becomes false.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadData(true);
                }
            }
        });
        // First load is tab 1, page 1.
        loadData(true);
    }


    /**
     * Example: on tab 2 after two load-more calls, pageIndex is 3 and the filter is [1, 2, 3]. The
     * empty-state text is set here so it already matches the tab if the response is empty.
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        ApplyAlveTixListRequestBean requestBean = new ApplyAlveTixListRequestBean();
        List<Integer> certificateStatusList = new ArrayList<>();
        // Tab-to-status mapping: tab 1 asks for status 0, tab 2 for statuses 1, 2 and 3, tab 3 for
        // status 4; any other statusType sends an empty filter.
        switch (statusType) {
            case 1:
                // 未申请
                certificateStatusList.add(0);
                emptyTitle.setText(R.string.door_pass_notapply_tip);
                break;
            case 2:
                // 已申请
                certificateStatusList.add(1);
                certificateStatusList.add(2);
                certificateStatusList.add(3);
                emptyTitle.setText(R.string.door_pass_applied_tip);
                break;
            case 3:
                // 已驳回
                certificateStatusList.add(4);
                emptyTitle.setText(R.string.door_pass_rejected_tip);
                break;
        }
        requestBean.setCertificateStatusList(certificateStatusList);
        presenter.loadAlveTixList(pageIndex, requestBean);
    }

    /**
     * When the button is already enabled and should stay enabled, it returns without resetting the
     * background; otherwise the background and enabled state are both set to match. Example:
     * enabled with selected false gives the no-corner background and a disabled button.
     */
    public void updateSaveButton(boolean selected) {
        if (mSaveTv.isEnabled()) {
            if (selected) {
                return;
            }
        }
        if (selected) {
            mSaveTv.setBackgroundResource(R.drawable.bg_button);
        } else {
            mSaveTv.setBackgroundResource(R.drawable.bg_button_no_circlue);
        }
        mSaveTv.setEnabled(selected);
    }

    @Override
    public void showAlveTixList(AlveTixListBean respData) {
        List<AlveTixItemBean> data = respData.getList();
        // Further load-more requests are allowed only while the server reports more pages, and
        // automatic loading is turned off on every response.
        adapter.getLoadMoreModule().setEnableLoadMore(!respData.isIsLastPage());
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        // A refresh replaces the whole list, using an empty list when nothing came back, which
        // also drops any earlier selections; a load-more appends to the existing rows.
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            if (respData.getList() != null && respData.getList().size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                adapter.setNewData(data);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
                adapter.setNewData(new ArrayList<>());
            }
        } else {
            adapter.addData(data);
        }
        if (respData.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        // On the applied tab the share button is enabled whenever any rows exist; on the other
        // tabs it is disabled after every response until a row is toggled.
        if(this.statusType == 2){
            updateSaveButton(adapter.getData().size()>0);
        }else{
            updateSaveButton(false);
        }

        hideLoading();
    }

    @Override
    public void showH5Url(String url) {
        // A share is offered only when the URL is non-empty and at least one row is loaded,
        // because the message text takes the company name from the first row.
        if (!TextUtils.isEmpty(url)) {
            List<AlveTixItemBean> allData = adapter.getData();
            if (allData.size() > 0) {
                String affiliatedCompanies = allData.get(0).getAffiliatedCompanies();
                String substring = affiliatedCompanies + "邀请您学习领取居家上门服务证，点击进入";
                confirmDialogHelper.showWithoutTimelineUrl("学习领取居家上门服务证", substring, R.mipmap.doo_pass_icon, url);
            }
        }

    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void showMessage(String msg) {
        // msg itself is not displayed. A failed refresh shows the empty state; a failed load-more
        // rolls back the page increment so a retry requests the same page.
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            mListRv.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else if (adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        hideLoading();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * 发送一键申请成功 切换到已经申请Tab 重新初始化列表
     */
    @Override
    public void onApplySuccess() {
        // statusType is set before loadData so the reload requests statuses 1 to 3 and the applied
        // tab's empty text.
        statusType = 2;
        updateTabUi(statusType);
        loadData(true);
    }

}
