/*
 * Runs a company edit form whose actions all go through one click listener and a shared callback.
 * The constructor looks up the views, registers itself on seven of them, and pre-fills both photos
 * and the text hints from an optional detail record. Tapping a photo stores which one was tapped
 * in photoType and opens a single-image gallery picker. The picker's result listener reads
 * photoType back to store the result, forward it to the callback and preview a licence pick.
 * setCallback must run before any button click or picker result, because both call the callback
 * without a null check.
 */
package company.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.module.policy.PrivacyPolicyActivity;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

import app.util.GlideImageEngine;
import image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check on switching over resource ids, which onClick does.
 */
@SuppressLint("NonConstantResourceId")
public class CompanyEditPanel implements View.OnClickListener {

    public Button leftButton;

    public Button rightButton;

    public ImageView licenseImage;

    public ImageView idCardImage;

    public ImageView policyCheckImage;

    public AutoEditInputHorizontalView creditCodeInput;

    public AutoEditInputHorizontalView legalPersonInput;

    public AutoEditInputHorizontalView idCardInput;

    public TextView userPolicyLink;

    public TextView privacyPolicyLink;

    /**
     * 0 means the business licence image, 1 the ID card image. It is set just before the picker
     * opens and read when the result arrives, so the last tapped image decides where a result
     * goes.
     */
    private int photoType = 0;
    private Activity activity;
    public View rootView;
    public CompanyEditCallback callback;
    /**
     * Each list is replaced by the latest picker result of its type, never appended to.
     */
    private List<LocalMedia> licensePhotos = new ArrayList<>();
    private List<LocalMedia> idCardPhotos = new ArrayList<>();
    /**
     * Compressed path wins over cropped path, which wins over the original path.
     */
    private String photoPath;
    /**
     * Starts false and flips on each tap of the policy checkbox.
     */
    public boolean policyChecked;

    public CompanyEditPanel(Context context, View rootView, CompanyDetailBean detailBean) {
        // The context must be an Activity, or this cast throws ClassCastException; it is later
        // used to start activities and the picker.
        this.activity = (Activity) context;
        this.rootView = rootView;
        leftButton = (Button) rootView.findViewById(R.id.btn_reset);
        rightButton = (Button) this.rootView.findViewById(R.id.btn_ok);
        licenseImage = (ImageView) this.rootView.findViewById(R.id.business_license_image);
        idCardImage = (ImageView) this.rootView.findViewById(R.id.id_card_image);
        policyCheckImage = (ImageView) this.rootView.findViewById(R.id.policy_check_image);
        creditCodeInput = (AutoEditInputHorizontalView) this.rootView.findViewById(R.id.credit_code_input);
        legalPersonInput = (AutoEditInputHorizontalView) this.rootView.findViewById(R.id.legal_person_input);
        idCardInput = (AutoEditInputHorizontalView) this.rootView.findViewById(R.id.id_card_input);
        userPolicyLink = (TextView) this.rootView.findViewById(R.id.user_policy);
        privacyPolicyLink = (TextView) this.rootView.findViewById(R.id.privacy_policy);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        licenseImage.setOnClickListener(this);
        idCardImage.setOnClickListener(this);
        userPolicyLink.setOnClickListener(this);
        privacyPolicyLink.setOnClickListener(this);
        policyCheckImage.setOnClickListener(this);
        if (detailBean != null) {
            // Both photos load from the record's URLs, while the text fields below are filled only
            // when non-empty.
            ImageLoader.getInstance().loadUrlWithCache(context,
                    detailBean.getBusinessLicensePhoto(), licenseImage, 8);
            ImageLoader.getInstance().loadUrlWithCache(context,
                    detailBean.getIdCardPhoto(), idCardImage, 8);
            if (!TextUtils.isEmpty(detailBean.getCreditCode())) {
                // Existing values go in as hints, not as input values; the setters below use
                // setInputValue for that.
                creditCodeInput.setInputHint(detailBean.getCreditCode());
            }
            if (!TextUtils.isEmpty(detailBean.getLegalPersonName())) {
                legalPersonInput.setInputHint(detailBean.getLegalPersonName());
            }
            if (!TextUtils.isEmpty(detailBean.getIdCard())) {
                idCardInput.setInputHint(detailBean.getIdCard());
            }
        }
    }

