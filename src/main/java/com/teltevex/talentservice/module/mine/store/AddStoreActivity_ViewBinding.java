/*
 * Fills AddStoreActivity's form fields by resource id and wires the area row and the submit button
 * to its onClicked method through debouncing listeners, which ignore a tap that arrives before the
 * previous one has been handled. The area row is both a field and a click target, so it is looked
 * up once and then cast to its widget type. The findRequired and cast helpers throw, naming the
 * field in the message, when a view is missing or has the wrong type.
 */
package com.teltevex.talentservice.module.mine.store;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

public class AddStoreActivity_ViewBinding implements Unbinder {
    public AddStoreActivity_ViewBinding(AddStoreActivity target, View source) {
        target.mAddStoreTimeArea = Utils.findRequiredViewAsType(source, 2131231334, "field 'mAddStoreTimeArea'", LinearLayout.class);
        target.mAddStoreTime = Utils.findRequiredViewAsType(source, 2131231958, "field 'mAddStoreTime'", TextView.class);
        target.mStoreAbbreviation = Utils.findRequiredViewAsType(source, 2131231074, "field 'mStoreAbbreviation'", EditText.class);
        target.mCustomerPhone = Utils.findRequiredViewAsType(source, 2131231047, "field 'mCustomerPhone'", EditText.class);
        // A single lookup serves both the field binding and the click listener, so both refer to
        // the same view instance.
        View provinceView = Utils.findRequiredView(source, 2131230832, "field 'mProvinceCityDistinct' and method 'onClicked'");
        target.mProvinceCityDistinct = Utils.castView(provinceView, 2131230832, "field 'mProvinceCityDistinct'", AutoAddCustomerItemView.class);
        provinceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        target.mDetailAddress = Utils.findRequiredViewAsType(source, 2131231048, "field 'mDetailAddress'", EditText.class);
        // The submit button has no field; it exists only to call onClicked.
        View submitView = Utils.findRequiredView(source, 2131232253, "method 'onClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
