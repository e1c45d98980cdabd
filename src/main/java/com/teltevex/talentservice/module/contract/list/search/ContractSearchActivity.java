/*
 * Searches contracts by typed text and opens the detail screen for a tapped result. launch()
 * starts it, and initData creates the ContractListAdapter before calling the base initData, since
 * createAdapter simply returns that field. loadData sends the current page and the search text to
 * the presenter's name query. showContractList hands the returned rows and the last-page flag to
 * the base class. The two work-type callbacks of ContractListView stay empty, as this screen has
 * no filter panel.
 */
package com.teltevex.talentservice.module.contract.list.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teltevex.talentservice.bean.ContractListBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.module.base.BaseSearchActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.contract.adapter.ContractListAdapter;
import app.contract.list.presenter.ContractListPresenter;
import app.contract.list.view.ContractListView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ContractSearchActivity extends BaseSearchActivity<ContractListPresenter> implements ContractListView {

    public ContractListAdapter contractAdapter;

    @Override
    public void showContractList(ContractListBean bean) {
        // Rows and the last-page flag go to onDataLoaded in the base class.
        super.onDataLoaded(bean.getList(), bean.isIsLastPage());
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContractSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void detachView() {
    }

    @Override
    public void showHousekeeperWorkTypes(List<WorkTypeItemBean> list) {

    }

    @Override
    public void showCustomerWorkTypes(List<WorkTypeItemBean> list) {

    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is read back from the adapter's data by position and cast to the contract item
        // type.
        ContractListBean.ContractListItemBean bean =
                (ContractListBean.ContractListItemBean) adapter.getData().get(position);
        // The numeric id is passed as a String, together with the uuid.
        ContractDetailActivity.start(this, "" + bean.getId(), bean.getUuid());
    }

    @Override
    public void loadData() {
        // Each request carries only the page number and the typed text; none of the list screen's
        // tab or filter values are sent.
        presenter.queryContractsByName(page, getSearchText());
    }

    @Override
    public ContractListAdapter createAdapter() {
        return contractAdapter;
    }

    @Override
    public ContractListPresenter createPresenter() {
        return new ContractListPresenter(this);
    }

    @Override
    public void initData(Intent intent) {
        // Assigned before super.initData, because createAdapter returns this field unchanged.
        contractAdapter = new ContractListAdapter(this, null);
        super.initData(intent);
    }


}
