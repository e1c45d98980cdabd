/*
 * Shows a customer's contract records as a grouped list: each contract is a group row and its
 * replacement entries are its child rows. initExtras reads the customer id from the hosting
 * CustomerDetailActivity, registers for EventBus and builds the adapter. lazyLoad and each
 * RefreshContractRecordList event ask the presenter to load contracts, and the presenter replies
 * through showContractRecords or showError. One shared fragment is kept behind a soft reference
 * and handed out by getInstance.
 */
package com.teltevex.talentservice.module.customer.detail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractRecordListBean;
import com.teltevex.talentservice.bean.ContractRecordReplacementListItemBean;
import com.teltevex.talentservice.bean.event.RefreshContractRecordList;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;

import app.contract.holder.ContractRecordHolder;
import app.contract.holder.ReplacementRecordHolder;
import app.presenter.ContractRecordPresenter;
import app.view.ContractRecordView;
import app.util.ToastUtils;
import app.ui.base2.LazyLoadFragment;

import java.lang.ref.SoftReference;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import org.greenrobot.eventbus.EventBus;
import com.githang.groundrecycleradapter.OnGroupClickListener;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 合同流转记录片段，使用单例的对象
 */
public class ContractRecordFragment extends LazyLoadFragment<ContractRecordPresenter> implements ContractRecordView {

    @BindView(R.id.mListRv)
    public RecyclerView mListRv;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    /**
     * Created in initExtras with no data; its groups are filled only by update in
     * showContractRecords.
     */
    public GroupRecyclerAdapter<ContractRecordListBean, ContractRecordHolder, ReplacementRecordHolder> adapter;

    public String customerId;

    //保存当前实例
    public static class InstanceHolder {
        /**
         * Creates the first shared fragment when the holder class loads. Because the reference is
         * soft, the garbage collector may clear it under memory pressure.
         */
        public static SoftReference<ContractRecordFragment> instance = new SoftReference<>(new ContractRecordFragment());

        public static SoftReference getInstance() {
            return instance;
        }
    }

    /**
     * Returns the shared instance, creating a new one if the soft reference has been cleared.
     */
    public static ContractRecordFragment getInstance() {
        ContractRecordFragment fragment;
        // Checking the reference and replacing it under one lock means concurrent callers who find
        // it cleared do not each create their own fragment.
        synchronized (InstanceHolder.class) {
            fragment = (ContractRecordFragment) InstanceHolder.getInstance().get();
            if (fragment == null) {
                fragment = new ContractRecordFragment();
                InstanceHolder.instance = new SoftReference<>(fragment);
            }
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427545;
    }

    @Override
    public void initExtras(Bundle extrasBundle) {
        super.initExtras(extrasBundle);

        // Checking isRegistered first means register runs only once, even if initExtras is called again. This pairs
        // with unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The host must be a CustomerDetailActivity, or the cast throws. The id is read once here
        // and used by every later load.
        customerId = ((CustomerDetailActivity)getActivity()).customerId;

        mListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建分组列表的Adapter
        adapter = new GroupRecyclerAdapter<ContractRecordListBean, ContractRecordHolder, ReplacementRecordHolder>(null) {
            @Override
            public int getChildCount(ContractRecordListBean group) {
                // A group's child rows are its contract user list, so this list must not be null.
                return group.getContractUserDtoList().size();
            }


            @Override
            public ContractRecordHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new ContractRecordHolder(LayoutInflater.from(parent.getContext()).inflate(2131427426, parent, false));
            }

            @Override
            public ReplacementRecordHolder onCreateChildViewHolder(ViewGroup parent) {
                return new ReplacementRecordHolder(LayoutInflater.from(parent.getContext()).inflate(2131427427, parent, false));
            }

            @Override
            public void onBindGroupViewHolder(ContractRecordHolder holder, int groupPosition) {
                // Passes the total group count and this group's index to the holder along with the
                // data.
                holder.bind(getGroup(groupPosition), adapter.getGroupCount(), groupPosition);
            }

            @Override
            public void onBindChildViewHolder(ReplacementRecordHolder holder, int groupPosition, int childPosition) {
                // Each child entry is cast to the replacement item type and bound with its index
                // and the size of its list.
                holder.bind((ContractRecordReplacementListItemBean) getGroup(groupPosition).getContractUserDtoList().get(childPosition),getGroup(groupPosition).getContractUserDtoList().size()
                        ,childPosition);
            }
        };
        mListRv.setAdapter(adapter);

        //设置点击监听
        adapter.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public void onGroupItemClick(View view, int groupPosition) {
                // Opens contract detail for the tapped group, passing its id converted to text
                // along with its uuid.
                ContractDetailActivity.start(getActivity(),adapter.getGroup(groupPosition).getId()+"",
                        adapter.getGroup(groupPosition).getUuid());
            }
        });
    }

    /**
     * 显示错误
     *
     * @param errorMsg 错误信息
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShortToast(errorMsg);
    }

    @Override
    public void showContractRecords(List<ContractRecordListBean> list) {
        // On a null or empty result the adapter is not updated, so earlier groups stay in it but
        // the list is hidden behind the empty view.
        if (list != null && list.size() > 0) {
            listEmptyView.setVisibility(View.GONE);
            mListRv.setVisibility(View.VISIBLE);

            adapter.update(list);  //传递本页的合同数据
        } else {
            listEmptyView.setVisibility(View.VISIBLE);
            mListRv.setVisibility(View.GONE);
        }
    }

    /**
     * 懒加载
     **/
    @Override
    public void lazyLoad() {
        // First load, run when the fragment's lazy loading fires, using the id captured in
        // initExtras.
        presenter.loadContracts(customerId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call made in initExtras.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ContractRecordPresenter createPresenter() {
        return new ContractRecordPresenter(this);
    }

    /**
     * MAIN thread mode runs the reload on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshContractRecordList event) {
        //收到合同相关的页面的刷新，就刷新合同列表
        presenter.loadContracts(customerId);
    }

}
