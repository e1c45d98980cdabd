/*
 * Binds the activity's tab-strip and pager fields by looking up their required views by id under
 * the given root view.
 */
package com.teltevex.talentservice.module.housekeeper.add;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltevex.talentservice.R;

public class AddHouseKeeperActivity_ViewBinding implements Unbinder {

    public AddHouseKeeperActivity_ViewBinding(AddHouseKeeperActivity target, View source) {
        target.mHouseKeeperStl = Utils.findRequiredViewAsType(source, R.id.stl_house_keeper, "field 'mHouseKeeperStl'", SlidingTabLayout.class);
        target.mHouseKeeperVp = Utils.findRequiredViewAsType(source, R.id.vp_house_keeper, "field 'mHouseKeeperVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
