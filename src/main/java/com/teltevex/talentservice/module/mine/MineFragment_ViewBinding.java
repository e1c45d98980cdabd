/*
 * Connects MineFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it on
 * the fragment, then attaches a debouncing listener that forwards to onClicked for each of the
 * thirteen ids in the fragment's click list. unbind later drops the fragment reference and nulls
 * its twelve view fields, and it may run only once per binding.
 */
package com.teltevex.talentservice.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.domestic.evaluate.widget.CircularImage;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The lookup fails with an error naming the field, taken from the description string, when
        // the id is absent from source or the view has another type.
        target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.mHeadImgIv, "field 'mHeadImgIv'", CircularImage.class);
        target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.mStoreNameTv, "field 'mStoreNameTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        // Views that are both a field and a click target are looked up once with findRequiredView.
        // The result is then cast for the field and reused to attach the listener.
        View view = Utils.findRequiredView(source, R.id.mEnterpriseQualificationsLl, "field 'mEnterpriseQualificationsLl' and method 'onClicked'");
        target.mEnterpriseQualificationsLl = Utils.castView(view, R.id.mEnterpriseQualificationsLl, "field 'mEnterpriseQualificationsLl'", RelativeLayout.class);
        // DebouncingOnClickListener ignores clicks that come right after one it has just passed
        // on, so a quick double tap reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        // Plain fields get no listener, so the variable view is left pointing at the last click
        // target.
        target.mAccountBalanceAreaBgLl = Utils.findRequiredViewAsType(source, R.id.mAccountBalanceAreaBgLl, "field 'mAccountBalanceAreaBgLl'", LinearLayout.class);
        target.mAccountBalanceAreaLl = Utils.findRequiredViewAsType(source, R.id.mAccountBalanceAreaLl, "field 'mAccountBalanceAreaLl'", LinearLayout.class);
        target.mAccountBalanceTv = Utils.findRequiredViewAsType(source, R.id.mAccountBalanceTv, "field 'mAccountBalanceTv'", TextView.class);
        target.mItemTopViewTv = Utils.findRequiredViewAsType(source, R.id.mItemTopViewTv, "field 'mItemTopViewTv'", TextView.class);
        target.mStoreStaffManagerAreaLl = Utils.findRequiredViewAsType(source, R.id.mStoreStaffManagerAreaLl, "field 'mStoreStaffManagerAreaLl'", LinearLayout.class);
        // Same two-step pattern as the qualifications row, reusing the one view variable.
        view = Utils.findRequiredView(source, R.id.mStaffManagerLl, "field 'mStaffManagerLl' and method 'onClicked'");
        target.mStaffManagerLl = Utils.castView(view, R.id.mStaffManagerLl, "field 'mStaffManagerLl'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        target.mVersionNameTv = Utils.findRequiredViewAsType(source, R.id.mVersionNameTv, "field 'mVersionNameTv'", TextView.class);
        target.mVersionInfoRed = Utils.findRequiredViewAsType(source, R.id.mVersionInfoRed, "field 'mVersionInfoRed'", ImageView.class);
        // Click-only ids have no field on the fragment. The view variable is reused, and only a
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.mVersionNameLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.mFeedbackLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.electronicSignatureDesLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSettingLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        // This row and the ones after it are gated in onClicked by certification, except
        // mClearLocalDataLl and commonProblemsLl. The binding itself treats them all alike.
        view = Utils.findRequiredView(source, R.id.mTalentServiceContractsLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPushSettingLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEnquiryOfferRuleSettingLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.mStoreListLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.mServiceProjectLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        view = Utils.findRequiredView(source, R.id.commonProblemsLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
        // Last of the thirteen click targets. All of them forward the clicked view, so onClicked
        // tells them apart by id.
        view = Utils.findRequiredView(source, R.id.mClearLocalDataLl, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInfo) {
                target.onClicked(clickInfo);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind fails fast with an exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a later call sees null and
        // throws.
        this.target = null;

        // Only the fields are nulled. The click listeners set in the constructor stay on their
        // views and still refer to the fragment.
        target.mHeadImgIv = null;
        target.mStoreNameTv = null;
        target.mNameTv = null;
        target.mEnterpriseQualificationsLl = null;
        target.mAccountBalanceAreaBgLl = null;
        target.mAccountBalanceAreaLl = null;
        target.mAccountBalanceTv = null;
        target.mItemTopViewTv = null;
        target.mStoreStaffManagerAreaLl = null;
        target.mStaffManagerLl = null;
        target.mVersionNameTv = null;
        target.mVersionInfoRed = null;
    }
}
