/*
 * Shows a replacement contract's personnel header and a list of pay records. initExtras creates
 * the header helper and the pay-record adapter, so setPayRecords and bindContractDetail need it to
 * have run first. bindContractDetail only fills the header.
 */
package com.teltevex.talentservice.module.contract.detail.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.bean.ContractUserCostBean;

import contract.adapter.ContractUserGroupAdapter;
import contract.view.ContractDetailHeader;
import app.ui.base2.BaseFragment;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ReplacementFragment extends BaseFragment {


    @BindView(R.id.payRecordList)
    public RecyclerView payRecordList;
    /**
     * Null until initExtras; setPayRecords replaces its items.
     */
    public ContractUserGroupAdapter payRecordAdapter;


    @BindView(R.id.llPersonnelInfo)
    public LinearLayout llPersonnelInfo;
    public ContractDetailHeader personnelInfoHelper;


    /**
     * A new fragment for each detail screen, since a fragment can belong to one activity only.
     */
    public static ReplacementFragment getInstance() {
        return new ReplacementFragment();
    }

    public void setPayRecords(List<ContractUserCostBean> records) {
        // setList replaces the items, and the notifyDataSetChanged after it redraws every row.
        payRecordAdapter.setList(records);
        payRecordAdapter.notifyDataSetChanged();
    }
    @Override
    public void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        personnelInfoHelper = new ContractDetailHeader(getActivity(), llPersonnelInfo);
        payRecordAdapter = new ContractUserGroupAdapter(getContext(), null);
        payRecordList.setAdapter(payRecordAdapter);

        // These settings keep the list from scrolling or taking focus on its own, so it sits
        // inside the surrounding scrolling layout instead.
        payRecordList.setNestedScrollingEnabled(false);
        payRecordList.setHasFixedSize(true);
        payRecordList.setFocusable(false);
        payRecordList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.contract_fragment_replacement_card;
    }

    @SuppressLint("SetTextI18n")
    public void bindContractDetail(ContractDetailBean contractDetailBean) {
        personnelInfoHelper.bindDetail(contractDetailBean);
    }

}
