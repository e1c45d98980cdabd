/*
 * Shows a paged list of recommended contract templates with pull-to-refresh and load-more. Both
 * gestures go through loadData, which sets pageIndex and isRefreshing and then asks the
 * TemplatePresenter for that page. The presenter answers through showTemplates or showError, and
 * both read isRefreshing to decide whether to replace or append rows and whether to roll the page
 * back. The item buttons either open a preview of a template or pass its id to the host
 * ContractTemplateActivity. The bound views are used in initExtras, so they must be bound before
 * it runs.
 */
package com.teltevex.talentservice.module.contract.template.recommended;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.GaldeVelListBean;
import com.teltevex.talentservice.module.contract.template.ContractPreviewActivity;
import com.teltevex.talentservice.module.contract.template.ContractTemplateActivity;

import app.contract.template.TemplateAdapter;
import app.contract.template.TemplatePresenter;
import app.contract.template.TemplateView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.ui.base2.LazyLoadFragment;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GaldeVelFragment extends LazyLoadFragment<TemplatePresenter> implements TemplateView {
    @BindView(R.id.fragment_recommended_template2_refresh)
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.fragment_recommended_template2_listrv)
    public RecyclerView mListRv;
    @BindView(R.id.fragment_recommended_template2_list_empty_view)
    public LinearLayout listEmptyView;

    public TemplateAdapter adapter;
    /**
     * Last page number asked for, starting at 1; a refresh resets it to 1, each load-more adds
     * one, and a failed load-more takes that one back.
     */
    public int pageIndex = 1;
    /**
     * True while the outstanding request is a first-page refresh, false for a load-more; the
     * result callbacks branch on it.
     */
    public boolean isRefreshing;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommended_template2;
    }

    public static GaldeVelFragment newInstance() {
        Bundle bundle = new Bundle();
        GaldeVelFragment fragment = new GaldeVelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // The adapter starts with no data; its rows arrive through showTemplates.
        adapter = new TemplateAdapter(getActivity(), null);
        mListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.btn_preview:
                        // i indexes quickAdapter's data list. The cast assumes every item is a
                        // GaldeVelBean.
                        GaldeVelListBean.GaldeVelBean bean = (GaldeVelListBean.GaldeVelBean) quickAdapter.getData().get(i);
                        ContractPreviewActivity.launch(getContext(), "" + bean.getId());
                        break;
                    case R.id.btn_select:
                        GaldeVelListBean.GaldeVelBean contract = (GaldeVelListBean.GaldeVelBean) quickAdapter.getData().get(i);
                        Integer id = contract.getId();
                        // A template without an id is ignored, so the host's contract number stays
                        // as it was; the host must be a ContractTemplateActivity or the cast
                        // throws.
                        if (id != null) {
                            ((ContractTemplateActivity) (getActivity())).setContractNo(id + "");
                        }
                        break;
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        //支持滑动刷新
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public synchronized void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public void lazyLoad() {
        LogUtil.i("==========================RecommendedTemplateFragment==========================");
        loadData(true);
    }

    @Override
    public TemplatePresenter createPresenter() {
        return new TemplatePresenter(this);
    }

    public void loadData(boolean showLoading) {
        // A refresh asked for while a load-more is still running is dropped: the spinner is
        // stopped and no request is sent, so the two replies cannot mix up isRefreshing and
        // pageIndex.
        if (showLoading && adapter.getLoadMoreModule().isLoading()) {
            mRefresh.setRefreshing(false);
            return;
        }
        isRefreshing = showLoading;
        if (showLoading) {
            pageIndex = 1;
        } else {
            // Example: with pages 1 and 2 shown, pageIndex is 2, so a load-more asks for page 3.
            pageIndex++;
        }
        presenter.loadRecommendedTemplates(pageIndex);
    }

    @Override
    public void showTemplates(GaldeVelListBean bean) {
        List<GaldeVelListBean.GaldeVelBean> data = bean.getList();
        // Load-more stays enabled only while the server reports that more pages exist.
        adapter.getLoadMoreModule().setEnableLoadMore(!bean.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        if (isRefreshing) {
            mRefresh.setRefreshing(false);
            if (data != null && data.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                // A non-empty first page replaces all rows and shows the list in place of the
                // empty view.
                adapter.setNewData(data);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
            }
        } else {
            // Load-more results are appended only when the list is present.
            if (data != null) {
                adapter.addData(data);
            }
        }
        // On the last page the load-more footer is closed for good; otherwise it is reset for the
        // next page.
        if (bean.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showError(String error) {
        if (isRefreshing) {
            mRefresh.setRefreshing(false);
        } else {
            // Undoes the increment from loadData: after a failed request for page 3, pageIndex is
            // back at 2 and the next load-more asks for page 3 again.
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
