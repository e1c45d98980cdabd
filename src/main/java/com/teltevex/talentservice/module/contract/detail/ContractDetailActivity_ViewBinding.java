/*
 * Binds the detail screen's views by id into the activity's fields and sends clicks on five of
 * them to onButtonClick. Each lookup uses findRequiredView, which throws when the layout lacks the
 * id. Each listener is a DebouncingOnClickListener, which ignores repeat clicks until a posted
 * reset runs.
 */
package com.teltevex.talentservice.module.contract.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.utils.topitemselector.MTopSelectorController;

public class ContractDetailActivity_ViewBinding implements Unbinder {
    /**
     * Once this returns, every field read by initData and onButtonClick is set from the given root
     * view.
     */
    public ContractDetailActivity_ViewBinding(ContractDetailActivity ContractDetailActivity, View view) {
        // The selector and pager are only looked up; they get no click handler here.
        ContractDetailActivity.topSelector = Utils.findRequiredViewAsType(view, R.id.top_selector, "field 'topSelector'", MTopSelectorController.class);
        ContractDetailActivity.ContractInfoViewpager = Utils.findRequiredViewAsType(view, R.id.contract_info_viewpager, "field 'ContractInfoViewpager'", ViewPager.class);
        // Each view is found once, cast into its field and given a listener; onButtonClick
        // receives the clicked view, whose id picks the switch case.
        View view2 = Utils.findRequiredView(view, R.id.btn_more, "field 'btnMore' and method 'onButtonClick'");
        ContractDetailActivity.btnMore = Utils.castView(view2, R.id.btn_more, "field 'btnMore'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ContractDetailActivity.onButtonClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_modify_state, "field 'tvModifyState' and method 'onButtonClick'");
        ContractDetailActivity.tvModifyState = Utils.castView(view3, R.id.tv_modify_state, "field 'tvModifyState'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ContractDetailActivity.onButtonClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_modify_contract, "field 'tvModifyContract' and method 'onButtonClick'");
        ContractDetailActivity.tvModifyContract = Utils.castView(view4, R.id.tv_modify_contract, "field 'tvModifyContract'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ContractDetailActivity.onButtonClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.btn_modify_contract_type, "field 'signElectronicContract' and method 'onButtonClick'");
        ContractDetailActivity.signElectronicContract = Utils.castView(view5, R.id.btn_modify_contract_type, "field 'signElectronicContract'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ContractDetailActivity.onButtonClick(view);
            }
        });
        // iv_back has no field; it is only wired to onButtonClick, whose iv_back case finishes the
        // activity.
        Utils.findRequiredView(view, R.id.iv_back, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ContractDetailActivity.onButtonClick(view);
            }
        });
    }

    /**
     * Leaves every bound field and click listener as set.
     */
    @Override
    public void unbind() {
    }
}
