/*
 * Shows a customer's follow records as a vertical list, or an empty placeholder in its place,
 * inside a lazily loaded fragment. lazyLoad builds the adapter and attaches it to flowRecordList.
 * showRecords and showEmpty then switch which of the two views is visible, so showRecords depends
 * on lazyLoad having run first, because adapter is null until then. getInstance hands out one
 * shared instance held through a SoftReference and creates a replacement only after the garbage
 * collector has cleared it.
 */
package com.teltevex.talentservice.module.customer.detail.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.customer.adapter.CustomerFollowAdapter;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CustomerFollowRecordListDtosBean;

import app.ui.base2.LazyLoadFragment;
import app.ui.base2.Presenter;

import java.lang.ref.SoftReference;
import java.util.List;

public class FollowRecordsFragment extends LazyLoadFragment {

    @BindView(R.id.flowRecordList)
    public RecyclerView flowRecordList;

    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;

    public CustomerFollowAdapter adapter;

    /**
     * Every caller gets the same instance while the soft reference holds it. A new instance is
     * created once the reference has been cleared.
     */
    public static FollowRecordsFragment getInstance() {
        FollowRecordsFragment fragment = (FollowRecordsFragment) FollowRecordsFragmentHolder.getInstanceReference().get();
        if (fragment == null) {
            fragment = new FollowRecordsFragment();
            FollowRecordsFragmentHolder.instance = new SoftReference<>(fragment);
        }
        return fragment;
    }

    public static class FollowRecordsFragmentHolder {
        /**
         * Initialised eagerly: the first access to the holder class already creates one fragment,
         * before getInstance ever checks it.
         */
        public static SoftReference<FollowRecordsFragment> instance = new SoftReference<>(new FollowRecordsFragment());

        /**
         * Returned as a raw SoftReference, so getInstance has to cast what get() yields.
         */
        public static SoftReference getInstanceReference() {
            return instance;
        }
    }

    @Override
    public void lazyLoad() {
        // Starts with no data; rows arrive later through showRecords.
        adapter = new CustomerFollowAdapter(null);
        flowRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        flowRecordList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 点击条目不做处理
            }
        });
    }

    /**
     * Nothing here checks datas or status for null; both go straight to the adapter, and the
     * status is handed over after the rows are replaced.
     */
    public void showRecords(List<CustomerFollowRecordListDtosBean> datas, Integer status) {
        listEmptyView.setVisibility(View.GONE);
        flowRecordList.setVisibility(View.VISIBLE);
        adapter.setNewData(datas);
        adapter.refreshStatus(status);
    }

    public void showEmpty() {
        flowRecordList.setVisibility(View.GONE);
        listEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public Presenter createPresenter() {
        // Returns no presenter; in this class the fragment makes no requests of its own and only
        // shows data pushed in by its caller.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131427545;
    }
}
