/*
 * Builds its choice lists in initExtras from the app's cached enum config and from fixed height
 * and weight ranges. It then wires an option picker and an area picker whose callbacks write both
 * the row text and a code field. When the host holds a detail record, fillFromDetail pre-selects
 * items by matching names and opens the optional rows that carry values. Choices live in plain
 * code fields and in each language item's select flag, and buildPersonalBean reads them back.
 */
package com.teltevex.talentservice.module.housekeeper.add.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.PersonalBean;
import com.teltevex.talentservice.bean.SelectedAreaBean;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;

import app.config.AppConfigManager;
import app.picker.AreaPicker;
import app.picker.AreaSelectListener;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.ui.base2.LazyLoadFragment;
import app.ui.base2.Presenter;
import profile.adapter.ChooseItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Form page for a housekeeper's personal data: education, marriage, religion, current address,
 * languages, introduction, and the optional height, weight, blood type and emergency contact, each
 * opened by its "+" chip. The host must be AddHouseKeeperActivity; buildPersonalBean gathers the
 * current choices.
 */
public class PersonalFragment extends LazyLoadFragment {
    @BindView(R.id.personal_education_rv)
    public RecyclerView mPersonalEducationRv;
    @BindView(R.id.marriage_aiv)
    public AutoAddCustomerItemView mMarriageAiv;
    @BindView(R.id.religion_aiv)
    public AutoAddCustomerItemView mReligionAiv;
    @BindView(R.id.address_aiv)
    public AutoAddCustomerItemView mAddressAiv;
    @BindView(R.id.address_detail_et)
    public EditText mAddressDetailEt;
    @BindView(R.id.language_aiv)
    public AutoAddCustomerItemView mLanguageAiv;
    @BindView(R.id.profile_et)
    public EditText mProfileEt;
    @BindView(R.id.language_tv)
    public TextView mLanguageTv;
    @BindView(R.id.language_icon_tv)
    public TextView mLanguageIconTv;
    @BindView(R.id.language_gl)
    public GridLayout mLanguageGl;
    @BindView(R.id.height_aiv)
    public AutoAddCustomerItemView mHeightAiv;
    @BindView(R.id.weight_aiv)
    public AutoAddCustomerItemView mWeightAiv;
    @BindView(R.id.blood_type_aiv)
    public AutoAddCustomerItemView mBloodTypeAiv;
    @BindView(R.id.phone_area_ll)
    public LinearLayout mPhoneAreaLl;
    @BindView(R.id.height_ll)
    public LinearLayout mHeightLl;
    @BindView(R.id.height_icon_tv)
    public TextView mHeightIconTv;
    @BindView(R.id.height_tv)
    public TextView mHeightTv;
    @BindView(R.id.weight_ll)
    public LinearLayout mWeightLl;
    @BindView(R.id.weight_icon_tv)
    public TextView mWeightIconTv;
    @BindView(R.id.weight_tv)
    public TextView mWeightTv;
    @BindView(R.id.blood_type_ll)
    public LinearLayout mBloodTypeLl;
    @BindView(R.id.blood_type_icon_tv)
    public TextView mBloodTypeIconTv;
    @BindView(R.id.blood_type_tv)
    public TextView mBloodTypeTv;
    @BindView(R.id.phone_ll)
    public LinearLayout mPhoneLl;
    @BindView(R.id.phone_icon_tv)
    public TextView mPhoneIconTv;
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.phone_et)
    public EditText mPhoneEt;
    @BindView(R.id.next_tv)
    public TextView mNextTv;

    public LayoutInflater inflater;
    public PickerController optionPicker;
    public AreaPicker areaPicker;
    public ChooseItemAdapter educationAdapter;

    public List<ChooseItemBean> educationItems = new ArrayList<>();
    public List<BasicItemInfoEnumsBean> marriages = new ArrayList<>();
    public List<BasicItemInfoEnumsBean> religions = new ArrayList<>();
    public List<BasicItemInfoEnumsBean> bloodTypes = new ArrayList<>();
    public List<BasicItemInfoEnumsBean> languages = new ArrayList<>();
    public List<BasicItemInfoEnumsBean> heights = new ArrayList<>();
    public List<BasicItemInfoEnumsBean> weights = new ArrayList<>();

    /**
     * Boxed, so the education, marriage and address codes reach buildPersonalBean as null until
     * they are picked or filled. religionCode, height, weight and bloodType are ints and go out as
     * 0 when nothing was chosen.
     */
    public Integer educationCode;
    public Integer marriageCode;
    public int religionCode;
    public Integer addressCode;
    public int height;
    public int weight;
    public int bloodType;
    // 语言标签是否展开
    public boolean languageExpanded;

    /**
     * Puts the id in the arguments Bundle under the key "id", which Android keeps when it
     * re-creates the fragment.
     */
    public static PersonalFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_add_personal;
    }

    @Override
    public Presenter createPresenter() {
        // No presenter: the page only keeps input locally until buildPersonalBean is called.
        return null;
    }

    /**
     * Only logs; all setup is done in initExtras.
     */
    @Override
    public void lazyLoad() {
        LogUtil.i("==========================PersonalFragment==========================");
    }

    @Override
    public void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // The config may be null. In that case the education, marriage, religion, blood type and
        // language lists stay empty, while the heights and weights are still built below.
        AddBaseInfoEnumsBean enums = AppConfigManager.getInstance().getBasicItemInfo();
        if (enums != null) {
            if (enums.getEducation() != null) {
                // Each education enum becomes a ChooseItemBean with the same code and its name as
                // the title, which fillFromDetail later matches against.
                for (BasicItemInfoEnumsBean item : enums.getEducation()) {
                    ChooseItemBean choose = new ChooseItemBean();
                    choose.setCode(item.getCode());
                    choose.setTitle(item.getName());
                    educationItems.add(choose);
                }
            }
            // orEmpty swaps a missing list for an empty one, so the pickers and loops below get an
            // empty list instead of null.
            marriages = orEmpty(enums.getMarriage());
            religions = orEmpty(enums.getReligion());
            bloodTypes = orEmpty(enums.getBloodType());
            languages = orEmpty(enums.getLanguage());
        }
        // 140 to 200 inclusive gives 61 heights whose code is the number itself, e.g. code 165
        // labelled "165cm"; fillFromDetail shows a stored height with the same "cm" suffix.
        for (int i = 140; i <= 200; i++) {
            heights.add(new BasicItemInfoEnumsBean(i, i + "cm"));
        }
        // 35 to 120 inclusive gives 86 weights, e.g. code 60 labelled "60kg".
        for (int i = 35; i <= 120; i++) {
            weights.add(new BasicItemInfoEnumsBean(i, i + "kg"));
        }
        // Kept for showLanguages, which inflates one tag view per language.
        inflater = LayoutInflater.from(activity);

        initOptionPicker();
        areaPicker = new AreaPicker(getActivity(), new AreaSelectListener() {
            @Override
            public void onAreaSelected(int tag, SelectedAreaBean data) {
                // The text joins the province, city and area names, skipping a city whose name
                // equals the province text so far; e.g. province A, city A and area B show "AB".
                // code ends as the most specific level present, so area beats city and city beats
                // province.
                StringBuilder name = new StringBuilder();
                String code = null;
                if (data.getProvinceData() != null) {
                    name.append(data.getProvinceData().getName());
                    code = data.getProvinceData().getCode();
                }
                if (data.getCityData() != null && !name.toString().equals(data.getCityData().getName())) {
                    name.append(data.getCityData().getName());
                }
                if (data.getCityData() != null) {
                    code = data.getCityData().getCode();
                }
                if (data.getAreaData() != null) {
                    name.append(data.getAreaData().getName());
                    code = data.getAreaData().getCode();
                }
                // A selection without a code changes nothing. Otherwise the code is parsed with
                // Integer.parseInt, which throws if it is not a plain integer string.
                if (!TextUtils.isEmpty(code)) {
                    mAddressAiv.setTvContent(name.toString());
                    addressCode = Integer.parseInt(code);
                }
            }
        });

        // Runs after the lists above are filled, because it matches detail values against them by
        // name. It runs before the education adapter and the language grid are built, so the
        // select flags it sets are the ones those first see.
        fillFromDetail();

        educationAdapter = new ChooseItemAdapter(educationItems, getActivity());
        mPersonalEducationRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mPersonalEducationRv.setAdapter(educationAdapter);
        educationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                educationAdapter.setSelectedPosition(position);
                // The code comes from the tapped item; no tap on this page sets it back to null.
                educationCode = educationItems.get(position).getCode();
            }
        });
        // Draws the language row in its starting state: languageExpanded is false on a new
        // fragment, so this hides the grid and sets the collapsed label and icon.
        showLanguages(languageExpanded);
    }

    public final List<BasicItemInfoEnumsBean> orEmpty(List<BasicItemInfoEnumsBean> list) {
        return list == null ? new ArrayList<BasicItemInfoEnumsBean>() : list;
    }

    /**
     * Item types: 1 marriage, 2 religion, 3 height, 4 weight, 5 blood type, as passed in onClicked.
     */
    public final void initOptionPicker() {
        // Every case writes both the row text and the code that buildPersonalBean sends, which
        // keeps the two in step; an itemType outside 1 to 5 changes nothing.
        optionPicker = new PickerController(getActivity(), new ValueSelectListener() {
            @Override
            public void onValueSelected(int itemType, int code, String value) {
                // An empty value counts as no choice and keeps the earlier text and code.
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                switch (itemType) {
                    case 1:
                        mMarriageAiv.setTvContent(value);
                        marriageCode = code;
                        break;
                    case 2:
                        mReligionAiv.setTvContent(value);
                        religionCode = code;
                        break;
                    case 3:
                        mHeightAiv.setTvContent(value);
                        height = code;
                        break;
                    case 4:
                        mWeightAiv.setTvContent(value);
                        weight = code;
                        break;
                    case 5:
                        mBloodTypeAiv.setTvContent(value);
                        bloodType = code;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.marriage_aiv, R.id.religion_aiv, R.id.address_aiv, R.id.language_aiv, R.id.language_tv,
            R.id.height_aiv, R.id.weight_aiv, R.id.blood_type_aiv, R.id.height_ll, R.id.weight_ll,
            R.id.blood_type_ll, R.id.phone_ll, R.id.next_tv})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.marriage_aiv:
                optionPicker.showEnumPicker(1, "选择婚姻状况", marriages);
                break;
            case R.id.religion_aiv:
                optionPicker.showEnumPicker(2, "选择宗教信仰", religions);
                break;
            case R.id.address_aiv:
                areaPicker.showThreeLevelPicker(1, "选择现居住地");
                break;
            // The language row and its expand label both flip the grid between shown and hidden.
            case R.id.language_aiv:
            case R.id.language_tv:
                showLanguages(!languageExpanded);
                break;
            case R.id.height_aiv:
                optionPicker.showEnumPicker(3, "选择身高", heights);
                break;
            case R.id.weight_aiv:
                optionPicker.showEnumPicker(4, "选择体重", weights);
                break;
            case R.id.blood_type_aiv:
                optionPicker.showEnumPicker(5, "选择血型", bloodTypes);
                break;
            // The chips only show or hide a row; picking a value still takes a tap on the row
            // itself. Hiding a row keeps its value, so buildPersonalBean still sends a height
            // chosen before the row was closed.
            case R.id.height_ll:
                toggleRow(mHeightAiv, mHeightIconTv);
                break;
            case R.id.weight_ll:
                toggleRow(mWeightAiv, mWeightIconTv);
                break;
            case R.id.blood_type_ll:
                toggleRow(mBloodTypeAiv, mBloodTypeIconTv);
                break;
            case R.id.phone_ll:
                toggleRow(mPhoneAreaLl, mPhoneIconTv);
                break;
            case R.id.next_tv:
                ((AddHouseKeeperActivity) getActivity()).selectNextTab();
                break;
            default:
                break;
        }
    }

    /** Shows or hides an optional row, and marks its chip "+" (closed) or "-" (open). */
    public final void toggleRow(View row, TextView icon) {
        // The new state is derived from the current visibility, so two calls restore the starting
        // state; an INVISIBLE row counts as hidden and becomes VISIBLE.
        boolean show = row.getVisibility() != View.VISIBLE;
        row.setVisibility(show ? View.VISIBLE : View.GONE);
        icon.setText(show ? "-" : "+");
    }

    /** Draws the language tags when expanded; a tap toggles a language. */
    public final void showLanguages(boolean expanded) {
        // Each call clears the grid first, so repeated toggles do not stack duplicate tags.
        // Collapsing only clears, hides and relabels the grid.
        languageExpanded = expanded;
        mLanguageGl.removeAllViews();
        mLanguageGl.setVisibility(expanded ? View.VISIBLE : View.GONE);
        mLanguageTv.setText(expanded ? "收起" : "展开");
        mLanguageIconTv.setBackgroundResource(expanded ? R.mipmap.addproject_zhankai : R.mipmap.addproject_shouqi);
        if (!expanded) {
            return;
        }
        // Selection lives on each BasicItemInfoEnumsBean rather than on the views, so re-expanding
        // redraws each tag with its earlier selected look.
        for (int i = 0; i < languages.size(); i++) {
            final BasicItemInfoEnumsBean item = languages.get(i);
            View labelItemView = inflater.inflate(R.layout.jobs_overview_item_view, mLanguageGl, false);
            final TextView languageTv = labelItemView.findViewById(R.id.jobsTv);
            languageTv.setText(item.getName());
            styleTag(languageTv, item.isSelect());
            // The lambda captures this item and its TextView. A tap therefore flips only its own
            // language, restyles that tag and rebuilds the row text from all selected languages.
            languageTv.setOnClickListener(v -> {
                item.setSelect(!item.isSelect());
                styleTag(languageTv, item.isSelect());
                mLanguageAiv.setTvContent(selectedLanguageNames());
            });
            mLanguageGl.addView(labelItemView);
        }
    }

    public final void styleTag(TextView tag, boolean selected) {
        tag.setBackgroundResource(selected ? R.drawable.shape_btn_bg_13_filed : R.drawable.check_item_default_bg);
        tag.setTextColor(getResources().getColor(selected ? R.color.white : R.color.font_dark));
    }

    /**
     * Joins the selected names in list order with "、", e.g. A and C selected out of A, B, C gives
     * "A、C"; with nothing selected the result is an empty string.
     */
    public final String selectedLanguageNames() {
        StringBuilder names = new StringBuilder();
        for (BasicItemInfoEnumsBean item : languages) {
            if (item.isSelect()) {
                names.append(names.length() > 0 ? "、" : "").append(item.getName());
            }
        }
        return names.toString();
    }

    /** 编辑时从详情回填个人资料 */
    public final void fillFromDetail() {
        // Every language flag is cleared first, so only the detail's languages end up selected,
        // and none are selected when there is no detail.
        HouseHolderDetailBean detail = ((AddHouseKeeperActivity) getActivity()).getHouseHolderDetail();
        for (BasicItemInfoEnumsBean item : languages) {
            item.setSelect(false);
        }
        if (detail == null) {
            return;
        }
        // Education is matched by its display title, not its code; every item with that title is
        // flagged, and the last one found sets educationCode.
        String education = detail.getWorkerEducation();
        for (ChooseItemBean item : educationItems) {
            if (!TextUtils.isEmpty(education) && education.equals(item.getTitle())) {
                item.setSelect(true);
                educationCode = item.getCode();
            }
        }
        // Marriage, religion and blood type are also matched by name; a name that is not in its
        // list leaves that code unset.
        BasicItemInfoEnumsBean marriage = byName(marriages, detail.getMaritalStatus());
        if (marriage != null) {
            mMarriageAiv.setTvContent(marriage.getName());
            marriageCode = marriage.getCode();
        }
        BasicItemInfoEnumsBean religion = byName(religions, detail.getReligiousFaith());
        if (religion != null) {
            mReligionAiv.setTvContent(religion.getName());
            religionCode = religion.getCode();
        }
        // Only a positive code is used. The text is rebuilt the way the area picker builds it: a
        // missing part counts as empty and a city equal to the province is dropped. With no dto,
        // addressCode is set while the row text stays as it was.
        if (detail.getCurrentAddressCode() > 0) {
            addressCode = detail.getCurrentAddressCode();
            HouseHolderDetailBean.CurrentAddressCodeBean dto = detail.getCurrentAddressCodeDto();
            if (dto != null) {
                String province = dto.getProvinceName() == null ? "" : dto.getProvinceName();
                String city = dto.getCityName() == null || province.equals(dto.getCityName()) ? "" : dto.getCityName();
                String area = dto.getAreaName() == null ? "" : dto.getAreaName();
                mAddressAiv.setTvContent(province + city + area);
            }
        }
        if (!TextUtils.isEmpty(detail.getAddressDetail())) {
            mAddressDetailEt.setText(detail.getAddressDetail());
        }
        // Names missing from the language list are skipped. The row text is then rebuilt from the
        // flags, so it follows list order rather than the order in the detail.
        if (detail.getLanguageList() != null) {
            for (String name : detail.getLanguageList()) {
                BasicItemInfoEnumsBean language = byName(languages, name);
                if (language != null) {
                    language.setSelect(true);
                }
            }
            mLanguageAiv.setTvContent(selectedLanguageNames());
        }
        if (!TextUtils.isEmpty(detail.getBriefIntroduction())) {
            mProfileEt.setText(detail.getBriefIntroduction());
        }
        // Each optional value that is present also opens its row through toggleRow. Since
        // toggleRow flips the current state, this relies on the row starting hidden.
        if (detail.getHeight() > 0) {
            height = detail.getHeight();
            mHeightAiv.setTvContent(height + "cm");
            toggleRow(mHeightAiv, mHeightIconTv);
        }
        if (detail.getWeight() > 0) {
            weight = detail.getWeight();
            mWeightAiv.setTvContent(weight + "kg");
            toggleRow(mWeightAiv, mWeightIconTv);
        }
        BasicItemInfoEnumsBean blood = byName(bloodTypes, detail.getBloodType());
        if (blood != null) {
            bloodType = blood.getCode();
            mBloodTypeAiv.setTvContent(blood.getName());
            toggleRow(mBloodTypeAiv, mBloodTypeIconTv);
        }
        // The emergency contact counts as present when its text is not empty, unlike height and
        // weight, which must be positive.
        if (!TextUtils.isEmpty(detail.getEmergencyContact())) {
            mPhoneEt.setText(detail.getEmergencyContact());
            toggleRow(mPhoneAreaLl, mPhoneIconTv);
        }
    }

    /**
     * Returns the first item whose name equals name exactly, or null when name is empty or nothing
     * matches.
     */
    public final BasicItemInfoEnumsBean byName(List<BasicItemInfoEnumsBean> items, String name) {
        if (!TextUtils.isEmpty(name)) {
            for (BasicItemInfoEnumsBean item : items) {
                if (name.equals(item.getName())) {
                    return item;
                }
            }
        }
        return null;
    }

    /** 收集当前页面填写的个人资料 */
    public PersonalBean buildPersonalBean() {
        PersonalBean personalBean = new PersonalBean();
        personalBean.setEducationCode(educationCode);
        personalBean.setMarriageCode(marriageCode);
        personalBean.setReligionCode(religionCode);
        personalBean.setAddressCode(addressCode);
        // Text fields are sent as typed and may be empty strings.
        personalBean.setAddressDetail(mAddressDetailEt.getText().toString());
        // Selected language codes are joined with commas in list order, e.g. codes 2 and 5 give
        // "2,5"; with none selected the field is an empty string, not null.
        StringBuilder codes = new StringBuilder();
        for (BasicItemInfoEnumsBean item : languages) {
            if (item.isSelect()) {
                codes.append(codes.length() > 0 ? "," : "").append(item.getCode());
            }
        }
        personalBean.setLanguageCode(codes.toString());
        personalBean.setBriefIntroduction(mProfileEt.getText().toString());
        personalBean.setHeight(height);
        personalBean.setWeight(weight);
        personalBean.setBloodType(bloodType);
        personalBean.setEmergencyContact(mPhoneEt.getText().toString());
        return personalBean;
    }
}
