/*
 * Connects the home screen layout to HomeFragment: it stores views into the fragment's fields and
 * gives most of them a click listener that calls the single onClicked method. Some views are only
 * stored (the title, banner, refresh layout and menu icons), some are stored and clickable, and
 * some entries near the end are only clickable, with no field. unbind nulls every stored field and
 * throws on a second call.
 */
package com.teltevex.talentservice.module.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.AutoTopNumberTextView;
import com.teltevex.talentservice.module.widget.CustomHomeMenuOneView;

/**
 * Holds the fragment only until unbind; the listeners keep their own reference through the final
 * constructor parameter.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the field or method
   * from the quoted text, and castView throws when the view found is not the expected class. The
   * fragment's field types must therefore match the views declared in the layout.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The title, banner and swipe refresh layout are stored without click listeners, so any
    // handling on them is set up by the fragment.
    target.mHomeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'mHomeTitleTv'", TextView.class);
    target.mHomeXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mHomeXBanner'", XBanner.class);
    target.mRefreshSrl = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshSrl'", SwipeRefreshLayout.class);
    // One local is reused for every lookup; each listener receives its view as the click argument,
    // so reusing this variable does not change which view a listener reports.
    View view;
    view = Utils.findRequiredView(source, R.id.hmov_up_coming, "field 'mUpComingView' and method 'onClicked'");
    target.mUpComingView = Utils.castView(view, R.id.hmov_up_coming, "field 'mUpComingView'", CustomHomeMenuOneView.class);
    // Every listener here calls the same onClicked, so the fragment has to branch on v.getId();
    // for example, tapping the up-coming menu passes that CustomHomeMenuOneView, whose id is
    // R.id.hmov_up_coming.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The message menu and the red dot below it are bound separately and reach onClicked with
    // different ids.
    view = Utils.findRequiredView(source, R.id.hmov_message, "field 'mMessageView' and method 'onClicked'");
    target.mMessageView = Utils.castView(view, R.id.hmov_message, "field 'mMessageView'", CustomHomeMenuOneView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The red dot image is clickable on its own, so a tap on it arrives as R.id.iv_message_red
    // rather than as the message menu's id.
    view = Utils.findRequiredView(source, R.id.iv_message_red, "field 'mMessageRedIv' and method 'onClicked'");
    target.mMessageRedIv = Utils.castView(view, R.id.iv_message_red, "field 'mMessageRedIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The today, this week and this month labels each get their own listener; onClicked tells
    // which range was tapped only by the view id.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTodayTv' and method 'onClicked'");
    target.mTodayTv = Utils.castView(view, R.id.tv_today, "field 'mTodayTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_week, "field 'mThisWeekTv' and method 'onClicked'");
    target.mThisWeekTv = Utils.castView(view, R.id.tv_this_week, "field 'mThisWeekTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_month, "field 'mThisMonthTv' and method 'onClicked'");
    target.mThisMonthTv = Utils.castView(view, R.id.tv_this_month, "field 'mThisMonthTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The three count views are cast to AutoTopNumberTextView and are clickable; castView fails at
    // bind time if the layout declares another class for them.
    view = Utils.findRequiredView(source, R.id.total_number_tv, "field 'mHouseKeeperNumberTv' and method 'onClicked'");
    target.mHouseKeeperNumberTv = Utils.castView(view, R.id.total_number_tv, "field 'mHouseKeeperNumberTv'", AutoTopNumberTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_number_tv, "field 'mCustomerNumberTv' and method 'onClicked'");
    target.mCustomerNumberTv = Utils.castView(view, R.id.customer_number_tv, "field 'mCustomerNumberTv'", AutoTopNumberTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_number_tv, "field 'mContractNumberTv' and method 'onClicked'");
    target.mContractNumberTv = Utils.castView(view, R.id.contract_number_tv, "field 'mContractNumberTv'", AutoTopNumberTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // From here most menu entries pair a clickable LinearLayout field with an ImageView field that
    // is stored without a listener.
    view = Utils.findRequiredView(source, R.id.ll_find_house_keeper, "field 'mFindHouseKeeperLl' and method 'onClicked'");
    target.mFindHouseKeeperLl = Utils.castView(view, R.id.ll_find_house_keeper, "field 'mFindHouseKeeperLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_to_fill_in_resume, "field 'mInvitationToFillInResumeLl' and method 'onClicked'");
    target.mInvitationToFillInResumeLl = Utils.castView(view, R.id.ll_invitation_to_fill_in_resume, "field 'mInvitationToFillInResumeLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // This icon is stored only, so any change to it, such as its image, is made by the fragment
    // through the field.
    target.mInvitationToFillInResumeIv = Utils.findRequiredViewAsType(source, R.id.iv_invitation_to_fill_in_resume, "field 'mInvitationToFillInResumeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_micro_web_site, "field 'mMicroWebSiteLl' and method 'onClicked'");
    target.mMicroWebSiteLl = Utils.castView(view, R.id.ll_micro_web_site, "field 'mMicroWebSiteLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Stored without a listener, like the other menu icons.
    target.mMicroWebSiteIv = Utils.findRequiredViewAsType(source, R.id.iv_micro_web_site, "field 'mMicroWebSiteIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_text_promotion, "field 'mHotTextPromotionLl' and method 'onClicked'");
    target.mHotTextPromotionLl = Utils.castView(view, R.id.ll_hot_text_promotion, "field 'mHotTextPromotionLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Same pattern as above: clickable container, then its icon stored just after it.
    view = Utils.findRequiredView(source, R.id.ll_self_filling_require, "field 'mSelfFillingRequireLl' and method 'onClicked'");
    target.mSelfFillingRequireLl = Utils.castView(view, R.id.ll_self_filling_require, "field 'mSelfFillingRequireLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mSelfFillingRequireIv = Utils.findRequiredViewAsType(source, R.id.iv_self_filling_require, "field 'mSelfFillingRequireIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_interview, "field 'mVideoInterviewLl' and method 'onClicked'");
    target.mVideoInterviewLl = Utils.castView(view, R.id.ll_video_interview, "field 'mVideoInterviewLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mVideoInterviewIv = Utils.findRequiredViewAsType(source, R.id.iv_video_interview, "field 'mVideoInterviewIv'", ImageView.class);
    // Each container's quoted text names both the field and onClicked, so a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_resume_manager, "field 'mResumeManagerLl' and method 'onClicked'");
    target.mResumeManagerLl = Utils.castView(view, R.id.ll_resume_manager, "field 'mResumeManagerLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mResumeManagerIv = Utils.findRequiredViewAsType(source, R.id.iv_resume_manager, "field 'mResumeManagerIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance_management, "field 'mInsuranceManagementLl' and method 'onClicked'");
    target.mInsuranceManagementLl = Utils.castView(view, R.id.ll_insurance_management, "field 'mInsuranceManagementLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mInsuranceManagementIv = Utils.findRequiredViewAsType(source, R.id.iv_insurance_management, "field 'mInsuranceManagementIv'", ImageView.class);
    // The credit enquiry container and icon follow the same container-then-icon order.
    view = Utils.findRequiredView(source, R.id.ll_credit_enquiry, "field 'mCreditEnquiryLl' and method 'onClicked'");
    target.mCreditEnquiryLl = Utils.castView(view, R.id.ll_credit_enquiry, "field 'mCreditEnquiryLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mCreditEnquiryIv = Utils.findRequiredViewAsType(source, R.id.iv_credit_enquiry, "field 'mCreditEnquiryIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_report_punishment, "field 'mReportPunishmentLl' and method 'onClicked'");
    target.mReportPunishmentLl = Utils.castView(view, R.id.ll_report_punishment, "field 'mReportPunishmentLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mReportPunishmentIv = Utils.findRequiredViewAsType(source, R.id.iv_report_punishment, "field 'mReportPunishmentIv'", ImageView.class);
    // The ll_door_pass container fills the field mAlveTixLl; its icon mAlveTixIv is bound after
    // the ll_train entry instead of right after its container, which has no effect because no
    // binding depends on another.
    view = Utils.findRequiredView(source, R.id.ll_door_pass, "field 'mAlveTixLl' and method 'onClicked'");
    target.mAlveTixLl = Utils.castView(view, R.id.ll_door_pass, "field 'mAlveTixLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // ll_train has no icon field of its own.
    view = Utils.findRequiredView(source, R.id.ll_train, "field 'mTrainTwoLineLl' and method 'onClicked'");
    target.mTrainTwoLineLl = Utils.castView(view, R.id.ll_train, "field 'mTrainTwoLineLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mAlveTixIv = Utils.findRequiredViewAsType(source, R.id.iv_door_pass, "field 'mAlveTixIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward_punishment, "field 'mRewardPunishmentLl' and method 'onClicked'");
    target.mRewardPunishmentLl = Utils.castView(view, R.id.ll_reward_punishment, "field 'mRewardPunishmentLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mRewardPunishmentIv = Utils.findRequiredViewAsType(source, R.id.iv_reward_punishment, "field 'mRewardPunishmentIv'", ImageView.class);
    // The settled-in, schedule, service project, qualifications, store, staff and classroom
    // entries are stored and clickable but have no icon fields.
    view = Utils.findRequiredView(source, R.id.ll_settled_in_ministry, "field 'mSettledInMinistry' and method 'onClicked'");
    target.mSettledInMinistry = Utils.castView(view, R.id.ll_settled_in_ministry, "field 'mSettledInMinistry'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule, "field 'mScheduleLl' and method 'onClicked'");
    target.mScheduleLl = Utils.castView(view, R.id.ll_schedule, "field 'mScheduleLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_project, "field 'mServiceProjectLl' and method 'onClicked'");
    target.mServiceProjectLl = Utils.castView(view, R.id.ll_service_project, "field 'mServiceProjectLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_qualifications, "field 'mEnterpriseQualificationsLl' and method 'onClicked'");
    target.mEnterpriseQualificationsLl = Utils.castView(view, R.id.ll_enterprise_qualifications, "field 'mEnterpriseQualificationsLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_manager, "field 'mStoreManagerLl' and method 'onClicked'");
    target.mStoreManagerLl = Utils.castView(view, R.id.ll_store_manager, "field 'mStoreManagerLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff_manager, "field 'mStaffManagerLl' and method 'onClicked'");
    target.mStaffManagerLl = Utils.castView(view, R.id.ll_staff_manager, "field 'mStaffManagerLl'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // This field has no Ll suffix but is still cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_cloud_class_room, "field 'mCloudClassRoom' and method 'onClicked'");
    target.mCloudClassRoom = Utils.castView(view, R.id.ll_cloud_class_room, "field 'mCloudClassRoom'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // From here views are only wired to onClicked and never stored, because the fragment has no
    // field for them; unbind therefore has nothing to clear for these.
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract_manger, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Like the entries around it, this one reaches the fragment only as a click carrying its id.
    view = Utils.findRequiredView(source, R.id.ll_independent_recruitment, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_mall, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The two add entries are click-only, like the contract and customer entries above.
    view = Utils.findRequiredView(source, R.id.ll_add_new_house_keeper, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_new_customer, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // This lookup uses a literal integer id instead of an R.id constant; it still throws if the
    // layout has no view with that id, and onClicked sees that same integer from getId().
    view = Utils.findRequiredView(source, 2131231235, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's stored view fields so they no longer point into the layout; the click
   * listeners stay set on the views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, in the same order, so a new stored view needs
    // a matching line here.
    target.mHomeTitleTv = null;
    target.mHomeXBanner = null;
    target.mRefreshSrl = null;
    target.mUpComingView = null;
    target.mMessageView = null;
    target.mMessageRedIv = null;
    target.mTodayTv = null;
    target.mThisWeekTv = null;
    target.mThisMonthTv = null;
    target.mHouseKeeperNumberTv = null;
    target.mCustomerNumberTv = null;
    target.mContractNumberTv = null;
    target.mFindHouseKeeperLl = null;
    target.mInvitationToFillInResumeLl = null;
    target.mInvitationToFillInResumeIv = null;
    target.mMicroWebSiteLl = null;
    target.mMicroWebSiteIv = null;
    target.mHotTextPromotionLl = null;
    target.mSelfFillingRequireLl = null;
    target.mSelfFillingRequireIv = null;
    target.mVideoInterviewLl = null;
    target.mVideoInterviewIv = null;
    target.mResumeManagerLl = null;
    target.mResumeManagerIv = null;
    target.mInsuranceManagementLl = null;
    target.mInsuranceManagementIv = null;
    target.mCreditEnquiryLl = null;
    target.mCreditEnquiryIv = null;
    target.mReportPunishmentLl = null;
    target.mReportPunishmentIv = null;
    // The door pass fields are cleared in the same order as they were bound, with the ll_train
    // field between them.
    target.mAlveTixLl = null;
    target.mTrainTwoLineLl = null;
    target.mAlveTixIv = null;
    target.mRewardPunishmentLl = null;
    target.mRewardPunishmentIv = null;
    target.mSettledInMinistry = null;
    target.mScheduleLl = null;
    target.mServiceProjectLl = null;
    target.mEnterpriseQualificationsLl = null;
    target.mStoreManagerLl = null;
    target.mStaffManagerLl = null;
    target.mCloudClassRoom = null;
  }
}
