/*
 * Runs the same housekeeper search as SearchActivity, but paging, refresh and list state are left
 * to BaseSearchActivity. This subclass supplies the adapter, the presenter, the request for the
 * current page and query, and the detail screen opened on an item tap.
 */
package com.teltevex.talentservice.module.housekeeper.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.teltevex.talentservice.bean.HouseKeeperListBean;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.module.base.BaseSearchActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import e.i.a.b.i.c.adapter.HouseKeeperListAdapter;
import app.housekeeper.presenter.HousekeeperListPresenter;
import app.housekeeper.presenter.HousekeeperListView;

@SuppressLint("NonConstantResourceId")
public class SearchActivity2 extends BaseSearchActivity<HousekeeperListPresenter> implements HousekeeperListView {

    public HouseKeeperListAdapter adapter2;

    @Override
    public void initData(Intent intent) {
        // createAdapter returns this field as is, so it is built before super.initData; if the
        // base setup asks for the adapter there, it would otherwise get null.
        adapter2 = new HouseKeeperListAdapter(this, null);
        super.initData(intent);
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HouseKeeperListItemBean bean = (HouseKeeperListItemBean) adapter.getData().get(position);
        Intent intent = new Intent(this, HouseKeeperDetailActivity.class);
        // The id goes out as a String extra, the same form SearchActivity uses.
        intent.putExtra("id", "" + bean.getId());
        startActivity(intent);
    }

    @Override
    public void loadData() {
        presenter.loadHousekeepers(page, getSearchText());
    }

    @Override
    public HouseKeeperListAdapter createAdapter() {
        return adapter2;
    }

    @Override
    public HousekeeperListPresenter createPresenter() {
        return new HousekeeperListPresenter(this);
    }

    @Override
    public void showHousekeepers(HouseKeeperListBean bean) {
        // The list and the last-page flag are forwarded unchanged, so empty results and the end of
        // the list are handled by the base class.
        super.onDataLoaded(bean.getList(), bean.isIsLastPage());
    }
}
