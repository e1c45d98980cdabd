/*
 * Connects the views of the housekeeper detail layout to fields of HouseKeeperDetailActivity, and
 * sends clicks on seven of those views to the activity's single onButtonClick method. All the work
 * happens in the constructor, which looks up each id under the given root view, so that root must
 * already hold the inflated layout. A required lookup fails when its id is missing, and a typed
 * lookup also fails when the view has another class. The quoted string passed with each lookup
 * names the field or method that needed it, so that failure points at the right member.
 */
package com.teltevex.talentservice.module.housekeeper.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.module.widget.AutoDomesticDetailLineView;
import com.teltevex.talentservice.module.widget.AutoDomesticDetailTitleView;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

/**
 * Keeps no reference to the activity or to any view after the constructor returns. The only
 * results are the assignments into the activity's fields and the listeners attached to the views.
 */
public class HouseKeeperDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity parameter is final so that every anonymous listener below can capture it. Every
     * id is looked up under the same root view.
     */
    public HouseKeeperDetailActivity_ViewBinding(final HouseKeeperDetailActivity activity, View view) {
        activity.rvLiveRequire = Utils.findRequiredViewAsType(view, R.id.rv_live_status, "field 'rvLiveRequire'", ImageView.class);
        activity.ivHeaderImg = Utils.findRequiredViewAsType(view, R.id.iv_header_img, "field 'ivHeaderImg'", RoundImageView.class);
        activity.tvWorkStatus = Utils.findRequiredViewAsType(view, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
        activity.tvResumeCompletion = Utils.findRequiredViewAsType(view, R.id.tv_resume_completion, "field 'tvResumeCompletion'", TextView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
        // lineAge and lineExperience are fetched with the untyped lookup and are not cast. Any
        // view class at those ids satisfies them, as long as the id exists.
        activity.lineAge = Utils.findRequiredView(view, R.id.line_age, "field 'lineAge'");
        activity.tvExperience = Utils.findRequiredViewAsType(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        activity.lineExperience = Utils.findRequiredView(view, R.id.line_experience, "field 'lineExperience'");
        activity.tvNativePlace = Utils.findRequiredViewAsType(view, R.id.tv_native_place, "field 'tvNativePlace'", TextView.class);
        // From here on the detail rows are typed as AutoDomesticDetailLineView.
        // findRequiredViewAsType casts each result, so an element of another class at one of these
        // ids makes the constructor throw.
        activity.tvType = Utils.findRequiredViewAsType(view, R.id.tv_detail_type, "field 'tvType'", AutoDomesticDetailLineView.class);
        activity.tvNationalityNativePlace = Utils.findRequiredViewAsType(view, R.id.tv_nationality_native_place, "field 'tvNationalityNativePlace'", AutoDomesticDetailLineView.class);
        activity.tv_Language = Utils.findRequiredViewAsType(view, R.id.tv_domestic_Language, "field 'tv_Language'", AutoDomesticDetailLineView.class);
        activity.tvEducation = Utils.findRequiredViewAsType(view, R.id.tv_education, "field 'tvEducation'", AutoDomesticDetailLineView.class);
        activity.tvMaritalStatus = Utils.findRequiredViewAsType(view, R.id.tv_marital_status, "field 'tvMaritalStatus'", AutoDomesticDetailLineView.class);
        activity.tvWorkExperience = Utils.findRequiredViewAsType(view, R.id.tv_work_experience, "field 'tvWorkExperience'", AutoDomesticDetailLineView.class);
        activity.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", AutoDomesticDetailLineView.class);
        activity.tvLiveStatus = Utils.findRequiredViewAsType(view, R.id.tv_live_status, "field 'tvLiveStatus'", AutoDomesticDetailLineView.class);
        activity.tvCardID = Utils.findRequiredViewAsType(view, R.id.tv_cardID, "field 'tvCardID'", AutoDomesticDetailLineView.class);
        activity.tvZodiac = Utils.findRequiredViewAsType(view, R.id.tv_zodiac, "field 'tvZodiac'", AutoDomesticDetailLineView.class);
        activity.tvConstellation = Utils.findRequiredViewAsType(view, R.id.tv_constellation, "field 'tvConstellation'", AutoDomesticDetailLineView.class);
        activity.tvHeight = Utils.findRequiredViewAsType(view, R.id.tv_height, "field 'tvHeight'", AutoDomesticDetailLineView.class);
        activity.tvWeight = Utils.findRequiredViewAsType(view, R.id.tv_weight, "field 'tvWeight'", AutoDomesticDetailLineView.class);
        activity.tvBloodType = Utils.findRequiredViewAsType(view, R.id.tv_blood_type, "field 'tvBloodType'", AutoDomesticDetailLineView.class);
        activity.tvReligiousBelief = Utils.findRequiredViewAsType(view, R.id.tv_religious_belief, "field 'tvReligiousBelief'", AutoDomesticDetailLineView.class);
        activity.tvSalaryLevel = Utils.findRequiredViewAsType(view, R.id.tv_salary_level, "field 'tvSalaryLevel'", AutoDomesticDetailLineView.class);
        activity.tvSalaryExpectation = Utils.findRequiredViewAsType(view, R.id.tv_salary_expectation, "field 'tvSalaryExpectation'", AutoDomesticDetailLineView.class);
        activity.tvSelfIntroduction = Utils.findRequiredViewAsType(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'", AutoDomesticDetailLineView.class);
        activity.tvProfessionalSkills = Utils.findRequiredViewAsType(view, R.id.tv_professional_skills, "field 'tvProfessionalSkills'", AutoDomesticDetailLineView.class);
        activity.tvStore = Utils.findRequiredViewAsType(view, R.id.tv_store, "field 'tvStore'", AutoDomesticDetailLineView.class);
        activity.tvCurrentAddress = Utils.findRequiredViewAsType(view, R.id.tv_current_address, "field 'tvCurrentAddress'", AutoDomesticDetailLineView.class);
        activity.tvCurrentAddressDetail = Utils.findRequiredViewAsType(view, R.id.tv_current_address_detail, "field 'tvCurrentAddressDetail'", AutoDomesticDetailLineView.class);
        // Each clickable view is fetched once as a plain View. castView then types that same
        // instance for the field, and the listener is attached to it as well. The description
        // mentions both the field and the method, so a missing id reports both uses.
        View view2 = Utils.findRequiredView(view, R.id.tv_bottom_make_call, "field 'tv_bottom_make_call' and method 'onButtonClick'");
        activity.tv_bottom_make_call = Utils.castView(view2, R.id.tv_bottom_make_call, "field 'tv_bottom_make_call'", TextView.class);
        // The listener passes the clicked view through unchanged. Every button shares the one
        // handler, so onButtonClick must tell them apart by the view's id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onButtonClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_bottom_share_resume, "field 'tv_bottom_share_resume' and method 'onButtonClick'");
        activity.tv_bottom_share_resume = Utils.castView(view3, R.id.tv_bottom_share_resume, "field 'tv_bottom_share_resume'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onButtonClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_bottom_comments_remarks, "field 'tv_bottom_comments_remarks' and method 'onButtonClick'");
        activity.tv_bottom_comments_remarks = Utils.castView(view4, R.id.tv_bottom_comments_remarks, "field 'tv_bottom_comments_remarks'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onButtonClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.tv_bottom_editor_resume, "field 'tv_bottom_editor_resume' and method 'onButtonClick'");
        activity.tv_bottom_editor_resume = Utils.castView(view5, R.id.tv_bottom_editor_resume, "field 'tv_bottom_editor_resume'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onButtonClick(view);
            }
        });
        // These four views are typed as AutoDomesticDetailTitleView and are only bound here. No
        // click handler is attached to them.
        activity.tvTitleTrainingExperience = Utils.findRequiredViewAsType(view, R.id.tv_title_training_experience, "field 'tvTitleTrainingExperience'", AutoDomesticDetailTitleView.class);
        activity.tvTitleWorkExperience = Utils.findRequiredViewAsType(view, R.id.tv_title_work_experience, "field 'tvTitleWorkExperience'", AutoDomesticDetailTitleView.class);
        activity.tvTitleWorkPhotoList = Utils.findRequiredViewAsType(view, R.id.tv_title_work_photo_list, "field 'tvTitleWorkPhotoList'", AutoDomesticDetailTitleView.class);
        activity.tvTitleQualificationCertificate_list = Utils.findRequiredViewAsType(view, R.id.tv_title_qualification_certificate_list, "field 'tvTitleQualificationCertificate_list'", AutoDomesticDetailTitleView.class);
        // btnMore is the only view that is cast to Button. Like the bottom bar items, it is routed
        // to the same onButtonClick method.
        View view6 = Utils.findRequiredView(view, R.id.btn_more, "field 'btnMore' and method 'onButtonClick'");
        activity.btnMore = Utils.castView(view6, R.id.btn_more, "field 'btnMore'", Button.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onButtonClick(view);
            }
        });
        activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // Only the four RecyclerView references are stored here. No layout manager or adapter is
        // set on them in this constructor.
        activity.workPhotoList = Utils.findRequiredViewAsType(view, R.id.work_photo_list, "field 'workPhotoList'", RecyclerView.class);
        activity.certificatePhotoList = Utils.findRequiredViewAsType(view, R.id.certificate_photo_list, "field 'certificatePhotoList'", RecyclerView.class);
        activity.workExperienceList = Utils.findRequiredViewAsType(view, R.id.work_experience_list, "field 'workExperienceList'", RecyclerView.class);
        activity.trainingExperienceList = Utils.findRequiredViewAsType(view, R.id.training_experience_list, "field 'trainingExperienceList'", RecyclerView.class);
        // No field is kept for btn_back or share_belreriaInfo. Only the click listener is
        // attached, so the layout must still contain both ids.
        Utils.findRequiredView(view, R.id.btn_back, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onButtonClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.share_belreriaInfo, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onButtonClick(view);
            }
        });
    }

    /**
     * The body is empty, so unbinding neither clears the activity's view fields nor removes the
     * listeners attached in the constructor.
     */
    @Override
    public void unbind() {
    }
}
