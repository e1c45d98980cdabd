/*
 * Binds PhotoFragment's image and list views inside source and routes taps on head_iv,
 * credit_enquiry_iv, save_tv and credit_enquiry_upload_tv to the fragment's onClick(View). The
 * four RecyclerViews are bound as plain fields with no listener. Any required view that is missing
 * or of the wrong class makes the constructor throw, with a message naming the field or method.
 */
package com.teltevex.talentservice.module.housekeeper.add.photo.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

public class PhotoFragment_ViewBinding implements Unbinder {
  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    View view;
    // The view is cast to RoundImageView, so the layout must use that class, or a subclass of it,
    // for head_iv.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'mHeadIv' and method 'onClick'");
    target.mHeadIv = Utils.castView(view, R.id.head_iv, "field 'mHeadIv'", RoundImageView.class);
    // This listener shares the debounce lock with the others here, so two taps handled in the same
    // main-thread turn, such as on an image and on save_tv, produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The medical report, questionnaire, photo and certificate lists are bound as fields only,
    // with no listener set here.
    target.mMedicalReportImgRv = Utils.findRequiredViewAsType(source, R.id.medical_report_img_rv, "field 'mMedicalReportImgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.credit_enquiry_iv, "field 'mCreditEnquiryIv' and method 'onClick'");
    target.mCreditEnquiryIv = Utils.castView(view, R.id.credit_enquiry_iv, "field 'mCreditEnquiryIv'", RoundImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQuestionnaireImgRv = Utils.findRequiredViewAsType(source, R.id.questionnaire_img_rv, "field 'mQuestionnaireImgRv'", RecyclerView.class);
    target.mPhotoImgRv = Utils.findRequiredViewAsType(source, R.id.photo_img_rv, "field 'mPhotoImgRv'", RecyclerView.class);
    target.mCertificateImgRv = Utils.findRequiredViewAsType(source, R.id.certificate_img_rv, "field 'mCertificateImgRv'", RecyclerView.class);
    // save_tv is one more id that onClick must tell apart from the two image views and the upload
    // text.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // credit_enquiry_upload_tv has no field, only a click handler. Taps on it and on
    // credit_enquiry_iv both reach onClick and are told apart by id.
    view = Utils.findRequiredView(source, R.id.credit_enquiry_upload_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
