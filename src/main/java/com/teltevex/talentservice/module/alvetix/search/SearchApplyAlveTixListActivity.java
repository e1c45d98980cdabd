/*
 * Runs a search screen that finds items by a typed name-or-phone text, split across three status
 * tabs, and lets the user select rows to apply for certificates or share a learning link. Clicks,
 * swipe-to-refresh and load-more all go through loadList, which turns the current tab into a
 * status filter and asks the presenter for a page. The presenter answers through showAlveTixList,
 * showMessage, showH5Url or onApplySuccess. The fields currentTab, isRefresh and pageNum are
 * shared between the request side and these callbacks, so loadList must set them before the
 * presenter replies.
 */
package com.teltevex.talentservice.module.alvetix.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AlveTixItemBean;
import com.teltevex.talentservice.bean.AlveTixListBean;
import com.teltevex.talentservice.bean.requestbean.ApplyAlveTixListRequestBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

import alvetix.view.CertificateDialog;
import alvetix.view.AlveTixAdapter;
import alvetix.view.AlveTixPresenter;
import alvetix.view.AlveTixView;
import app.share.ui.ShareDialog;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchApplyAlveTixListActivity extends BaseMVPActivity<AlveTixPresenter> implements AlveTixView {

    @BindView(R.id.etSearch)
    public EditText etSearch;

    @BindView(R.id.mNotAppliedATSv)
    public AutoTopScreeningView mNotAppliedATSv;

    @BindView(R.id.mRejectedATSv)
    public AutoTopScreeningView mRejectedATSv;

    @BindView(R.id.mAlreadyAppliedATSv)
    public AutoTopScreeningView mAlreadyAppliedATSv;

    @BindView(R.id.mRefresh)
    public SwipeRefreshLayout mRefresh;

    @BindView(R.id.mListRv)
    public RecyclerView mListRv;

    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    @BindView(R.id.mSaveTv)
    public Button mSaveTv;

    @BindView(R.id.bottom_save_ll)
    public LinearLayout bottomSaveLl;

    @BindView(R.id.tabAlveTixStatus)
    public LinearLayout tabAlveTixStatus;

    @BindView(R.id.empty_title)
    public TextView emptyTitle;

    @BindView(R.id.ivDel)
    public ImageView ivDel;

    /**
     * Holds 1, 2 or 3 for the selected tab; loadList maps it to a status filter and the save
     * button branches on it.
     */
    public int currentTab;
    /**
     * Last mode passed to loadList, read by the callbacks to choose between replacing and
     * appending rows; loadList leaves it unchanged when the search text is empty.
     */
    public boolean isRefresh;
    public ShareDialog shareHelper;

    /**
     * Launches this screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, SearchApplyAlveTixListActivity.class);
        context.startActivity(starter);
    }


    /**
     * Tab clicks that hit the tab already shown return early, so they cause no reload; currentTab
     * is set before loadList because loadList reads it to build the filter.
     */
    @OnClick({R.id.mNotAppliedATSv, R.id.mRejectedATSv, R.id.mAlreadyAppliedATSv, R.id.mSaveTv, R.id.tvBack, R.id.tv_right, R.id.ivDel})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.mNotAppliedATSv:
                if (currentTab == 1)
                    return;
                currentTab = 1;
                loadList(true);
                updateTabState(currentTab);
                break;

            case R.id.mRejectedATSv:
                if (currentTab == 3)
                    return;
                currentTab = 3;
                loadList(true);
                updateTabState(currentTab);
                break;

            case R.id.mAlreadyAppliedATSv:
                if (currentTab == 2)
                    return;
                currentTab = 2;
                loadList(true);
                updateTabState(currentTab);
                break;

            case R.id.tvBack:
                finish();
                break;

            // Clears the query and hides the list, bottom bar and tabs; showAlveTixList makes them
            // visible again on the next successful search.
            case R.id.ivDel:
                etSearch.setText("");
                mRefresh.setVisibility(View.GONE);
                bottomSaveLl.setVisibility(View.GONE);
                tabAlveTixStatus.setVisibility(View.GONE);
                break;

            // Acts as the search action: it always restarts on tab 1 with a first-page load.
            case R.id.tv_right:
                currentTab = 1;
                updateTabState(1);
                loadList(true);
                break;

            // In tabs 1 and 3 the selected ids are sent for application, and an empty selection
            // only shows a toast; in tab 2 a URL is requested, and the reply arrives in showH5Url.
            case R.id.mSaveTv:
                switch (currentTab) {
                    case 1:
                    case 3:
                        if (getSelectedIds().size() > 0) {
                            presenter.applyCertificate(getSelectedIds());
                        } else {
                            ToastUtils.showShortToast("请选择要申请上门证的家政员");
                        }
                        break;

                    case 2:
                        presenter.loadH5Url();
                        break;
                }
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return 2131427402;
    }

    @Override
    public void initData(Intent savedInstanceState) {
        ActivityUtils.setStatusBarColor(this, false, true, 2131034485);
        setPageTitle("搜索上门证");
        if (shareHelper == null) {
            shareHelper = new ShareDialog(this);
        }
        alveTixNavigator = new CertificateDialog(this);
        currentTab = 1;
        updateTabState(1);
        mSaveTv.setEnabled(false);
        adapter = new AlveTixAdapter(SearchApplyAlveTixListActivity.this, null);
        adapter.setHasStableIds(true);
        mListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mListRv.setAdapter(adapter);

        // 注册事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (currentTab == 2) {
                    AlveTixItemBean itemBean = (AlveTixItemBean) adapter.getData().get(position);
                    if (itemBean.getCertificateStatus() == 2 || itemBean.getCertificateStatus() == 3) {
                        alveTixNavigator.toggleCertificate(itemBean);
                    }
                }
            }
        });

        // A row is selectable only if the presenter finds its info complete and its activate
        // status is not 0 or 2; a null status passes. Afterwards the button state follows whether
        // any row is selected.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter inAdapter, View inView, int inPosition) {
                AlveTixItemBean itemBean = (AlveTixItemBean) adapter.getData().get(inPosition);
                if (presenter.isInfoIncomplete(itemBean)) {
                    ToastUtils.showShortToast("请完善家政员简历信息");
                    return;
                }

                Integer drainageStatus = itemBean.getActivateStatus();
                if (drainageStatus != null && (drainageStatus == 0 || drainageStatus == 2)) {
                    ToastUtils.showShortToast("该家政员手机号未激活，请激活家政员手机号");
                    return;
                }
                adapter.toggleSelect(inPosition);
                setSaveButtonEnabled(adapter.hasSelectedItem());
            }
        });
        // Load-more calls loadList(false), which moves pageNum up by one.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadList(true);//刷新
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while the field holds at least one character.
                if (s.toString().length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });
    }

    public AlveTixAdapter adapter;
    public CertificateDialog alveTixNavigator;


    /**
     * Highlights exactly one tab and sets the button label; an index outside 1 to 3 changes
     * nothing.
     */
    public final void updateTabState(int index) {
        switch (index) {
            case 1:
                mNotAppliedATSv.applySelectedState(true);
                mRejectedATSv.applySelectedState(false);
                mAlreadyAppliedATSv.applySelectedState(false);
                mSaveTv.setText("一键申请");
                break;
            case 2:
                mNotAppliedATSv.applySelectedState(false);
                mRejectedATSv.applySelectedState(false);
                mAlreadyAppliedATSv.applySelectedState(true);
                mSaveTv.setText("分享学习链接");
                break;
            case 3:
                mNotAppliedATSv.applySelectedState(false);
                mRejectedATSv.applySelectedState(true);
                mAlreadyAppliedATSv.applySelectedState(false);
                mSaveTv.setText("一键申请");
                break;
        }
    }

    /**
     * One-based page index, reset to 1 on refresh and stepped back by showMessage when a load-more
     * fails.
     */
    public int pageNum = 1;

    @Override
    public AlveTixPresenter createPresenter() {
        return new AlveTixPresenter(this);
    }

    /**
     * With empty search text it shows a toast, stops the refresh spinner and, for load-more,
     * closes the footer, then returns without sending a request. Otherwise pageNum goes to 1 or up
     * by one; for example, after page 1 a load-more asks for page 2.
     */
    public void loadList(boolean isRefresh) {
        String nameOrphone = etSearch.getText().toString();
        if (TextUtils.isEmpty(nameOrphone)) {
            ToastUtils.showShortToast("请输入家政员姓名或手机号");
            mRefresh.setRefreshing(false);
            if (!isRefresh) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            return;
        }
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        ApplyAlveTixListRequestBean applyAlveTixListRequestBean = new ApplyAlveTixListRequestBean();
        List<Integer> list = new ArrayList<>();
        // Tab 1 sends status list [0], tab 2 sends [1, 2, 3] and tab 3 sends [4]; each also sets
        // the empty-view title for that tab.
        switch (currentTab) {
            case 1:
                list.add(0);
                emptyTitle.setText(2131755294);
                break;

            case 2:
                list.add(1);
                list.add(2);
                list.add(3);
                emptyTitle.setText(2131755300);
                break;

            case 3:
                list.add(4);
                emptyTitle.setText(2131755045);
                break;
        }

        applyAlveTixListRequestBean.setCertificateStatusList(list);
        applyAlveTixListRequestBean.setNameOrphone(nameOrphone);
        presenter.loadAlveTixList(pageNum, applyAlveTixListRequestBean);
    }

    /**
     * Returns early only when the button is already enabled and enabling is asked; disabling
     * always reapplies the background.
     */
    public void setSaveButtonEnabled(boolean enabled) {
        if (mSaveTv.isEnabled() && enabled) {
            return;
        }
        if (enabled) {
            mSaveTv.setBackgroundResource(2131165471);
        } else {
            mSaveTv.setBackgroundResource(2131165467);
        }
        mSaveTv.setEnabled(enabled);
    }

    /**
     * Shares only when the URL is non-empty and the list has at least one row, because the message
     * text is built from the first row's affiliated company value.
     */
    @Override
    public void showH5Url(String url) {
        if (!TextUtils.isEmpty(url)) {
            List<AlveTixItemBean> data = adapter.getData();
            if (data.size() > 0) {
                AlveTixItemBean itemBean = data.get(0);
                String title = "学习领取居家上门服务证";
                String centerTitle = "邀请您学习领取居家上门服务证";
                String content = itemBean.getAffiliatedCompanies() + centerTitle + "，点击进入";
                shareHelper.showWithoutTimelineUrl(title, content, 2131558517, url);
            }
        }
    }

    /**
     * Builds a new list each call, holding the ids of selected rows in list order; it is empty
     * when nothing is selected.
     */
    public final List<Integer> getSelectedIds() {
        List<AlveTixItemBean> data = adapter.getData();
        List<Integer> idList = new ArrayList<>();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    idList.add(data.get(i).getId());
                }
            }
        }
        return idList;
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(SearchApplyAlveTixListActivity.this);
    }

    @Override
    public void showMessage(String msg) {
        // A failed refresh stops the spinner and shows the empty view. A failed load-more steps
        // the page back and marks the footer as failed.
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            mListRv.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            // For example, a failed request for page 3 puts pageNum back to 2, so the next
            // load-more asks for page 3 again.
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        hideLoading();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * After a successful application it moves to tab 2 and reloads from page 1 using the text
     * still in the search field.
     */
    @Override
    public void onApplySuccess() {
        currentTab = 2;
        updateTabState(2);
        loadList(true);
    }

    /**
     * Reveals the tabs, list and bottom bar that ivDel hides. A refresh replaces the rows, and an
     * empty or null page switches to the empty view; a load-more appends the rows.
     */
    @Override
    public void showAlveTixList(AlveTixListBean alveTixListBean) {

        List<AlveTixItemBean> adapterData = alveTixListBean.getList();
        tabAlveTixStatus.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.VISIBLE);
        bottomSaveLl.setVisibility(View.VISIBLE);
        tabAlveTixStatus.setVisibility(View.VISIBLE);

        // Load-more stays on only while the server reports more pages.
        adapter.getLoadMoreModule().setEnableLoadMore(!alveTixListBean.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        if (isRefresh) {
            mRefresh.setRefreshing(false);
            if (alveTixListBean.getList() != null && alveTixListBean.getList().size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                adapter.setNewData(adapterData);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
                adapter.setNewData(new ArrayList<>());
            }
        } else {
            adapter.addData(adapterData);
        }
        if (alveTixListBean.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        bottomSaveLl.setVisibility(View.VISIBLE);
        // Tab 2 enables the button whenever rows exist; in tabs 1 and 3 it is disabled after every
        // page until a row is selected again.
        if (currentTab == 2) {
            setSaveButtonEnabled(adapter.getData().size() > 0);
        } else {
            setSaveButtonEnabled(false);
        }
        hideLoading();
    }

}
