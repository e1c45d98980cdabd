/*
 * Shows a paged list of contract templates in a pull-to-refresh RecyclerView and lets the user
 * preview a template or choose it for the host activity. A pull-to-refresh or the first lazy load
 * calls loadPage(true), and reaching the list end calls loadPage(false). Both ask the presenter
 * for a page number, and the presenter answers through showTemplates or showError. The page and
 * refreshing fields are state shared across those calls: refreshing decides whether a response
 * replaces or extends the list, and page is stepped back when a load-more fails. A separate button
 * opens the phone dialer with a fixed number.
 */
package com.teltevex.talentservice.module.contract.template.custom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.GaldeVelListBean;
import com.teltevex.talentservice.module.contract.template.ContractPreviewActivity;
import com.teltevex.talentservice.module.contract.template.ContractTemplateActivity;

import galdevel.GaldeVelAdapter;
import galdevel.GaldeVelPresenter;
import galdevel.GaldeVelView;

import java.util.List;

import app.ui.base2.LazyLoadFragment;

public class CustomTemplateFragment extends LazyLoadFragment<GaldeVelPresenter> implements GaldeVelView {

    @BindView(R.id.refresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.list_rv)
    public RecyclerView mListRv;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    /**
     * Created in initExtras with no data; rows arrive only through setNewData or addData in
     * showTemplates.
     */
    public GaldeVelAdapter adapter;

    /**
     * Number of the last requested page, starting at 1; loadPage moves it before each request and
     * showError steps it back after a failed load-more.
     */
    public int page = 1;
    /**
     * True when the pending request is a refresh, so its response replaces the list and stops the
     * spinner instead of appending.
     */
    public boolean refreshing;

    public static CustomTemplateFragment newInstance() {
        Bundle args = new Bundle();
        CustomTemplateFragment fragment = new CustomTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_template;
    }

    @Override
    public GaldeVelPresenter createPresenter() {
        return new GaldeVelPresenter(this);
    }

    @Override
    public void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        adapter = new GaldeVelAdapter(getActivity(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mListRv.setLayoutManager(layoutManager);
        mListRv.setAdapter(adapter);//添加适配器
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_preview:
                        // The row's bean is read from the adapter data by position, and its id is
                        // concatenated into a string, so a null id is passed as the text null.
                        GaldeVelListBean.GaldeVelBean template
                                = (GaldeVelListBean.GaldeVelBean) adapter.getData().get(position);
                        ContractPreviewActivity.launch(getContext(), "" + template.getId());
                        break;
                    case R.id.iv_choose:
                        GaldeVelListBean.GaldeVelBean data = (GaldeVelListBean.GaldeVelBean) adapter.getData().get(position);
                        Integer contractNo = data.getId();
                        // The host activity is cast to ContractTemplateActivity, so this fragment
                        // must be shown inside it; a null id skips the call and leaves the
                        // previous choice in place.
                        if (contractNo != null) {
                            ((ContractTemplateActivity) getActivity()).setContractNo(String.valueOf(contractNo));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //配置适配器的加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page; loadPage increments page before calling the presenter.
                loadPage(false);
            }
        });

        //注册一个刷新加载监听器，实例化一个刷新监听器的类
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts over from page 1; loadPage stops the spinner and drops the pull if
                // a load-more is still running.
                synchronized (this) {
                    loadPage(true);
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        LogUtil.i("==========================CustomTemplateFragment==========================");
        // The first load is a refresh, so its result replaces the list and an empty result can
        // show the empty view.
        loadPage(true);
    }

    @OnClick({
            R.id.btn_customize
    })
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_customize:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Uri uri = Uri.parse("tel:" + "12345678900");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void loadPage(boolean flag) {//加载页面
        // A refresh during a running load-more is dropped, so the pending append isn't mixed with
        // a replace; the spinner is stopped here because no response will stop it.
        if (flag && adapter.getLoadMoreModule().isLoading()) {
            mRefresh.setRefreshing(false);
            return;
        }
        // Recorded before the request so showTemplates and showError know which kind of load they
        // are answering.
        this.refreshing = flag;
        if (flag) {//如果是加载第一页
            page = 1;
        } else {
            // For example, after page 2 has loaded, a load-more asks for page 3.
            page++;//如果不是第一页，就加1
        }
        presenter.loadTemplates(page);
    }

    @Override
    public void showError(String msg) {
        if (refreshing) {
            mRefresh.setRefreshing(false);
        } else {
            // Undoes the increment from loadPage so the retry asks for the same page; e.g. a
            // failed request for page 3 sets page back to 2, and the next load-more asks for 3
            // again.
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showTemplates(GaldeVelListBean data) {//展示数据，返回的数据是数据类
        List<GaldeVelListBean.GaldeVelBean> contractList = data.getList();//数据对象
        // Load-more stays on only while the response says more pages exist, and tapping the end
        // footer does not start another load.
        adapter.getLoadMoreModule().setEnableLoadMore(!data.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        if (refreshing) {//是不是刷新状态
            mRefresh.setRefreshing(false);
            // A null or empty first page shows the empty view; the adapter keeps its old rows but
            // the list is hidden.
            if (contractList != null && contractList.size() > 0) {//不为空的判断
                listEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                adapter.setNewData(contractList);//将数据串进适配器中
            } else {//暂无数据显示
                listEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
            }
        } else {
            // A null page during load-more appends nothing but still updates the footer state
            // below.
            if (contractList != null) {
                adapter.addData(contractList);//把它的数据跟新到适配器里面
            }
        }
        // loadMoreEnd marks the list as finished, while loadMoreComplete lets the next scroll to
        // the end call onLoadMore again.
        if (data.isIsLastPage()) {//如果是最后一页
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
