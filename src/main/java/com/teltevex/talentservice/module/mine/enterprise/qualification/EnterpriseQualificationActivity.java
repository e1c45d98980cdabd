/*
 * Shows or edits a company's qualification record: a business license photo, a credit code and the
 * legal person's name. initData asks the presenter to load the company, and showCompanyDetail
 * chooses the screen by the returned status: an editable form (no record or status 0), a read-only
 * view with audit history (1 and 2), or a read-only approved view (3). Picking a license goes
 * through PictureSelector to LicenseResultCallback, while showLicenseImages and
 * showBusinessLicense feed recognition and fill the form. Submitting validates into the
 * presenter's shared registerBean, calls registerCompany, and on success reloads the company so
 * the status view redraws.
 */
package com.teltevex.talentservice.module.mine.enterprise.qualification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.DtoListBean;
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;

import app.ui.company.CompanyPresenter;
import app.ui.company.CompanyView;
import app.util.DateUtils;
import app.util.GlideImageEngine;
import app.util.FileBase64Encoder;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import image.loader.ImageLoader;
import app.config.AppConfigManager;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseQualificationActivity extends BaseMVPActivity<CompanyPresenter> implements CompanyView {
    @BindView(R.id.ll_bottom_view)
    public LinearLayout ll_bottom_view;
    @BindView(R.id.iv_license)
    public ImageView  ivLicense ;
    @BindView(R.id.btn_submit)
    public Button     btnSubmit;

    @BindView(R.id.ll_top_dec)
    public LinearLayout ll_top_dec;
    @BindView(R.id.ll_refuse_reason)
    public LinearLayout llRefuseReason;
    @BindView(R.id.rl_state)
    public RelativeLayout rlState;
    @BindView(R.id.iv_examine)
    public ImageView      iv_examine;
    @BindView(R.id.tv_examine)
    public TextView       tv_examine;
    @BindView(R.id.tv_name_star)
    public TextView       tvNameStar;
    @BindView(R.id.tv_name_title)
    public TextView       tvNameTitle;
    @BindView(R.id.tv_name_show)
    public TextView       tvNameShow;
    @BindView(R.id.et_name_content)
    public EditText       etNameContent;
    @BindView(R.id.tv_code_star)
    public TextView       tvCodeStar;
    @BindView(R.id.tv_code_title)
    public TextView       tvCodeTitle;
    @BindView(R.id.tv_code_show)
    public TextView       tvCodeShow;
    @BindView(R.id.et_code_content)
    public EditText       etCodeContent;
    @BindView(R.id.middle_line)
    public View middleLine;


    /**
     * Last value given to showCompanyDetail and possibly null. showDetailView, showRefuseReasons
     * and the resubmit branch of onClicked read it without a null check, and they are reached only
     * after a non-null detail arrived.
     */
    public CompanyDetailBean companyDetail;
    /**
     * Local path of the last picked image, used only for the preview. showLicenseImages declares a
     * local with the same name, so it never updates this field.
     */
    public String licensePath;




    /**
     * Starts the screen with no extras; all content comes from the loadCompany call in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseQualificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: a license photo already
     * in registerBean, a non-empty credit code, a code of exactly 18 characters, then a non-empty
     * name. Code and name are written into registerBean only when every check passes, so a failure
     * keeps the bean's earlier values. The length is the raw text with no trimming, so a
     * 17-character code plus a space passes as 18.
     */
    public boolean validateForm() {
         //营业执照 姓名 代码  验证通过放到bean内
        CompanyRegisterBean bean = presenter.registerBean;
        if(TextUtils.isEmpty(bean.getBusinessLicensePhoto())){
            ToastUtils.showShortToast("\u8bf7\u4e0a\u4f20\u8425\u4e1a\u6267\u7167");
          return false;
        }
        if(TextUtils.isEmpty(etCodeContent.getText().toString())){
            ToastUtils.showShortToast("\u4fe1\u7528\u4ee3\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        if(etCodeContent.getText().toString().length()!=18){
            ToastUtils.showShortToast("\u4fe1\u7528\u4ee3\u7801\u586b\u5199\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u586b\u5199");
            return false;
        }
        if(TextUtils.isEmpty(etNameContent.getText().toString())){
            ToastUtils.showShortToast("\u6cd5\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }else {
            bean.setCreditCode(etCodeContent.getText().toString());
            bean.setLegalPersonName(etNameContent.getText().toString());
        }


        return true;
    }

    @Override
    public CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }


    /**
     * The returned bean is ignored; reloading makes showCompanyDetail redraw the screen for the
     * company's new status.
     */
    @Override
    public void onRegisterSuccess(BaseBean newUserBean) {
        presenter.loadCompany();
    }

    /**
     * The submit button serves two actions, chosen by comparing its label with a string resource.
     * showCompanyDetail sets the resubmit label only for status 2, so this branch runs only when
     * companyDetail is non-null.
     */
    @OnClick({R.id.iv_license, R.id.btn_submit})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_license:
                openImagePicker();
                break;

            case R.id.btn_submit:
                //重新提交
                if (btnSubmit.getText().toString().equals(
                        getResources().getString(R.string.comma_previous_excute_step))) {
                    // Returns from the failed read-only view to the edit form: picking is enabled
                    // again and the audit list is hidden. The old photo stays in the preview, and
                    // the edit fields still hold the old name and code from showDetailView.
                    // registerBean already carries the photo from status 2, so the next
                    // validateForm passes its first check without a new pick.
                    ivLicense.setEnabled(true);
                    rlState.setVisibility(View.GONE);
                    ll_bottom_view.setVisibility(View.VISIBLE);
                    ll_top_dec.setVisibility(View.VISIBLE);
                    llRefuseReason.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadUrlWithCache(this, companyDetail.getBusinessLicensePhoto(), ivLicense, 8);
                    // Resetting the label makes the next click take the submit branch.
                    btnSubmit.setText(getResources().getString(R.string.zb_next_step));
                    showEditView();
                } else {
                    //提交
                    if (validateForm()) {
                        presenter.registerCompany();
                    }
                }
                break;
        }
    }

    /**
     * Edit mode shows the edit fields and the required-field stars and colours the titles cyan. It
     * never changes ivLicense's enabled state, so each caller enables the picker itself.
     */
    public final void showEditView() {
        tvCodeShow.setVisibility(View.GONE);
        tvNameShow.setVisibility(View.GONE);
        etNameContent.setVisibility(View.VISIBLE);
        etCodeContent.setVisibility(View.VISIBLE);
        tvNameStar.setVisibility(View.VISIBLE);
        middleLine.setVisibility(View.VISIBLE);
        tvNameTitle.setTextColor(ContextCompat.getColor(this,R.color.color_cyan));
        tvCodeStar.setVisibility(View.VISIBLE);
        tvCodeTitle.setTextColor(ContextCompat.getColor(this,R.color.color_cyan));
    }

    /**
     * Read-only counterpart of showEditView: it disables the picker and greys the titles. It
     * copies the stored name and code into both the text views and the hidden edit fields, so a
     * later switch to edit mode starts from the submitted values.
     */
    public final void showDetailView() {
        ivLicense.setEnabled(false);
        tvNameShow.setText(companyDetail.getLegalPersonName());
        tvCodeShow.setText(companyDetail.getCreditCode());

        etNameContent.setText(companyDetail.getLegalPersonName());
        etCodeContent.setText(companyDetail.getCreditCode());

        tvCodeShow.setVisibility(View.VISIBLE);
        tvNameShow.setVisibility(View.VISIBLE);
        etNameContent.setVisibility(View.GONE);
        etCodeContent.setVisibility(View.GONE);
        middleLine.setVisibility(View.GONE);
        tvNameStar.setVisibility(View.GONE);
        tvNameTitle.setTextColor(ContextCompat.getColor(this,R.color.color_grey_k3));
        tvCodeStar.setVisibility(View.GONE);
        tvCodeTitle.setTextColor(ContextCompat.getColor(this,R.color.color_grey_k3));

        ImageLoader.getInstance().loadUrlWithCache(this, companyDetail.getBusinessLicensePhoto(), ivLicense, 8);
    }

    /**
     * Rebuilds the audit history from companyDetail's list. Clearing the container first keeps
     * repeated loads from stacking duplicate rows, and a null or empty list hides the section.
     */
    public void showRefuseReasons() {
        //显示原因
        ImageLoader.getInstance().loadUrlWithCache(this, companyDetail.getBusinessLicensePhoto(), ivLicense, 8);
        if (companyDetail.getDtoList() != null && companyDetail.getDtoList().size() > 0) {
            List<DtoListBean> listBeans = companyDetail.getDtoList();
            llRefuseReason.removeAllViews();
            llRefuseReason.setVisibility(View.VISIBLE);
            for (int i = 0; i < listBeans.size(); i++) {
                DtoListBean itemBean = listBeans.get(i);
                // Inflated with a null parent, so the item root's own layout parameters are
                // dropped and addView supplies defaults.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_audit_info, null);
                TextView tvStatus = layout.findViewById(R.id.tv_status_value);
                TextView tvTime = layout.findViewById(R.id.tv_time);
                TextView message = layout.findViewById(R.id.tv_message);
                // An apply record is 0 applied (in review), 1 accepted or 2 rejected: 1 and 0 are
                // shown green, any other value shows the failure text in red.
                if (itemBean.getStatus() == 1) {
                    tvStatus.setText(R.string.app_fs_status_done);
                    tvStatus.setTextColor(ContextCompat.getColor(this,R.color.color_green_w5));
                } else if (itemBean.getStatus() == 0) {
                    tvStatus.setText(R.string.bdf_examine);
                    tvStatus.setTextColor(ContextCompat.getColor(this,R.color.color_green_w5));
                } else {
                    tvStatus.setText(R.string.zb_item_audit_fail);
                    tvStatus.setTextColor(ContextCompat.getColor(this,R.color.color_red_r3));
                }
                tvTime.setText(DateUtils.formatDateTimeChinese(itemBean.getCreateTime()));

                // The message row appears only when the record has a mark; TextUtils.isEmpty
                // treats a null mark as empty.
                if (TextUtils.isEmpty(itemBean.getMark())) {
                    message.setVisibility(View.GONE);
                } else {
                    message.setVisibility(View.VISIBLE);

                    message.setText(itemBean.getMark());
                }
                llRefuseReason.addView(layout);
            }
        } else {
            llRefuseReason.setVisibility(View.GONE);
        }
    }
    /**
     * 打开图片选择对话框
     */
    public final void openImagePicker() {
        // Single-image pick from the gallery or camera with compression enabled and cropping off;
        // the result arrives in LicenseResultCallback, not in onActivityResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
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
                .minimumCompressSize(100)
                .forResult(new LicenseResultCallback(this));
    }

    /**
     * Presenter errors are dropped here: no toast and no change to the screen.
     */
    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Only fields the recognition actually returned are overwritten, so a partial result keeps
     * whatever the user typed for the other field.
     */
    @Override
    public void showBusinessLicense(BusinessLicenseBean bean) {
        String code = bean.getSocialCreditCode();
        if (!TextUtils.isEmpty(code)) {
            etCodeContent.setText(code);
        }
        String name = bean.getAsLegalPerson();
        if (!TextUtils.isEmpty(name)) {
            etNameContent.setText(name);
        }
    }

    /**
     * Takes the first image that has a path. Only when it also has a compressed file is that file
     * Base64-encoded and sent for recognition, so a pick without a compress path sends nothing.
     */
    @Override
    public void showLicenseImages(List<LocalMedia> images) {
        List<LocalMedia> validImages = filterValidMedia(images);
        if(validImages!= null && validImages.size() > 0){
            LocalMedia localMedia = validImages.get(0);
            String compressPath = localMedia.getCompressPath();
            if(!TextUtils.isEmpty(compressPath)){
                String licensePath = FileBase64Encoder.fileToBase64(compressPath);
                presenter.recognizeBusinessLicense(licensePath);
            }
        }

    }

    /**
     * Stores the detail first, even when null. A non-null detail has its status saved in
     * AppConfigManager, and the state bar is shown with the top notice hidden before the switch. A
     * status outside 0 to 3 keeps only those two changes.
     */
    @Override
    public void showCompanyDetail(CompanyDetailBean companyDetail) {
        this.companyDetail = companyDetail;
        if (companyDetail != null) {
            //更改状态-----
               int value = companyDetail.getStatus();
                AppConfigManager.getInstance().setCompanyStatus(value);
            ll_top_dec.setVisibility(View.GONE);
            rlState.setVisibility(View.VISIBLE);

            switch (companyDetail.getStatus()) {
                case 0://认证0未 认证 1认证中 2 认证失败 3认证成功
                    //展示  编辑模式
                    ivLicense.setEnabled(true);
                    // Status 0 copies only the id into registerBean. Photo, code and name must
                    // come from the user, so validateForm's photo check fails until a photo is set
                    // in the bean.
                    ImageLoader.getInstance().loadResourceCached(this, R.mipmap.icon_cj_default_img_220_145, ivLicense, 8);

                    rlState.setVisibility(View.GONE);
                    ll_bottom_view.setVisibility(View.VISIBLE);
                    ll_top_dec.setVisibility(View.VISIBLE);

                    presenter.registerBean.setId(companyDetail.getId());
                    //展示  编辑模式
                    showEditView();
                    break;
                case 1:
                    //显示 信息（不可编辑）  认证中  去除顶部提示，关键信息  提交状态
                    //显示  原因
                    ll_bottom_view.setVisibility(View.GONE);
                    tv_examine.setText(R.string.bdf_examine);
                    iv_examine.setBackgroundResource(R.mipmap.icon_gn_authentication_review_32);
                    showDetailView();
                    showRefuseReasons();

                    break;
                case 2:
                //显示 信息（不可编辑）  认证失败  更改状态  展示失败原因  去除顶部提示，关键信息  提交状态
                btnSubmit.setText(getResources().getString(R.string.comma_previous_excute_step));
                ll_bottom_view.setVisibility(View.VISIBLE);
                tv_examine.setText(R.string.zb_item_audit_fail);
                iv_examine.setBackgroundResource(R.mipmap.icon_sh_review_have_fail_16);
                presenter.registerBean.setBusinessLicensePhoto(companyDetail.getBusinessLicensePhoto());
                presenter.registerBean.setId(companyDetail.getId());
                presenter.registerBean.setStoreAddress(companyDetail.getStoreAddress());
                showDetailView();
                showRefuseReasons();
                        break;
                case 3:
                //显示 信息（不可编辑）  认证成功  更改状态 去除顶部提示，关键信息  不显示提交状态，显示 认证成功 图标
                ll_bottom_view.setVisibility(View.GONE);
                tv_examine.setText(R.string.app_fs_status_done);
                iv_examine.setBackgroundResource(R.mipmap.icon_gn_authentication_review_adopt_32);
                showDetailView();
                        break;
            }

        } else {
            //第一次添加   显示编辑界面
            ivLicense.setEnabled(true);
            rlState.setVisibility(View.GONE);
            ll_bottom_view.setVisibility(View.VISIBLE);
            ll_top_dec.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadResourceCached(this, R.mipmap.icon_cj_default_img_220_145, ivLicense, 8);
            showEditView();
        }
    }

    /**
     * Returns a new list, in the same order, of entries with a non-empty path and logs each entry.
     * A null list throws NullPointerException because size() is called directly.
     */
    public final List<LocalMedia> filterValidMedia(List<LocalMedia> list){
        List<LocalMedia> validImages = new ArrayList<>();
        for(int i=0;i<list.size();i++) {
            Log.i("list1","list1================"+list.get(i).toString());
            if (!TextUtils.isEmpty(list.get(i).getPath())) {
                validImages.add(list.get(i));
            }
        }
        return validImages;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_enterprise_qualification;
    }


    /**
     * The screen's real content is drawn only when showCompanyDetail answers the loadCompany
     * request.
     */
    @Override
    public void initData(Intent savedInstanceState) {
        ActivityUtils.setStatusBar(this, false, true,R.color.color_white);//透明状态栏及底部栏
        setHeaderTitle(getResources().getString(R.string.hwg_qycz_title), true);
        //请求数据
        presenter.loadCompany();
    }

    /**
     * A non-static inner class, so it can reach the enclosing activity's presenter, licensePath
     * and ivLicense.
     */
    public class LicenseResultCallback implements OnResultCallbackListener<LocalMedia> {
        public Context context;

        public LicenseResultCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The whole result goes to the presenter before the null and empty check below, so
            // even an empty result reaches it.
            presenter.uploadBusinessLicense(result);
            if (result != null && result.size() > 0) {
                LocalMedia localMedia = result.get(0);

                // Later checks overwrite earlier ones, so compressed wins over cropped, which wins
                // over the original. For example, a compressed, uncropped pick previews its
                // compress path.
                licensePath = localMedia.getPath();
                if (localMedia.isCut()) {
                    licensePath = localMedia.getCutPath();
                }
                if (localMedia.isCompressed()) {
                    licensePath = localMedia.getCompressPath();
                }

                ImageLoader.getInstance().loadFile(context, licensePath, ivLicense,8);
            }
        }

        /**
         * Cancelling leaves the preview and registerBean unchanged.
         */
        @Override
        public void onCancel() {
        }
    }

}
