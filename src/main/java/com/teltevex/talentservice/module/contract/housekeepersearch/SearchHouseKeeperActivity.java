/*
 * Searches housekeepers by name or phone and returns the one the user picks to the calling
 * activity. start() opens this screen for a result with request code 10000. initData creates the
 * list adapter, wires the row-child tap handler and asks for an initial page through
 * fetchPage(true). Each fetch reaches loadData, which builds the query map and asks the presenter
 * for the current page. The presenter answers through showHouseKeepers, and a picked row's id,
 * name and phone travel back in the result Intent before the screen finishes.
 */
package com.teltevex.talentservice.module.contract.housekeepersearch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HouseKeeperListBean;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.module.base.BaseSearchActivity;

import app.housekeeper.HouseKeeperListAdapter;
import app.housekeeper.HouseKeeperListPresenter;
import app.housekeeper.HouseKeeperListView;
import app.util.ToastUtils;

import java.util.HashMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**搜索合同家政员界面*/
public class SearchHouseKeeperActivity extends BaseSearchActivity<HouseKeeperListPresenter> implements HouseKeeperListView {

    /**
     * Assigned in initData and returned as-is by createAdapter, so it is null until initData runs.
     */
    public HouseKeeperListAdapter houseKeeperAdapter;

    public static void start(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity,SearchHouseKeeperActivity.class);
        // The caller receives the picked housekeeper in its onActivityResult under request code
        // 10000.
        activity.startActivityForResult(intent,10000);
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Sent on every query, whether or not a search term was typed.
        params.put("orderByFlag", "2");
        // An empty search box adds no nameOrphone key, so the query then carries orderByFlag
        // alone.
        if (!TextUtils.isEmpty(getSearchEditText().getText().toString())) {
            params.put("nameOrphone", getSearchEditText().getText().toString());
        }
        // page is the base class's counter, and the answer arrives in showHouseKeepers.
        presenter.loadHouseKeepers(page, params);
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void detachView() {
    }

    @Override
    public HouseKeeperListAdapter createAdapter() {
        return houseKeeperAdapter;
    }

    @Override
    public HouseKeeperListPresenter createPresenter() {
        return new HouseKeeperListPresenter(this);
    }

    @Override
    public void showHouseKeepers(HouseKeeperListBean bean) {
        // Forwards the page's rows and its last-page flag to onDataLoaded in the base class.
        super.onDataLoaded(bean.getList(),bean.isIsLastPage());
    }

    @Override
    public void initData(Intent intent) {
        // Must come before super.initData, because createAdapter only returns this field.
        houseKeeperAdapter = new HouseKeeperListAdapter(this, null);
        super.initData(intent);
        getSearchEditText().setHint(getString(R.string.hint_search_house_keeper));
        houseKeeperAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on the manage_relative child pick a housekeeper; taps on other child
                // views do nothing.
                if (view.getId() == R.id.manage_relative) {
                    HouseKeeperListItemBean bean = (HouseKeeperListItemBean) adapter.getData().get(position);
                    // A housekeeper without an ID card number is refused with a toast, and the
                    // screen stays open.
                    if (TextUtils.isEmpty(bean.getIdCard())) {
                        ToastUtils.showShortToast("请完善家政员简历信息");
                        return;
                    }
                    Intent intent = new Intent();
                    // The id is concatenated with an empty string, so it is stored as a String
                    // extra.
                    intent.putExtra("house_keeper_id", bean.getId() + "");
                    intent.putExtra("house_keeper_name", bean.getName());
                    intent.putExtra("house_keeper_phone", bean.getPhone());
                    // RESULT_OK and the three extras are delivered to the activity that called
                    // start().
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Requests a page right after setup, so the list fills before any search text is entered.
        fetchPage(true);
    }
}