    /**
     * These getters read the current input of each field.
     */
    public String getIdCardContent() {
        return idCardInput.getInputContent();
    }

    public String getCreditCodeContent() {
        return creditCodeInput.getInputContent();
    }

    public String getLegalPersonContent() {
        return legalPersonInput.getInputContent();
    }

    public boolean isPolicyChecked() {
        return policyChecked;
    }

    public void setCreditCode(String content) {
        creditCodeInput.setInputValue(content);
    }

    public void setIdCard(String content) {
        idCardInput.setInputValue(content);
    }

    public void setIdCardImage(int resId) {
        idCardImage.setImageResource(resId);
    }

    public void setLegalPersonName(String content) {
        legalPersonInput.setInputValue(content);
    }

    public void setCallback(CompanyEditCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.business_license_image:
                photoType = 0;
                openPictureSelector();
                break;

            case R.id.id_card_image:
                photoType = 1;
                openPictureSelector();
                break;

            case R.id.policy_check_image:
                policyChecked = !policyChecked;
                // The drawable is chosen from the new value, so the image always matches
                // policyChecked after a tap.
                policyCheckImage.setBackgroundResource(
                        policyChecked ? R.drawable.checkbox_checked : R.drawable.checkbox_uncheck);
                break;

            case R.id.privacy_policy:
                Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
                // Both policy links open the same activity; only the boolean extra user_policy
                // tells them apart (false here, true below).
                intent.putExtra("user_policy", false);
                activity.startActivity(intent);
                break;

            case R.id.user_policy:
                Intent intent2 = new Intent(activity, PrivacyPolicyActivity.class);
                intent2.putExtra("user_policy", true);
                activity.startActivity(intent2);
                break;

            case R.id.btn_ok:
                // btn_ok sends action 2 and btn_reset sends 1; a null callback throws here.
                callback.onActionSelected(2);
                break;

            case R.id.btn_reset:
                callback.onActionSelected(1);
                break;

            default:
                break;
        }
        // Runs after the switch for every click, including unmatched ids, to report it to the
        // Sensors Data tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens an image-only gallery that allows exactly one pick (min and max 1) and the camera,
     * with compression on and minimum compress size 100. The result goes to a new
     * PictureResultListener.
     */
    public final void openPictureSelector() {
        int minSize = 100;
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .synOrAsy(true)
                .isPreviewImage(false)
                .isCompress(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(minSize)
                .forResult(new PictureResultListener());
    }

    /**
     * As an inner class it reads and writes the panel's photoType, photo lists, path and images.
     */
    public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // Any photoType other than 0 is treated as the ID card.
            if (photoType == 0) {
                licensePhotos = result;
            } else {
                idCardPhotos = result;
            }
            // The callback gets the result before the null and empty check, so it can receive null
            // or an empty list.
            callback.onPhotosSelected(photoType, result);
            LocalMedia media;
            // A result that is both cropped and compressed ends with the compressed path, because
            // the later check overwrites photoPath.
            if (result != null && result.size() > 0) {
                media = result.get(0);
                photoPath = media.getPath();
                if (media.isCut()) {
                    photoPath = media.getCutPath();
                }
                if (media.isCompressed()) {
                    photoPath = media.getCompressPath();
                }
                // Only a licence pick is previewed here; the ID card image changes only through
                // setIdCardImage.
                if (photoType == 0) {
                    ImageLoader.getInstance().loadFile(activity, photoPath, licenseImage, 8);
                }
            }
        }

        /**
         * Cancelling leaves the lists, the path and both images unchanged.
         */
        @Override
        public void onCancel() {
        }
    }

}
