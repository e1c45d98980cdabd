/*
 * Runs a staged company registration screen. Step one collects the company name, administrator,
 * phone, verification code, store location and house number. Sending and verifying the code go
 * through the presenter. A successful verify inflates a second panel from a ViewStub for the
 * license photo, credit code, legal person and ID card; photo recognition results fill those
 * fields. Submitting copies both steps into the presenter's shared registerBean and registers. The
 * company is then looked up again by phone, and showCompanyDetail shows either the rejected record
 * for re-editing or a finished detail view.
 */
package com.teltevex.talentservice.module.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.BusinessLicenseBean;
import com.teltevex.talentservice.bean.CompanyDetailBean;
import com.teltevex.talentservice.bean.DtoListBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.SelectedAreaBean;
import com.teltevex.talentservice.bean.requestbean.CompanyRegisterBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

import app.picker.AreaPicker;
import app.picker.AreaSelectListener;
import app.util.CodeCountdownTimer;
import app.util.DateUtils;
import app.util.FileBase64Encoder;
import app.util.IdCardUtils;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import app.data.AppPreferences;
import company.info.CompanyDetailView;
import company.info.CompanyEditCallback;
import company.info.CompanyEditPanel;
import company.register.CompanyRegisterPresenter;
import company.register.CompanyRegisterView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NonConstantResourceId"})
public class RegisterActivity extends BaseMVPActivity<CompanyRegisterPresenter> implements CompanyRegisterView, CompanyEditCallback {

    @BindView(R.id.tv_company_name)
    public AutoEditInputHorizontalView tvCompanyName;
    @BindView(R.id.tv_administrators_name)
    public AutoEditInputHorizontalView tvAdministratorsName;
    @BindView(R.id.tv_phone_num)
    public AutoEditInputHorizontalView tvPhoneNum;
    @BindView(R.id.tv_verification_code)
    public AutoEditInputHorizontalView tvVerificationCode;
    @BindView(R.id.tv_send_verify)
    public TextView tvSendVerify;
    @BindView(R.id.tv_house_number)
    public AutoEditInputHorizontalView tvHouseNumber;
    @BindView(R.id.tv_store_location)
    public AutoAddCustomerItemView tvStoreLocation;
    @BindView(R.id.rl_register_first)
    public RelativeLayout rlRegisterFirst;
    @BindView(R.id.rl_register_second)
    public ViewStub rlRegisterSecond;
    @BindView(R.id.rl_register_finish)
    public ViewStub rlRegisterFinish;
    @BindView(R.id.ll_top_refuse)
    public LinearLayout llTopRefuse;
    @BindView(R.id.ll_refuse_reason)
    public LinearLayout llRefuseReason;

    // Holds the view inflated from rlRegisterFinish; null means that stub has not been inflated
    // yet.
    public View finishStub;
    // Holds the view inflated from rlRegisterSecond; null means step two has not been shown yet.
    public View secondStepStub;
    public ScrollView scrollView;
    public RelativeLayout secondStepLayout;
    // Starts as the intent extra. collectCompanyInfo overwrites it with the entered phone, which
    // onRegisterSuccess then saves and looks up.
    public String companyPhone = "";
    // Created in initData with a 60000 ms span and 1000 ms ticks, and started only after a code is
    // sent successfully.
    public CodeCountdownTimer countDownTimer;
    public AreaPicker areaPicker;
    // Created on the first successful verify. collectCompanyInfo and the recognition callbacks use
    // it, so they depend on step two having been opened.
    public CompanyEditPanel secondStepView;
    public CompanyDetailView finishView;
    // Latest result from showCompanyDetail, possibly null. It is also handed to CompanyEditPanel
    // when step two is built.
    public CompanyDetailBean companyDetail;

