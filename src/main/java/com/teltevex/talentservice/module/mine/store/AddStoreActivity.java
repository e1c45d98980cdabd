/*
 * Form for adding a store or showing and resubmitting an existing one. start() passes an optional
 * OrganListData. When one is given, initData sets the detail title, shows the creation-time row
 * and prefills the form through fillForm; otherwise it uses the add title with that row hidden.
 * The province/city/district row opens an area picker whose callback stores the chosen code in
 * mAreaCode. submitStore checks the name, phone, area and address, then sends them with mBranchId
 * to the presenter. When the presenter reports success through onBranchAdded, the activity posts
 * two refresh events and closes.
 */
package com.teltevex.talentservice.module.mine.store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.bean.SelectedAreaBean;
import com.teltevex.talentservice.bean.event.RefreshMineStoreList;
import com.teltevex.talentservice.bean.event.RefreshStoreList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

import company.branch.AddBranchPresenter;
import company.branch.AddBranchView;

import app.picker.AreaSelectListener;
import app.picker.AreaPicker;
import app.util.PhoneUtils;
import app.util.ToastUtils;
import app.util.KeyboardUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增门店
 */
public class AddStoreActivity extends BaseMVPActivity<AddBranchPresenter> implements AddBranchView {

    @BindView(2131231048)
    public EditText mDetailAddress;
    @BindView(2131230832)
    public AutoAddCustomerItemView mProvinceCityDistinct;
    @BindView(2131231334)
    public LinearLayout mAddStoreTimeArea;
    @BindView(2131231958)
    public TextView mAddStoreTime;
    @BindView(2131231074)
    public EditText mStoreAbbreviation;
    @BindView(2131231047)
    public EditText mCustomerPhone;
    /**
     * A value of -1 means no area has been chosen, and submitStore rejects any negative value. It
     * is set by the picker callback or, for an existing store, from its storeAddress.
     */
    public int mAreaCode = -1;
    public AreaPicker mAreaPicker;
    public OrganListData mStoreData;
    /**
     * Null for a new store. For an existing store it is copied from the store data in initData and
     * passed as is to addBranch.
     */
    public Integer mBranchId;

    /**
     * Static setter used by the picker callback; it returns the value it stores.
     */
    public static int setAreaCode(AddStoreActivity activity, int areaCode) {
        activity.mAreaCode = areaCode;
        return areaCode;
    }

    /**
     * A null item opens the add form. Otherwise the item is sent as a Serializable extra, which
     * initData reads back under the same key.
     */
    public static void start(Context from, OrganListData item) {
        final Intent intent = new Intent();
        intent.putExtra("storeDetailData", item);
        intent.setClass(from, AddStoreActivity.class);
        from.startActivity(intent);
    }


    /**
     * Hides the soft keyboard for each of the three text inputs; their text is left unchanged.
     */
    public final void clearFields() {
        KeyboardUtils.hideKeyboard(mStoreAbbreviation);
        KeyboardUtils.hideKeyboard(mCustomerPhone);
        KeyboardUtils.hideKeyboard(mDetailAddress);
    }

