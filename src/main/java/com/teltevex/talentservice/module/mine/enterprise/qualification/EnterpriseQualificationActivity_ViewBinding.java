/*
 * Connects the qualification activity's layout views to its public fields and sends clicks on the
 * license image and the submit button to its onClicked method. Each lookup uses the library's
 * required-view helpers, which fail when the id is absent, so the layout must contain every id
 * listed here. Both click listeners are ThrottleClickListener instances that forward from
 * onDebouncedClick instead of overriding onClick.
 */
package com.teltevex.talentservice.module.mine.enterprise.qualification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.talentservice.R;

import app.ui.ThrottleClickListener;
import butterknife.internal.Utils;

public class EnterpriseQualificationActivity_ViewBinding implements Unbinder {

    public EnterpriseQualificationActivity_ViewBinding(final EnterpriseQualificationActivity target, View source) {

        View view;
        // The description string passed with a lookup is used only in the error raised for a
        // missing view. The found view is reused to attach the listener before the variable is
        // reassigned by the next lookup.
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClicked'");
        target.ivLicense =  Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class );
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }});

        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicked'");
        target.btnSubmit =  Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class );
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClicked(v);
            }});

        // These views carry no click handler, so the typed lookup binds them directly.
        target.llRefuseReason =  Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class );
        target.ll_bottom_view = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'll_bottom_view'", LinearLayout.class );
        target.ll_top_dec = Utils.findRequiredViewAsType(source, R.id.ll_top_dec, "field 'll_top_dec'", LinearLayout.class );
        target.rlState =  Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class );
        target.iv_examine =  Utils.findRequiredViewAsType(source, R.id.iv_examine, "field 'iv_examine'", ImageView.class );
        target.tv_examine =  Utils.findRequiredViewAsType(source, R.id.tv_examine, "field 'tv_examine'", TextView.class );




        target.tvNameStar=Utils.findRequiredViewAsType(source, R.id.tv_name_star, "field 'tvNameStar'", TextView.class );
        target.tvNameTitle=Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class );
        target.tvNameShow=Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class );
        target.etNameContent=Utils.findRequiredViewAsType(source, R.id.et_name_content, "field 'etNameContent'", EditText.class );

        target.tvCodeStar=Utils.findRequiredViewAsType(source, R.id.tv_code_star, "field 'tvCodeStar'", TextView.class );
        target.tvCodeTitle=Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class );
        target.tvCodeShow=Utils.findRequiredViewAsType(source, R.id.tv_code_show, "field 'tvCodeShow'", TextView.class );
        target.etCodeContent=Utils.findRequiredViewAsType(source, R.id.et_code_content, "field 'etCodeContent'", EditText.class );
        // middleLine is declared as a plain View, so the untyped lookup needs no cast.
        target.middleLine=Utils.findRequiredView(source,R.id.middle_line,"field 'middleLine'");

    }

    /**
     * Nothing is cleared here: the fields and click listeners set in the constructor stay attached
     * to the target.
     */
    @Override
    public void unbind() {
    }

}