    // A null or empty phone opens a blank step one; otherwise initData looks the company up by
    // that phone.
    public static void start(Context context, String companyPhone) {
        Intent starter = new Intent();
        starter.putExtra("companyPhone", companyPhone);
        starter.setClass(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onSendCodeSuccess(BaseBean bean) {
        // The countdown begins only when the presenter reports a successful send, not when the
        // button is tapped.
        countDownTimer.start();
    }

    // Checks step-one fields in order and stops at the first failure with a toast. The house
    // number is not checked and may stay empty.
    public boolean validateBasicInput() {
        if (TextUtils.isEmpty(tvCompanyName.getInputContent())) {
            ToastUtils.showShortToast("公司全称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvAdministratorsName.getInputContent())) {
            ToastUtils.showShortToast("管理员姓名不能为空");
            return false;
        }

        if (TextUtils.isEmpty(tvPhoneNum.getInputContent())) {
            ToastUtils.showShortToast("手机号不能为空");
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(tvPhoneNum.getInputContent())) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(tvVerificationCode.getInputContent())) {
            ToastUtils.showShortToast("验证码不能为空");
            return false;
        }

        // Only the length is checked, so "12345" fails here while any six characters pass.
        if (tvVerificationCode.getInputContent().length() != 6) {
            ToastUtils.showShortToast("验证码错误，请重新输入");
            return false;
        }

        if (TextUtils.isEmpty(tvStoreLocation.getTvContent())) {
            ToastUtils.showShortToast("门店地址不能为空");
            return false;
        }


        return true;
    }


    // Validates step two, then writes both steps into presenter.registerBean, which
    // presenter.registerCompany submits afterwards. On any failed check it returns false before
    // writing anything. The license photo must already be on the bean, either from an upload or
    // from a rejected record in showCompanyDetail. The credit code must be exactly 18 characters.
    public boolean collectCompanyInfo() {
        CompanyRegisterBean companyRegisterBean = presenter.registerBean;
        if (TextUtils.isEmpty(companyRegisterBean.getBusinessLicensePhoto())) {
            ToastUtils.showShortToast("请上传营业执照");
            return false;
        } else {
            if (TextUtils.isEmpty(secondStepView.getCreditCodeContent())) {
                ToastUtils.showShortToast("信用代码不能为空");
                return false;
            }
            if (secondStepView.getCreditCodeContent().length() != 18) {
                ToastUtils.showShortToast("信用代码填写错误");
                return false;
            }

            if (TextUtils.isEmpty(secondStepView.getLegalPersonContent())) {
                ToastUtils.showShortToast("法人姓名不能为空");
                return false;
            }

            if (TextUtils.isEmpty(secondStepView.getIdCardContent())) {
                ToastUtils.showShortToast("法人身份证号不能为空");
                return false;
            }

            if (!IdCardUtils.isValidIdCard(secondStepView.getIdCardContent())) {
                ToastUtils.showShortToast("法人身份证号填写错误");
                return false;
            }

            // Saving the submitted phone here is what lets onRegisterSuccess store and look up the
            // number actually registered, rather than the intent's value.
            companyPhone = tvPhoneNum.getInputContent();

            companyRegisterBean.setCompanyName(tvCompanyName.getInputContent());
            companyRegisterBean.setUserName(tvAdministratorsName.getInputContent());
            companyRegisterBean.setPhone(tvPhoneNum.getInputContent());
            // An empty house number leaves whatever value the bean already holds.
            if (!TextUtils.isEmpty(tvHouseNumber.getInputContent())) {
                companyRegisterBean.setHouseNumber(tvHouseNumber.getInputContent());
            }
            companyRegisterBean.setAuthCode(tvVerificationCode.getInputContent());
            companyRegisterBean.setCreditCode(secondStepView.getCreditCodeContent());
            companyRegisterBean.setLegalPersonName(secondStepView.getLegalPersonContent());
            companyRegisterBean.setIdCard(secondStepView.getIdCardContent());


            return true;
        }
    }

    /**
     * 过滤掉路径为空的图片
     */
    public final List<LocalMedia> filterValidMedia(List<LocalMedia> selectedPhotos) {
        // Builds a new list that keeps order and drops items with an empty getPath. Callers still
        // check getCompressPath of the first kept item separately.
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            Log.i("list1", "list1================" + selectedPhotos.get(i).toString());
            if (!TextUtils.isEmpty(selectedPhotos.get(i).getPath())) {
                list.add(selectedPhotos.get(i));
            }
        }
        return list;
    }

    @Override
    public CompanyRegisterPresenter createPresenter() {
        return new CompanyRegisterPresenter(this);
    }

    // Fills step one from companyDetail, which must be non-null and carry a store address. The
    // location joins province, city and area, but gives the province only once when it equals the
    // city: "A","A","C" gives "AC" and "A","B","C" gives "ABC".
    public void showRejectedDetail() {
        CompanyDetailBean detailBean = companyDetail;
        tvCompanyName.setInputHint(detailBean.getCompanyName());
        tvAdministratorsName.setInputHint(detailBean.getUserName());
        tvPhoneNum.setInputHint(detailBean.getPhone());
        CompanyDetailBean.StoreAddressDtoBean storeAddressDto = detailBean.getStoreAddressDto();
        StringBuilder builder = new StringBuilder();
        if (storeAddressDto.getProvinceName().equals(storeAddressDto.getCityName())) {
            builder.append(storeAddressDto.getProvinceName());
        } else {
            builder.append(storeAddressDto.getProvinceName()).append(storeAddressDto.getCityName());
        }
        builder.append(storeAddressDto.getAreaName());
        tvStoreLocation.setTvContent(builder.toString());

        if (!TextUtils.isEmpty(detailBean.getHouseNumber())) {
            tvHouseNumber.setInputHint(detailBean.getHouseNumber());
        }

        // Each audit entry becomes one inflated row appended to llRefuseReason; with no entries
        // the whole section is hidden.
        if (detailBean.getDtoList() != null && detailBean.getDtoList().size() > 0) {
            //添加拒绝原因
            List<DtoListBean> dtoList = detailBean.getDtoList();
            for (int i = 0; i < dtoList.size(); i++) {
                DtoListBean item = dtoList.get(i);
                // Inflated without a parent; addView below attaches it to the list.
                LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_refuse_reason, null);
                TextView tvApplyState = itemView.findViewById(R.id.tv_apply_state);
                TextView tvApplyTime = itemView.findViewById(R.id.tv_apply_time);
                TextView tvRefuseReason = itemView.findViewById(R.id.tv_refuse_reason);

                // Any status other than 0 or 1 falls into the last branch and is shown in red.
                if (item.getStatus() == 0) {//0已申请 1审核成功 2驳回
                    tvApplyState.setText(R.string.already_apply);
                    tvApplyState.setTextColor(ContextCompat.getColor(this, R.color.theme_color));

                } else if (item.getStatus() == 1) {
                    tvApplyState.setText(R.string.success_apply);
                    tvApplyState.setTextColor(ContextCompat.getColor(this, R.color.theme_color));

                } else {
                    tvApplyState.setText(R.string.applying_refuse);
                    tvApplyState.setTextColor(ContextCompat.getColor(this, R.color.red_FF2339));
                }

                tvApplyTime.setText(DateUtils.formatDateTimeChinese(item.getCreateTime()));

                // Rows without a mark hide the reason line rather than showing empty text.
                if (TextUtils.isEmpty(item.getMark())) {
                    tvRefuseReason.setVisibility(View.GONE);
                } else {
                    tvRefuseReason.setVisibility(View.VISIBLE);
                    tvRefuseReason.setText(item.getMark());
                }

                llRefuseReason.addView(itemView);
            }
        } else {
            llRefuseReason.setVisibility(View.GONE);
        }
    }


