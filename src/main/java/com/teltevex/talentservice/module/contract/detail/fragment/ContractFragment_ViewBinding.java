/*
 * Connects a ContractFragment to its inflated layout. The constructor looks up every bound view id
 * in source, checks the view's type and assigns it to the matching public field. It then wires the
 * explanation row's clicks to onButtonClick. It must run before the fragment touches any of those
 * fields, which stay null until then, and unbind leaves every field and listener as they are.
 */
package com.teltevex.talentservice.module.contract.detail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;

public class ContractFragment_ViewBinding implements Unbinder {
    /**
     * This method is empty, so the fragment keeps its references to the views and the click
     * listener after the call.
     */
    @Override
    public void unbind() {

    }

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from source or its view has another
     * type, and the quoted text names the field in that error. A layout lacking any of these ids
     * therefore fails here rather than later with a null field.
     */
    public ContractFragment_ViewBinding(ContractFragment target, View source) {
        target.llPersonnelInfo = Utils.findRequiredViewAsType(source, R.id.llPersonnelInfo, "field 'llPersonnelInfo'", LinearLayout.class);
        target.mPhotoImgRv = Utils.findRequiredViewAsType(source, R.id.mPhotoImgRv, "field 'mPhotoImgRv'", RecyclerView.class);
        target.createNameTime = Utils.findRequiredViewAsType(source, R.id.createNameTime, "field 'createNameTime'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", AutoDetailHorizontalView.class);
        target.tvHouseKeeperName = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeperName, "field 'tvHouseKeeperName'", AutoDetailHorizontalView.class);
        target.tvCustomerTel = Utils.findRequiredViewAsType(source, R.id.tvCustomerTel, "field 'tvCustomerTel'", AutoDetailHorizontalView.class);
        target.tvContractStyle = Utils.findRequiredViewAsType(source, R.id.tvContractStyle, "field 'tvContractStyle'", AutoDetailHorizontalView.class);
        target.tvContractDate = Utils.findRequiredViewAsType(source, R.id.tvContractDate, "field 'tvContractDate'", AutoDetailHorizontalView.class);
        target.tvHouseKeeperPay = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeperPay, "field 'tvHouseKeeperPay'", AutoDetailHorizontalView.class);
        target.tvCustomerPay = Utils.findRequiredViewAsType(source, R.id.tvCustomerPay, "field 'tvCustomerPay'", AutoDetailHorizontalView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", AutoDetailHorizontalView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", AutoDetailHorizontalView.class);
        target.tvScheduledBalance = Utils.findRequiredViewAsType(source, R.id.tvScheduledBalance, "field 'tvScheduledBalance'", AutoDetailHorizontalView.class);
        target.tvAccommodation = Utils.findRequiredViewAsType(source, R.id.tvAccommodation, "field 'tvAccommodation'", AutoDetailHorizontalView.class);
        target.tvPayrollDate = Utils.findRequiredViewAsType(source, R.id.tvPayrollDate, "field 'tvPayrollDate'", AutoDetailHorizontalView.class);
        target.tvHousekeepingServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_housekeeping_service_fee, "field 'tvHousekeepingServiceFee'",
                AutoDetailHorizontalView.class);
        target.tvHouseKeeperWorksDays = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeperWorksDays, "field 'tvHouseKeeperWorksDays'",
                AutoDetailHorizontalView.class);
        target.tvExpectedDateChildbirth = Utils.findRequiredViewAsType(source, R.id.tvExpectedDateChildbirth, "field 'tvExpectedDateChildbirth'",
                AutoDetailHorizontalView.class);
        target.tvCustomTerms = Utils.findRequiredViewAsType(source, R.id.tvCustomTerms, "field 'tvCustomTerms'", AutoDetailHorizontalView.class);
        target.contractBasicInfoLl = Utils.findRequiredViewAsType(source, R.id.contractBasicInfoLl, "field 'contractBasicInfoLl'", LinearLayout.class);
        // Looked up as a plain View first, because the same view is both cast into the field and
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_contract_info_explain, "field 'llContractInfoExplain' and method 'onButtonClick'");
        target.llContractInfoExplain = Utils.castView(view, R.id.ll_contract_info_explain, "field 'llContractInfoExplain'", LinearLayout.class);
        // DebouncingOnClickListener filters rapid repeat taps, then forwards the tapped view so
        // onButtonClick can check its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
        target.rlContractExplain = Utils.findRequiredViewAsType(source, R.id.rl_contract_explain, "field 'rlContractExplain'", RelativeLayout.class);
        target.tvContractExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_contract_explain_content, "field 'tvContractExplainContent'", TextView.class);
        target.addSignContractList = Utils.findRequiredViewAsType(source, R.id.addSignContractList, "field 'addSignContractList'", RecyclerView.class);
    }
}