    /**
     * 初始化省市区选择器
     */
    public final void initAreaPicker() {
        mAreaPicker = new AreaPicker(this, new AreaSelectListener() {
            @Override
            public void onAreaSelected(int level, SelectedAreaBean areaData) {
                // Only level 1 is handled, which matches the level passed to showThreeLevelPicker
                // in onClicked.
                if (level == 1) {
                    final String provinceName = areaData.getProvinceData().getName();
                    final String cityName = areaData.getCityData().getName();
                    final String countyName = areaData.getAreaData().getName();
                    // The label is updated only when the province and city names are both
                    // non-empty. For example, names P, C and D show "P C D". The area code below
                    // is stored either way.
                    if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                        mProvinceCityDistinct.setTvContent(provinceName + " " + cityName + " " + countyName);
                    }
                    // The district code is parsed as an int, so a non-numeric code throws
                    // NumberFormatException.
                    AddStoreActivity.setAreaCode(AddStoreActivity.this, Integer.parseInt(areaData.getAreaData().getCode()));
                }
            }
        });
    }

    /**
     * Copies each non-empty value from mStoreData into its field; empty values leave the field as
     * laid out.
     */
    public final void fillForm() {
        final String createTime = mStoreData.getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            mAddStoreTime.setText(createTime);
        }
        final String name = mStoreData.getName();
        if (!TextUtils.isEmpty(name)) {
            mStoreAbbreviation.setText(name);
            // Puts the cursor after the prefilled name.
            mStoreAbbreviation.setSelection(name.length());
        }
        final String mobile = mStoreData.getPhone();
        Integer type = mStoreData.getCompanyType();
        if (!TextUtils.isEmpty(mobile)) {
            mCustomerPhone.setText(mobile);
            // A company type of 1 shows the phone in a different colour and disables it, so the
            // user cannot change that number.
            if (type != null && type == 1) {
                mCustomerPhone.setTextColor(getResources().getColor(2131034211));
                mCustomerPhone.setEnabled(false);
            }
        }
        // 行政区域
        final String regionName = mStoreData.getRegionName();
        if (!TextUtils.isEmpty(regionName)) {
            mProvinceCityDistinct.setTvContent(regionName);
        }
        // 详细地址
        final String houseNumber = mStoreData.getHouseNumber();
        if (!TextUtils.isEmpty(houseNumber)) {
            mDetailAddress.setText(houseNumber);
        }
        final String storeAddress = mStoreData.getStoreAddress();
        if (!TextUtils.isEmpty(storeAddress)) {
            // storeAddress holds the numeric area code, so an existing store passes the area check
            // in submitStore without reopening the picker.
            mAreaCode = Integer.parseInt(storeAddress);
        }
    }

    @Override
    public AddBranchPresenter createPresenter() {
        return new AddBranchPresenter(this);
    }

    @Override
    public void showError(String message) {
    }

    /**
     * Checks the fields in order (name, phone present, phone format, area, detail address). The
     * first one that fails shows a toast and stops the submission.
     */
    public final void submitStore() {
        mAddStoreTime.getText().toString();
        final String name = mStoreAbbreviation.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getResources().getString(2131755222));
            return;
        }
        final String phone = mCustomerPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(getResources().getString(2131755215));
            return;
        }
        // The phone is checked for emptiness first, so PhoneUtils only sees non-empty input.
        if (!PhoneUtils.isValidPhone((phone))) {
            ToastUtils.showShortToast("请输入正确的客服电话");
            return;
        }
        if (mAreaCode < 0) {
            ToastUtils.showShortToast("请选择省市区");
            return;
        }

        final String detailAddress = mDetailAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showShortToast(getResources().getString(2131755216));
            return;
        }

        // The same call serves both modes; the only difference is whether mBranchId is null.
        presenter.addBranch(mBranchId, name, phone, mAreaCode, detailAddress);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }


    @Override
    public void onBranchAdded() {
        // StoreManagerActivity subscribes to RefreshStoreList and reloads its list. Both events
        // are posted before finish so subscribers can react while this screen closes.
        EventBus.getDefault().post(new RefreshStoreList());
        EventBus.getDefault().post(new RefreshMineStoreList());
        finish();
    }


    @OnClick({2131232253, 2131230832})
    public void onClicked(View view) {
        switch (view.getId()) {
            case 2131232253:
                submitStore();
                break;
            case 2131230832:
                // The keyboard is hidden first so it does not cover the picker.
                clearFields();
                mAreaPicker.showThreeLevelPicker(1, "选择住址");
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return 2131427366;
    }


    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, 2131034485);
        // This is null when the activity was started without an item, and that choice sets the
        // mode.
        mStoreData = (OrganListData) intent.getSerializableExtra("storeDetailData");
        if (mStoreData != null) {
            setHeaderTitle("门店详情", true);
            mAddStoreTimeArea.setVisibility(View.VISIBLE);
            fillForm();
            // The branch id is read only in detail mode, leaving mBranchId null for a new store.
            mBranchId = mStoreData.getBranchId();
        } else {
            setHeaderTitle("新增门店", true);
            mAddStoreTimeArea.setVisibility(View.GONE);
        }
        // The picker is built in both modes because a tap on the area row uses it unconditionally.
        initAreaPicker();
    }
}
