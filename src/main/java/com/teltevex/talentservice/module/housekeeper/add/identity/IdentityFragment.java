/*
 * Collects the identity step of adding a housekeeper: phone, name, ID number, birthday, native
 * place, nation, gender, constellation and zodiac. Values arrive from three sources: the host
 * activity's existing detail record (fillFromDetail), pickers and a nation selector activity, and
 * ID-card photo recognition run through the presenter (showDiscernResult). Each source writes both
 * a view and a backing field. On next, buildIdentityBean snapshots those fields, the presenter
 * validates them, and houseHolder is filled; a new identity goes through presenter.checkIdentity,
 * whose callback onCheckPassed advances the host's tab, while an existing one advances at once. A
 * watcher on the ID number derives the birthday and trims input past 18 characters.
 */
package com.teltevex.talentservice.module.housekeeper.add.identity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.HouseHoldRegisterBean;
import com.teltevex.talentservice.bean.HouseHolderBean;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.IdentityBean;
import com.teltevex.talentservice.bean.SelectedAreaBean;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.housekeeper.add.nation.SelectorNationActivity;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import app.config.AppConfigManager;
import app.belreria.identity.IdentityPresenter;
import app.belreria.identity.IdentityView;
import app.picker.AreaPicker;
import app.picker.AreaSelectListener;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.util.Base64Decoder;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.DesUtils;
import app.util.DialogUtils;
import app.util.FileBase64Encoder;
import app.util.GlideImageEngine;
import app.util.KeyboardUtils;
import app.util.PermissionUtils;
import app.util.PhoneUtils;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.ui.base2.LazyLoadFragment;
import app.util.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class IdentityFragment extends LazyLoadFragment<IdentityPresenter> implements IdentityView {

    @BindView(R.id.nameEt)
    public EditText mNameEt;
    @BindView(R.id.idNoEt)
    public EditText mIdNoEt;
    @BindView(R.id.birthdayAiv)
    public AutoAddCustomerItemView mBirthdayAiv;
    @BindView(R.id.nativePlaceAiv)
    public AutoAddCustomerItemView mNativePlaceAiv;
    @BindView(R.id.nationalityAiv)
    public AutoAddCustomerItemView mNationalityAiv;
    @BindView(R.id.manIconTv)
    public TextView mManIconTv;
    @BindView(R.id.manIconLl)
    public LinearLayout mManIconLl;
    @BindView(R.id.womanIconTv)
    public TextView mWomanIconTv;
    @BindView(R.id.womanIconLl)
    public LinearLayout mWomanIconLl;
    @BindView(R.id.constellationAiv)
    public AutoAddCustomerItemView mConstellationAiv;
    @BindView(R.id.zodiacAiv)
    public AutoAddCustomerItemView mZodiacAiv;
    @BindView(R.id.nextTv)
    public TextView mNextTv;
    @BindView(R.id.addIdentityIv)
    public RoundImageView mAddIdentityIv;
    @BindView(R.id.activationStatusTv)
    public TextView mActivationStatusTv;
    @BindView(R.id.activationTv)
    public TextView mActivationTv;
    @BindView(R.id.phoneActivationAreaLl)
    public LinearLayout mPhoneActivationAreaLl;
    @BindView(R.id.phoneEt)
    public EditText mPhoneEt;
    /**
     * Built once in initPickerController; its callback routes results by item type: 1 birthday, 2
     * native place text, 3 constellation, 4 zodiac.
     */
    public PickerController pickerController;
    public AreaPicker areaPicker;
    /**
     * Name/code lists read from app config in initExtras; fillFromDetail and showDiscernResult
     * search them to turn a constellation or zodiac name into its code.
     */
    public List<BasicItemInfoEnumsBean> constellations;
    public List<BasicItemInfoEnumsBean> chineseZodiacs;

    //    基础信息
    public String birthday;
    public String nation;
    /**
     * 1 is man and 2 is woman, as set by setGender; the default 2 matches the gender the no-detail
     * branch of fillFromDetail selects.
     */
    public int gender = 2;
    /**
     * Stays 0 until a picker choice or a name match against the config list sets it.
     */
    public int constellationCode;
    public int zodiacCode;

    /**
     * 是否新建身份信息（身份证号为空时为新建）
     */
    public boolean isNewIdentity = true;

    /**
     * Null unless the detail record carried an id; copied into both the IdentityBean and
     * houseHolder on next.
     */
    public Integer houseHolderId;
    /**
     * Path of the most recently picked image; static, so every instance of this fragment shares
     * it.
     */
    public static String identityPath;
    /**
     * True when identityPath points at a cropped or compressed copy, which showDiscernResult and
     * onDiscernFailed then delete once recognition finishes.
     */
    private boolean identityPathIsCopy;
    /**
     * From the detail record: 0 lets the activation button offer to send a code, 1 shows an
     * already-activated toast, and onActivateCodeSent sets 2. Null, when there is no detail
     * record, makes that button do nothing.
     */
    public Integer activationState;

    /**
     * Static; replaced by the result list each time the picture selector returns.
     */
    public static List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set from the area picker's city code, the detail record's household register, or the first
     * four characters of a recognised 18-character ID number.
     */
    public int nativePlaceCode;
    /**
     * One instance kept for the fragment's life and overwritten field by field on each next click.
     */
    public HouseHolderBean houseHolder = new HouseHolderBean();


    /**
     * Stores the id in the arguments bundle under the key "id".
     */
    public static IdentityFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        IdentityFragment fragment = new IdentityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identity;
    }

    /**
     * Order matters: the config lists must load before fillFromDetail, because its name-to-code
     * loops iterate them. The watcher is added last, so filling the ID number from the detail
     * record does not overwrite the birthday taken from that record.
     */
    @Override
    public void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        constellations = AppConfigManager.getInstance().getConfig().getConstellation();
        chineseZodiacs = AppConfigManager.getInstance().getConfig().getChineseZodiac();

        // Request code 3001 asks for storage and camera access, which the picture selector's
        // gallery and camera use.
        PermissionUtils.requestPermissionsIfNeeded(getActivity(), 3001,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        initPickerController();
        initAreaPicker();
        fillFromDetail();

        setupIdNoWatcher();
    }

    @Override
    public IdentityPresenter createPresenter() {
        return new IdentityPresenter();
    }


    public final void initPickerController() {
        // One listener serves every picker opened through pickerController; the itemType passed to
        // show...Picker comes back here to choose the field.
        pickerController = new PickerController(getActivity(), new ValueSelectListener() {
            @Override
            public void onValueSelected(int itemType, int selectItemCode, String selectItem) {
                Log.e("IdentityFragment", "itemType======" + itemType + "selectItem=======" + selectItem);

                // An empty selection is ignored for every item type.
                if (TextUtils.isEmpty(selectItem)) return;
                switch (itemType) {
                    case 1:
                        // The birthday must be strictly before today: choosing today's date fails
                        // isDateBefore, shows the toast and leaves the previous birthday in place.
                        String currentTime = DateUtils.getCurrentDate();

                        LogUtil.i("currentTime==================" + currentTime);
                        boolean isBefore = DateUtils.isDateBefore(selectItem, currentTime);
                        if (!isBefore) {
                            ToastUtils.showShortToast("选择时间不能晚于或等于当前时间");
                            return;
                        }
                        mBirthdayAiv.setTvContent(selectItem);
                        birthday = selectItem;

                        break;
                    case 2:
                        // Sets only the displayed text; nativePlaceCode is left unchanged here.
                        mNativePlaceAiv.setTvContent(selectItem);
                        break;
                    case 3:
                        mConstellationAiv.setTvContent(selectItem);
                        constellationCode = selectItemCode;
                        break;
                    case 4:
                        mZodiacAiv.setTvContent(selectItem);
                        zodiacCode = selectItemCode;
                        break;
                }
            }
        });
    }

    public final void initAreaPicker() {
        // Handles the two-level picker opened with pickType 2 from the native-place row.
        areaPicker = new AreaPicker(getActivity(), new AreaSelectListener() {
            @Override
            public void onAreaSelected(int pickType, SelectedAreaBean selectedAreaBean) {

                Log.e("IdentityFragment", "mPickType======" + pickType + "selectAreaBean=======" + selectedAreaBean.getCityData());
                switch (pickType) {
                    case 2:
                        String provinceName = selectedAreaBean.getProvinceData().getName();
                        String cityName = selectedAreaBean.getCityData().getName();

                        // When the province and city names are equal, only one is shown; for
                        // example "A"/"A" shows "A", while "A"/"B" shows "A-B".
                        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                            if (provinceName.equals(cityName)) {
                                mNativePlaceAiv.setTvContent(provinceName);
                            } else {
                                mNativePlaceAiv.setTvContent(provinceName + "-" + cityName);
                            }
                        }

                        // The city code must parse as an int; a non-numeric code throws
                        // NumberFormatException here.
                        nativePlaceCode = Integer.parseInt(selectedAreaBean.getCityData().getCode());

                        break;
                }
            }
        });

    }

    @OnClick({R.id.manIconLl, R.id.womanIconLl, R.id.nextTv, R.id.birthdayAiv,
            R.id.nativePlaceAiv, R.id.nationalityAiv, R.id.constellationAiv, R.id.zodiacAiv, R.id.addIdentityIv,
            R.id.activationTv})
    public void onClicked(View view) {
        // Each row opens its own picker or screen. The pickers hide the soft keyboard so it does
        // not cover them.
        switch (view.getId()) {
            case R.id.manIconLl:
                setGender(1);
                break;
            case R.id.womanIconLl:
                setGender(2);
                break;
            case R.id.birthdayAiv:
                // Item type 1 sends the chosen date into the birthday branch of the picker
                // callback.
                pickerController.showTimePicker(1, "选择生日");
                hideKeyboards();
                break;
            case R.id.nativePlaceAiv:
                hideKeyboards();
                areaPicker.showTwoLevelPicker(2, "选择地区");
                break;
            case R.id.nationalityAiv://选择民族
                // Request code 1001 is the one onActivityResult checks; the extra passes a default
                // nation name to the selector.
                Intent intent = new Intent(getActivity(), SelectorNationActivity.class);
                intent.putExtra("nation_name", "汉族");
                startActivityForResult(intent, 1001);
                break;
            case R.id.constellationAiv:
                pickerController.showEnumPicker(3, "选择星座", constellations);
                hideKeyboards();
                break;
            case R.id.zodiacAiv:
                pickerController.showEnumPicker(4, "选择生肖", chineseZodiacs);
                hideKeyboards();
                break;
            case R.id.addIdentityIv:
                // A fresh placeholder list is built on each click and handed to the result
                // listener.
                openPictureSelector(buildDefaultMedia());
                break;
            case R.id.activationTv:
                if (activationState != null) {
                    switch (activationState) {
                        case 0:
                            String msg = getResources().getString(R.string.is_activation);
                            // Confirming sends an activation code to the phone number and name
                            // currently in the fields; cancelling does nothing.
                            DialogUtils.showTwoButtonDialog(getActivity(), "温馨提示", msg, "取消", "确定", true, new DialogUtils.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    presenter.sendActivationCode(mPhoneEt.getText().toString(), mNameEt.getText().toString());//发送验证码
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            break;
                        case 1:
                            ToastUtils.showShortToast("该手机号已成为学员账号，不可在激活");
                            break;
                    }
                }
                break;
            case R.id.nextTv:

                // Text fields are read live from the EditTexts; the other values come from backing
                // fields set by pickers, the detail record or recognition.
                IdentityBean identity = buildIdentityBean();

                // When validateIdentity returns true, the click stops here and nothing is saved or
                // advanced; isNewIdentity is passed along with the bean.
                if (presenter.validateIdentity(identity, isNewIdentity)) {
                    return;
                }

                houseHolder.setId(houseHolderId);
                String phone = identity.getPhone();
                String name = identity.getName();
                String idImage = identity.getIdImage();
                String idNo = identity.getIdNo();
                String birthday = identity.getBirthday();
                houseHolder.setPhone(phone);
                houseHolder.setName(name);
                houseHolder.setIdCard(idNo);
                // The image is set only when non-empty, so an image already on houseHolder is kept
                // otherwise.
                if (!TextUtils.isEmpty(idImage)) {
                    houseHolder.setIdCardImg(idImage);
                }
                // Appends a midnight time to the date, e.g. "1990-01-02" becomes "1990-01-02
                // 00:00:00".
                houseHolder.setBirthday(birthday + " 00:00:00");
                houseHolder.setHouseholdRegister(identity.getNativePlace());
                houseHolder.setNation(identity.getNationality());
                houseHolder.setGender(identity.getSex());
                houseHolder.setConstellation(identity.getConstellation());
                houseHolder.setZodiac(identity.getZodiac());

                // A new identity waits for the presenter's check, and onCheckPassed moves on; an
                // existing one, whose ID number is locked, moves to the next tab at once.
                if (isNewIdentity) {
                    presenter.checkIdentity(houseHolder);
                } else {
                    ((AddHouseKeeperActivity) getActivity()).selectNextTab();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Copies the current form state into a new bean each call, so later edits do not change an
     * earlier bean.
     */
    public IdentityBean buildIdentityBean() {
        IdentityBean identity = new IdentityBean();
        identity.setId(houseHolderId);
        identity.setPhone(mPhoneEt.getText().toString());
        identity.setName(mNameEt.getText().toString());
        identity.setIdNo(mIdNoEt.getText().toString());
        identity.setBirthday(birthday);
        identity.setNativePlace(nativePlaceCode);
        identity.setNationality(nation);
        identity.setSex(gender);
        identity.setConstellation(constellationCode);
        identity.setZodiac(zodiacCode);
        return identity;
    }

    /**
     * Reads the detail record from the host, which must be an AddHouseKeeperActivity; with no
     * record, the form is reset to editable new-entry defaults.
     */
    public final void fillFromDetail() {
        HouseHolderDetailBean houseHolderDetail = ((AddHouseKeeperActivity) getActivity()).getHouseHolderDetail();
        if (houseHolderDetail != null) {
            Integer id = houseHolderDetail.getId();
            if (id != null) {
                houseHolderId = id;
            }
            // Any existing record shows the ID-card icon in place of the add image.
            mAddIdentityIv.setImageResource(R.mipmap.icon_id_card);

            activationState = houseHolderDetail.getActivateStatus();
            String phone = houseHolderDetail.getPhone();
            // The stored phone is Base64 text of DES ciphertext: it is Base64-decoded, then
            // decrypted. On any exception phoneByte stays the empty array, so the field gets an
            // empty string.
            byte[] phoneByte = new byte[0];
            if (!TextUtils.isEmpty(phone)) {
                try {
                    phoneByte = DesUtils.desDecrypt("YOUR_DES_KEY", Base64Decoder.decodeBase64(phone));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mPhoneEt.setText(new String(phoneByte));
            }

            String name = houseHolderDetail.getName();
            if (!TextUtils.isEmpty(name)) {
                mNameEt.setText(name);
            }

            // A stored ID number marks the identity as existing: the field is greyed and disabled
            // so the number cannot change, and next then skips checkIdentity.
            String idCard = houseHolderDetail.getIdCard();
            if (!TextUtils.isEmpty(idCard)) {
                isNewIdentity = false;
                mIdNoEt.setText(idCard);
                mIdNoEt.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                mIdNoEt.setEnabled(false);
            } else {
                isNewIdentity = true;
            }

            String birthday = houseHolderDetail.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                // Keeps the first 10 characters, e.g. "1990-01-02 00:00:00" becomes "1990-01-02";
                // a string shorter than 10 throws StringIndexOutOfBoundsException.
                mBirthdayAiv.setTvContent(birthday.substring(0, 10));
                this.birthday = birthday.substring(0, 10);
            }

            HouseHoldRegisterBean householdRegisterDto = houseHolderDetail.getHouseholdRegisterDto();
            if (householdRegisterDto != null) {
                String provinceName = householdRegisterDto.getProvinceName();
                String cityName = householdRegisterDto.getCityName();
                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    if (provinceName.equals(cityName)) {
                        mNativePlaceAiv.setTvContent(provinceName);
                    } else {
                        // Province and city are joined with no separator here.
                        mNativePlaceAiv.setTvContent(provinceName + cityName);
                    }
                }
            }

            // Only a positive code replaces nativePlaceCode; 0 or less leaves the current value.
            int householdRegister = houseHolderDetail.getHouseholdRegister();
            if (householdRegister > 0) {
                nativePlaceCode = householdRegister;
            }

            String nation = houseHolderDetail.getNation();
            if (!TextUtils.isEmpty(nation)) {
                mNationalityAiv.setTvContent(nation);
                this.nation = nation;
            }
            // Only "男" (male) and "女" (female) are recognised; any other value leaves the current
            // gender.
            String gender = houseHolderDetail.getGender();
            if (!TextUtils.isEmpty(gender)) {
                if ("男".equals(gender)) {
                    setGender(1);
                } else if ("女".equals(gender)) {
                    setGender(2);
                }
            }
            String constellation = houseHolderDetail.getConstellation();
            if (!TextUtils.isEmpty(constellation)) {
                mConstellationAiv.setTvContent(constellation);
                // The loop runs to the end, so the last entry with a matching name wins; with no
                // match the code keeps its previous value.
                for (int i = 0; i < constellations.size(); i++) {
                    if (constellation.equals(constellations.get(i).getName())) {
                        constellationCode = constellations.get(i).getCode();
                    }
                }
            }
            String zodiac = houseHolderDetail.getZodiac();
            if (!TextUtils.isEmpty(zodiac)) {
                mZodiacAiv.setTvContent(zodiac);
                for (int i = 0; i < chineseZodiacs.size(); i++) {
                    if (zodiac.equals(chineseZodiacs.get(i).getName())) {
                        zodiacCode = chineseZodiacs.get(i).getCode();
                    }
                }
            }

        } else {
            // With no detail record the activation row is hidden, woman is preselected, and phone
            // and ID number are editable.
            mPhoneActivationAreaLl.setVisibility(View.GONE);
            setGender(2);
            mPhoneEt.setEnabled(true);
            mIdNoEt.setEnabled(true);
            isNewIdentity = true;
        }
    }

    /**
     * Values other than 1 or 2 are stored in gender but leave both icons as they were.
     */
    public final void setGender(int sex) {
        this.gender = sex;
        if (sex == 1) {
            mManIconTv.setBackground(getResources().getDrawable(R.mipmap.selected));
            mWomanIconTv.setBackground(getResources().getDrawable(R.mipmap.unselected));
        } else if (sex == 2) {
            mManIconTv.setBackground(getResources().getDrawable(R.mipmap.unselected));
            mWomanIconTv.setBackground(getResources().getDrawable(R.mipmap.selected));
        }
    }


    public final void openPictureSelector(List<LocalMedia> selectList) {
        // Opens a single-image gallery with the camera allowed and compression on; the chosen
        // image goes to PictureResultListener, which starts recognition.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(100)
                .forResult(new PictureResultListener(selectList));
    }

    @Override
    public void lazyLoad() {
        LogUtil.i("==========================IdentityFragment==========================");
    }

    @Override
    public void onCheckPassed() {
        ((AddHouseKeeperActivity) getActivity()).selectNextTab();
    }

    @Override
    public void showDiscernResult(IdCardDiscernResponseBean data) {
        // The temporary copy is deleted before the null check, so it is removed even when no data
        // came back.
        if (!TextUtils.isEmpty(identityPath) && identityPathIsCopy) {
            StorageUtils.deleteFile(identityPath);
        }
        LogUtil.i("data=====" + data);
        if (data == null) {
            return;
        }
        String name = data.getName();
        if (!TextUtils.isEmpty(name)) {
            mNameEt.setText(name);
        }
        String idcardNumber = data.getIdcardNumber();
        if (!TextUtils.isEmpty(idcardNumber)) {
            // setText fires the ID-number watcher, which may set the birthday from the number's
            // digits; the recognised birthday below then overwrites it when present.
            mIdNoEt.setText(idcardNumber);
        }
        String birthday = data.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            mBirthdayAiv.setTvContent(DateUtils.toDashedDate(birthday));
            this.birthday = DateUtils.toDashedDate(birthday);
        }

        // For an 18-character number, the first four characters are taken as a region code, looked
        // up for display and stored as nativePlaceCode.
        if (!TextUtils.isEmpty(idcardNumber) && idcardNumber.length() == 18) {
            String rangeCode = idcardNumber.substring(0, 4);
            String regionName = CommonUtils.getRegionName(getActivity(), rangeCode);
            mNativePlaceAiv.setTvContent(regionName);
            nativePlaceCode = Integer.parseInt(rangeCode);
        }

        String nation = data.getNation();
        if (!TextUtils.isEmpty(nation)) {
            mNationalityAiv.setTvContent(nation);
            this.nation = nation;
        }
        String gender = data.getGender();
        if (!TextUtils.isEmpty(gender)) {
            if ("男".equals(gender)) {
                setGender(1);
            } else if ("女".equals(gender)) {
                setGender(2);
            }
        }
        String constellation = data.getConstellation();
        if (!TextUtils.isEmpty(constellation)) {
            mConstellationAiv.setTvContent(constellation);
            for (int i = 0; i < constellations.size(); i++) {
                if (constellation.equals(constellations.get(i).getName())) {
                    constellationCode = constellations.get(i).getCode();
                }
            }
        }
        String zodiac = data.getChineseZodiac();
        if (!TextUtils.isEmpty(zodiac)) {
            mZodiacAiv.setTvContent(zodiac);
            for (int i = 0; i < chineseZodiacs.size(); i++) {
                if (zodiac.equals(chineseZodiacs.get(i).getName())) {
                    zodiacCode = chineseZodiacs.get(i).getCode();
                }
            }
        }

        mAddIdentityIv.setImageResource(R.mipmap.icon_id_card);
    }

    @Override
    public void onDiscernFailed() {
        if (!TextUtils.isEmpty(identityPath) && identityPathIsCopy) {
            StorageUtils.deleteFile(identityPath);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(getActivity());

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onActivateCodeSent() {
        activationState = 2;
        mActivationTv.setText("激活中");
        mActivationTv.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        mActivationTv.setBackgroundResource(R.drawable.shape_bg_theme_radius22);
        mActivationStatusTv.setText("*激活短信已发送" + PhoneUtils.formatPhoneNumber(mPhoneEt.getText().toString()) + "手机号,及时激活");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Hides the keyboard for each of the three text fields, whichever one has focus.
     */
    public final void hideKeyboards() {
        KeyboardUtils.hideKeyboard(mPhoneEt);
        KeyboardUtils.hideKeyboard(mNameEt);
        KeyboardUtils.hideKeyboard(mIdNoEt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("requestCode==================================" + requestCode);
        LogUtil.i("resultCode==================================" + resultCode);
        LogUtil.i("data==================================" + requestCode);

        // Only a successful nation pick (request 1001) is handled; data is used without a null
        // check.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            String name = data.getStringExtra("name");
            Log.i("onActivityResult", "name==============" + name);

            // An empty name from the selector leaves the current nation.
            if (!TextUtils.isEmpty(name)) {
                mNationalityAiv.setTvContent(name);
                nation = name;
            }
        }
    }

    public final void setupIdNoWatcher() {
        // Keeps the ID field at no more than 18 characters and keeps the birthday in step with it.
        mIdNoEt.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the CharSequence handed to onTextChanged; afterTextChanged checks its
                // length.
                previousText = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int selectionEnd = mIdNoEt.getSelectionEnd();
                // At exactly 18 characters, positions 6 to 13 hold the yyyyMMdd birth date of an
                // 18-digit ID number, e.g. "19900102", which is converted with toDashedDate.
                if (previousText.length() == 18) {
                    LogUtil.i("idno=============" + s);
                    String sunStr = s.toString().substring(6, 14);
                    mBirthdayAiv.setTvContent(DateUtils.toDashedDate(sunStr));
                    birthday = DateUtils.toDashedDate(sunStr);

                } else if (previousText.length() > 18) {
                    // Removes the excess just before the cursor. For example, with 20 characters
                    // and the cursor at 20, excess is 2 and characters 18 to 20 go; with the
                    // cursor at 1 (less than the excess), deletion starts at 18 instead. The
                    // setText that follows runs this watcher again at length 18, which fills the
                    // birthday.
                    int excess = s.length() - 18;
                    int deleteStart = selectionEnd >= excess ? selectionEnd - excess : 18;
                    s.delete(deleteStart, deleteStart + excess);
                    mIdNoEt.setText(s);
                    mIdNoEt.setSelection(s.length());
                } else {
                    // Any length under 18 clears the birthday, both on screen and in the field.
                    mBirthdayAiv.setTvContent("");
                    birthday = "";
                }


            }
        });
    }

    /**
     * Receives the picture selector's result, picks the best file path, and sends its Base64
     * content for ID-card recognition.
     */
    public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        public List<LocalMedia> mSelectList;

        public PictureResultListener(List<LocalMedia> selectList) {
            this.mSelectList = selectList;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            mSelectList = result;
            selectList = result;
            if (mSelectList != null && mSelectList.size() > 0) {
                LocalMedia localMedia = mSelectList.get(0);

                // The compressed path takes priority over the cropped one, which takes priority
                // over the original.
                identityPath = localMedia.getPath();
                if (localMedia.isCut()) {
                    identityPath = localMedia.getCutPath();
                }
                if (localMedia.isCompressed()) {
                    identityPath = localMedia.getCompressPath();
                }
                // Marks the path as a disposable copy only when it came from cropping or
                // compression, so the user's original file is never deleted.
                identityPathIsCopy = localMedia.isCut() || localMedia.isCompressed();
                LogUtil.i("mIdentityPath========" + identityPath);

                String base64Str = FileBase64Encoder.fileToBase64(identityPath);

                LogUtil.i("base64Str========" + base64Str);
                // An empty encoding skips recognition, so neither recognition callback runs and
                // any temporary copy is left in place.
                if (!TextUtils.isEmpty(base64Str)) {
                    presenter.recognizeIdCard(base64Str);
                }

            }

        }

        @Override
        public void onCancel() {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName("R.id");
            mSelectList.add(localMedia);
        }
    }


    /**
     * Builds a one-item list holding a placeholder whose file name is "R.id", used to seed the
     * picture selector.
     */
    public final List<LocalMedia> buildDefaultMedia() {
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setFileName("R.id");
        selectList.add(localMedia);
        return selectList;
    }
}
