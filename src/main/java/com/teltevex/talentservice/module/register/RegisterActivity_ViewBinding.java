/*
 * Binds RegisterActivity to its layout. It looks up each required view by id, casts it to the
 * field's type, and routes clicks on the store location, send-verify and iv_back views to
 * onButtonClick through debouncing listeners. A missing or mistyped view throws during
 * construction, naming the field or method in the message.
 */
package com.teltevex.talentservice.module.register;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        target.tvCompanyName = (AutoEditInputHorizontalView) Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", AutoEditInputHorizontalView.class);
        target.tvAdministratorsName = (AutoEditInputHorizontalView) Utils.findRequiredViewAsType(source, R.id.tv_administrators_name, "field 'tvAdministratorsName'", AutoEditInputHorizontalView.class);
        target.tvPhoneNum = (AutoEditInputHorizontalView) Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", AutoEditInputHorizontalView.class);
        target.tvVerificationCode = (AutoEditInputHorizontalView) Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", AutoEditInputHorizontalView.class);
        target.tvHouseNumber = (AutoEditInputHorizontalView) Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvHouseNumber'", AutoEditInputHorizontalView.class);
        // One lookup serves both the field and the click listener, so the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_store_location, "field 'tvStoreLocation' and method 'onButtonClick'");
        target.tvStoreLocation = (AutoAddCustomerItemView) Utils.castView(view, R.id.tv_store_location, "field 'tvStoreLocation'", AutoAddCustomerItemView.class);
        // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
        // thread. A fast double tap therefore reaches onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        // The same view variable is reused for each clickable view; every listener captures its
        // own view through the click argument.
        view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'onButtonClick'");
        target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.rlRegisterFirst = Utils.findRequiredViewAsType(source, R.id.rl_register_first, "field 'rlRegisterFirst'", RelativeLayout.class);
        // Both steps are bound as ViewStub objects; the activity inflates them later, on demand.
        target.rlRegisterSecond = Utils.findRequiredViewAsType(source, R.id.rl_register_second, "field 'rlRegisterSecond'", ViewStub.class);
        target.rlRegisterFinish = Utils.findRequiredViewAsType(source, R.id.rl_register_finish, "field 'rlRegisterFinish'", ViewStub.class);
        target.llTopRefuse = Utils.findRequiredViewAsType(source, R.id.ll_top_refuse, "field 'llTopRefuse'", LinearLayout.class);
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
        // iv_back has no field, only the click route into onButtonClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    /**
     * Nothing is released here: fields and listeners stay set after unbind.
     */
    public void unbind() {
    }
}