    // Request code 0 passes the photos to presenter.uploadPhotos. Request code 1 base64-encodes
    // the compressed file of the first item with a path and sends it for ID card recognition. Any
    // other code is ignored.
    @Override
    public void onPhotosSelected(int requestCode, List<LocalMedia> photoList) {
        if (requestCode == 0) {
            presenter.uploadPhotos(requestCode, photoList);
        } else if (requestCode == 1) {
            List<LocalMedia> mediaProcessed = filterValidMedia(photoList);
            if (mediaProcessed != null && mediaProcessed.size() > 0) {
                String path = mediaProcessed.get(0).getCompressPath();
                if (!TextUtils.isEmpty(path)) {
                    String photoBase64 = FileBase64Encoder.fileToBase64(path);
                    presenter.recognizeIdCard(photoBase64);
                }
            }
        }
    }


    // Action 1 returns to step one. Action 2 requires the policy box to be checked, then runs
    // collectCompanyInfo, and registers only if that returns true. Other values do nothing.
    @Override
    public void onActionSelected(int actionType) {
        switch (actionType) {
            case 1:
                rlRegisterFirst.setVisibility(View.VISIBLE);
                // Only hidden, so the step-two panel and its inputs survive a return to step one.
                rlRegisterSecond.setVisibility(View.GONE);
                break;
            case 2:
                if (!secondStepView.isPolicyChecked()) {
                    ToastUtils.showShortToast("请先勾选用户协议和隐私政策，勾选之后才能正常注册");
                    return;
                }
                if (collectCompanyInfo()) {
                    presenter.registerCompany();
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    // Saves the phone under "user_phone", then reloads the company so showCompanyDetail can switch
    // to the review state.
    @Override
    public void onRegisterSuccess(BaseBean bean) {
        ToastUtils.showShortToast("提交成功，请等待审核");
        AppPreferences.getInstance().putString("user_phone", companyPhone);
        presenter.findCompanyById(companyPhone);
    }

    // Fields are overwritten only when recognition returned non-empty values; the ID card image
    // changes only when a number came back.
    @Override
    public void showIdCardResult(IdCardDiscernResponseBean bean) {
        String idCardCode = bean.getIdcardNumber(); // 身份证号码
        String name = bean.getName(); // 姓名
        if (!TextUtils.isEmpty(name)) {
            secondStepView.setLegalPersonName(name);
        }

        if (!TextUtils.isEmpty(idCardCode)) {
            secondStepView.setIdCard(idCardCode);
            secondStepView.setIdCardImage(R.mipmap.icon_id_card_correct);
        }

    }

    // The iv_back click is the step-one submit: it validates locally, then asks the presenter to
    // verify the code, and onVerifySuccess opens step two.
    @OnClick({R.id.iv_back, R.id.tv_store_location, R.id.tv_send_verify})
    public void onButtonClick(View view) {
        switch (view.getId()) {

            case R.id.tv_store_location: // 门店地址
                KeyboardUtils.hideKeyboard(tvStoreLocation);
                // Action type 0 is returned in onAreaSelected, which does not read it.
                areaPicker.showThreeLevelPicker(0, "门店地址");
                break;

            case R.id.tv_send_verify: // 发送验证码
                // The phone is sent as typed; there is no local check on this path.
                presenter.sendAuthCode(tvPhoneNum.getInputContent());
                break;

            case R.id.iv_back:
                if (!validateBasicInput()) {
                    return;
                }
                presenter.verifyAuthCode(tvPhoneNum.getInputContent(), tvVerificationCode.getInputContent());
                break;

        }
    }

    // Cancelling stops the countdown from ticking on after the activity is gone.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_register;
    }

    // The credit code is filled only when recognition returned a non-empty value.
    @Override
    public void showLicenseResult(BusinessLicenseBean businessLicense) {
        String socialCreditCode = businessLicense.getSocialCreditCode(); //营业执照信用代码
        if (!TextUtils.isEmpty(socialCreditCode)) {
            secondStepView.setCreditCode(socialCreditCode);
        }

    }

    // Only the first item with a path is used. Its compressed file, base64-encoded, is sent for
    // business license recognition.
    @Override
    public void showUploadedPhotos(List<LocalMedia> photoList) {
        List<LocalMedia> mediaProcessed = filterValidMedia(photoList);
        if (mediaProcessed != null && mediaProcessed.size() > 0) {
            String path = mediaProcessed.get(0).getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                String photoBase64 = FileBase64Encoder.fileToBase64(path);
                presenter.recognizeBusinessLicense(photoBase64);
            }
        }
    }


    // Status 2 reopens step one with the refusal panels and seeds registerBean with the old photo,
    // id and store address. That seeded photo lets collectCompanyInfo pass its license check
    // without a new upload. Every other status shows the finished view, and a null detail shows a
    // blank step one.
    @Override
    public void showCompanyDetail(CompanyDetailBean detailBean) {
        companyDetail = detailBean;
        if (companyDetail != null) {
            //1-审核中、2-审核失败、3-审核成功
            if (companyDetail.getStatus() == 2) {
                //审核失败，重新编辑提交
                rlRegisterFirst.setVisibility(View.VISIBLE);
                llTopRefuse.setVisibility(View.VISIBLE);
                llRefuseReason.setVisibility(View.VISIBLE);
                rlRegisterSecond.setVisibility(View.GONE);
                presenter.registerBean.setBusinessLicensePhoto(companyDetail.getBusinessLicensePhoto());//原来的上传图片保持不变
                // Carrying the existing id lets the next registerCompany submit against this
                // record.
                presenter.registerBean.setId(companyDetail.getId());
                presenter.registerBean.setStoreAddress(companyDetail.getStoreAddress());
                showRejectedDetail();
            } else {
                // A ViewStub can be inflated only once, so the null check guards the second call.
                if (finishStub == null) {
                    finishStub = rlRegisterFinish.inflate();
                    scrollView = findViewById(R.id.scroll_view);
                }
                // Once inflated, setVisibility on the stub is forwarded to the inflated layout. On
                // a stub not yet inflated, GONE only hides the stub.
                rlRegisterFinish.setVisibility(View.VISIBLE);
                rlRegisterSecond.setVisibility(View.GONE);

                if (finishView == null) {
                    // Built once, from the first non-rejected detail; later calls do not rebuild
                    // it.
                    finishView = new CompanyDetailView(this, scrollView, companyDetail);
                    finishView.setCallback(this);
                }
            }
        } else {
            rlRegisterFirst.setVisibility(View.VISIBLE);
        }
    }

    // Sets up the timer and area picker before any lookup, because later callbacks use both. The
    // countdown lasts 60000 ms at 1000 ms per tick, which gives 60 ticks.
    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.white);
        setHeaderTitle(getString(R.string.text_mine_company_info), true);
        companyPhone = intent.getStringExtra("companyPhone");
        countDownTimer = new CodeCountdownTimer(tvSendVerify,
                60000, 1000);
        areaPicker = new AreaPicker(this, new AreaSelectListener() {
            @Override
            public void onAreaSelected(int actionType, SelectedAreaBean bean) {
                StringBuilder builder = new StringBuilder();
                // Same joining rule as showRejectedDetail. The bean stores the area code, not the
                // displayed text.
                if (bean.getProvinceData().getName().equals(bean.getCityData().getName())) {
                    builder.append(bean.getProvinceData().getName());
                } else {
                    builder.append(bean.getProvinceData().getName()).append(bean.getCityData().getName());
                }
                builder.append(bean.getAreaData().getName());
                tvStoreLocation.setTvContent(builder.toString());
                presenter.registerBean.setStoreAddress(bean.getAreaData().getCode());
            }
        });

        // With a phone, step one is not shown here; showCompanyDetail decides what appears once
        // the lookup returns.
        if (TextUtils.isEmpty(companyPhone)) {
            rlRegisterFirst.setVisibility(View.VISIBLE);
        } else {
            presenter.findCompanyById(companyPhone);
        }

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showNewToast(this, errorMsg);
    }

    // Inflates step two on the first call only, swaps the panels, and creates the edit panel once.
    // That panel receives companyDetail, which is null when no lookup has returned a company.
    @Override
    public void onVerifySuccess(BaseBean bean) {
        if (secondStepStub == null) {
            secondStepStub = rlRegisterSecond.inflate();
            secondStepLayout = findViewById(R.id.layout_register_second);
        }
        rlRegisterFirst.setVisibility(View.GONE);
        rlRegisterSecond.setVisibility(View.VISIBLE);

        if (secondStepView == null) {
            secondStepView = new CompanyEditPanel(this, secondStepLayout, companyDetail);
            secondStepView.setCallback(this);
        }
    }
}
