/*
 * Looks up the tab strip and the ViewPager of ContractTemplateActivity by id and assigns them to
 * its public fields.
 */
package com.teltevex.talentservice.module.contract.template;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltevex.talentservice.R;

public class ContractTemplateActivity_ViewBinding implements Unbinder {

    public ContractTemplateActivity_ViewBinding(ContractTemplateActivity target, View source) {
        // Both lookups are required, so a layout without either id fails at bind time with the
        // field name in the message.
        target.mHouseKeeperStl = Utils.findRequiredViewAsType(source, R.id.home_orders_stl, "field 'mHouseKeeperStl'", SlidingTabLayout.class);
        target.mContractTemplateVp = Utils.findRequiredViewAsType(source, R.id.contract_template_vp, "field 'mContractTemplateVp'", ViewPager.class);
    }

    @Override
    public void unbind() {

    }
}
