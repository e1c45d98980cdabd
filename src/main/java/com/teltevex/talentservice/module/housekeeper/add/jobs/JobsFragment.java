/*
 * Collects a housekeeper's work types, work skills and three enum choices (home, experience,
 * contract), then hands them to the host AddHouseKeeperActivity as a JobsBean. initExtras loads
 * the option lists from AppConfigManager, builds the picker, restores earlier answers from the
 * activity's HouseHolderDetailBean and then draws both tag grids. Tapping a tag flips isSelect on
 * the shared WorkTypeItemBean, and buildJobsBean later reads those flags together with the three
 * codes set by the picker or by restoration. Several methods cast getActivity() to
 * AddHouseKeeperActivity, so the host must be that class.
 */
package com.teltevex.talentservice.module.housekeeper.add.jobs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.JobsBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;

import app.config.AppConfigManager;
import home.presenter.HomePresenter;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.util.ToastUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.base2.LazyLoadFragment;

public class JobsFragment extends LazyLoadFragment {

    /**
     * Created in initExtras; both grid methods inflate every tag cell with it, so it must be set
     * before they run.
     */
    public LayoutInflater inflater;

    @BindView(R.id.skillUnfoldTv)
    public TextView mSkillUnfoldTv;

    @BindView(R.id.skillUnfoldIconTv)
    public TextView mSkillUnfoldIconTv;

    @BindView(R.id.typeUnfoldTv)
    public TextView mTypeUnfoldTv;
    @BindView(R.id.typeUnfoldIconTv)
    public TextView mTypeUnfoldIconTv;

    @BindView(R.id.jobsTypeGl)
    public GridLayout mJobsTypeGl;

    @BindView(R.id.homeAiv)
    public AutoAddCustomerItemView mHomeAiv;

    @BindView(R.id.experienceAiv)
    public AutoAddCustomerItemView mExperienceAiv;

    @BindView(R.id.contractAiv)
    public AutoAddCustomerItemView mContractAiv;

    @BindView(R.id.jobsSkillGl)
    public GridLayout mJobsSkillGl;

    @BindView(R.id.nextTv)
    public TextView mNextTv;

    //工作类型:下次点击时是否展开
    public boolean typeExpanded = false;
    //工作技能:下次点击时是否展开
    public boolean skillExpanded = false;

    //住家类型
    public List<BasicItemInfoEnumsBean> homeTypes;
    //经验类型
    public List<BasicItemInfoEnumsBean> experienceTypes;
    //签约制度
    public List<BasicItemInfoEnumsBean> contractTypes;

    //住家类型code
    public Integer homeCode;
    //经验类型code
    public Integer experienceCode;
    //签约制度code
    public Integer contractCode;

    /**
     * Replaced in initExtras by the lists from AppConfigManager. Selection state lives on the
     * items themselves, so the same objects carry the restored choices, later taps and the values
     * read by joinSelectedIds.
     */
    public List<WorkTypeItemBean> typeItems = new ArrayList<>(); //工作类型集合
    public List<WorkTypeItemBean> skillItems = new ArrayList<>();//工作技能集合

    /**
     * Built in initOptionPicker; onClicked opens it for the three enum rows, so it relies on
     * initExtras having run first.
     */
    public PickerController optionPicker;//下拉选择器


    /**
     * Stores id in the arguments bundle under the key "id", where it is kept across fragment
     * recreation.
     */
    public static JobsFragment newInstance(int id) {
        Bundle param=new Bundle();
        param.putInt("id",id);
        JobsFragment fragment = new JobsFragment();
        fragment.setArguments(param);
        return fragment;
    }


    @Override
    public void initExtras(Bundle bundle) {
        // Order matters here. The lists must be loaded before restoreSelections marks items and
        // matches names to codes. restoreSelections must run before the grids are drawn, because
        // each cell takes its initial colours from isSelect. The inflater must exist before the
        // grid methods inflate cells.
        super.initExtras(bundle);
        typeItems = AppConfigManager.getInstance().getWorkTypes();
        skillItems = AppConfigManager.getInstance().getWorkSkills();
        homeTypes = AppConfigManager.getInstance().getBasicItemInfo().getHomeType();
        experienceTypes = AppConfigManager.getInstance().getBasicItemInfo().getExperience();
        contractTypes = AppConfigManager.getInstance().getBasicItemInfo().getContract();
        
        inflater = LayoutInflater.from(activity);
        LayoutInflater.from(activity);

        // The picker is built before any click can open it; its listener writes into the same code
        // fields that restoreSelections fills.
        initOptionPicker();

        //处理回显
        restoreSelections();
        //工作类型
        showJobsTypeView(typeItems, typeExpanded);
        //工作技能
        showJobsSkillView(skillItems, skillExpanded);
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_add_jobs;
    }

    @Override
    public void lazyLoad() {
        LogUtil.i("==========================JobsFragment==========================");
    }

    @OnClick({R.id.nextTv, R.id.submitTv, R.id.skillUnfoldTv, R.id.typeUnfoldTv, R.id.homeAiv, R.id
            .experienceAiv
            , R.id.contractAiv
    })
    public void onClicked(View v) {
        // One handler serves every bound click and branches on the view id. The numbers 1, 2 and 3
        // passed to showEnumPicker come back as itemType in the picker listener, which uses them
        // to choose the row and code to update.
        switch (v.getId()) {

            case R.id.homeAiv:
                optionPicker.showEnumPicker(1, "选择住家", homeTypes);

                break;
            case R.id.experienceAiv:
                optionPicker.showEnumPicker(2, "选择经验", experienceTypes);
                break;
            case R.id.contractAiv:
                optionPicker.showEnumPicker(3, "选择合同制度", contractTypes);
                break;

            case R.id.skillUnfoldTv://工作技能展开与收起
                // Toggling only applies above 12 items, where the grid starts collapsed.
                // skillExpanded already holds the argument the next draw should use: after the
                // first draw it is true, so this call shows every skill.
                if (skillItems.size() > 12) {
                    showJobsSkillView(skillItems, skillExpanded);
                } else {
                    ToastUtils.showShortToast("已经全部展示了");
                }
                break;
            case R.id.typeUnfoldTv://工作类型展开与收起
                // Same toggle for work types; with 12 or fewer items the button is hidden, and a
                // tap only shows a toast.
                if (typeItems.size() > 12) {
                    showJobsTypeView(typeItems, typeExpanded);
                } else {
                    ToastUtils.showShortToast("已经全部展示了");
                }
                break;

            // Both navigation buttons delegate to the host activity; the cast throws
            // ClassCastException if the host is not an AddHouseKeeperActivity.
            case R.id.nextTv://下一步
                ((AddHouseKeeperActivity) getActivity()).selectNextTab();
                break;
            case R.id.submitTv://提交
                ((AddHouseKeeperActivity) getActivity()).submitAll();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a comma-separated list of the ids of selected items, in list order. startIndex counts
     * selected items, so only the second and later ones get a leading comma. For ids 3, 5, 8 with
     * 3 and 8 selected, the result is "3,8". With none selected, an empty list or null, the result
     * is the empty string.
     */
    public final String joinSelectedIds(List<WorkTypeItemBean> allItems) {
        String name = "";
        int startIndex = 0;
        if (allItems != null && allItems.size() != 0) {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).isSelect()) {
                    startIndex++;
                    if (startIndex > 1) {
                        name = name + "," + allItems.get(i).getId();
                    } else {
                        name = name + allItems.get(i).getId();
                    }
                }
            }

            Log.i("getIds", "ids==================" + name);
            return name;
        } else {
            return name;
        }
    }

    /**
     * Reads the selection state at call time, so it reflects taps made since the grids were drawn.
     * Any of the three codes stays null when neither the picker nor restoreSelections has set it.
     */
    public JobsBean buildJobsBean() {
        JobsBean jobsBean = new JobsBean();

        String typeIds = joinSelectedIds(typeItems);
        String skillIds = joinSelectedIds(skillItems);

        jobsBean.setType(typeIds);
        jobsBean.setSkill(skillIds);

        jobsBean.setHome(homeCode);
        jobsBean.setExperience(experienceCode);
        jobsBean.setContract(contractCode);

        return jobsBean;
    }

    public final void restoreSelections() {
        // A null detail means there is nothing to restore, and every item keeps the selection it
        // was loaded with.
        HouseHolderDetailBean houseHolderDetail = ((AddHouseKeeperActivity) getActivity()).getHouseHolderDetail();
        if (houseHolderDetail != null) {
            String worktype = houseHolderDetail.getWorkType();
            LogUtil.i("worktype============="+worktype);
            if (!TextUtils.isEmpty(worktype)) {
                //逗号分割
                if (worktype.indexOf(",") > 0) {
                    // A string whose first comma is past position 0 is split, and each part is
                    // compared with the item id as text, so "3,8" marks ids 3 and 8. Otherwise the
                    // whole string must equal one id. Parts that match no id are ignored.
                    List<String> tempIndex = Arrays.asList(worktype.split(","));
                    for (int i = 0; i < tempIndex.size(); i++) {
                        String temp = tempIndex.get(i);
                        for (int j = 0; j < typeItems.size(); j++) {
                            if (temp.equals(typeItems.get(j).getId() + "")) {
                                typeItems.get(j).setSelect(true);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (worktype.equals(typeItems.get(i).getId() + "")) {
                            typeItems.get(i).setSelect(true);
                        }
                    }
                }

            }
            String isHome = houseHolderDetail.getIsHome();

            // The stored value is the display name, not the code: the text is shown as is and the
            // code is recovered by name match. If no name matches, the text still shows but
            // homeCode keeps its previous value; if several names match, the last one wins.
            if (!TextUtils.isEmpty(isHome)) {
                mHomeAiv.setTvContent(isHome);
                for (int i = 0; i < homeTypes.size(); i++) {
                    if (isHome.equals(homeTypes.get(i).getName())) {
                        homeCode = homeTypes.get(i).getCode();
                    }
                }
            }

            String experience = houseHolderDetail.getExperience();
            if (!TextUtils.isEmpty(experience)) {
                // Experience uses the same name-to-code lookup as the home type.
                mExperienceAiv.setTvContent(experience);
                for (int i = 0; i < experienceTypes.size(); i++) {
                    if (experience.equals(experienceTypes.get(i).getName())) {
                        experienceCode = experienceTypes.get(i).getCode();
                    }
                }

            }
            String contractWorkSystem = houseHolderDetail.getContractWorkSystem();
            if (!TextUtils.isEmpty(contractWorkSystem)) {
                // Contract uses the same lookup: the text is shown, and contractCode is set only
                // when a name matches.
                mContractAiv.setTvContent(contractWorkSystem);
                for (int i = 0; i < contractTypes.size(); i++) {
                    if (contractWorkSystem.equals(contractTypes.get(i).getName())) {
                        contractCode = contractTypes.get(i).getCode();
                    }
                }
            }

            //工作技能
            String skillIds = houseHolderDetail.getWorkSkillIdsStr();
            LogUtil.i("skillIds============="+skillIds);
            // Skills are restored the same way as work types, marking each item whose id text
            // equals a listed id.
            if (!TextUtils.isEmpty(skillIds)) {
                //逗号分割
                if (skillIds.indexOf(",") > 0) {
                    List<String> tempIndex = Arrays.asList(skillIds.split(","));
                    for (int i = 0; i < tempIndex.size(); i++) {
                        String temp = tempIndex.get(i);
                        for (int j = 0; j < skillItems.size(); j++) {
                            if (temp.equals(skillItems.get(j).getId() + "")) {
                                skillItems.get(j).setSelect(true);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < skillItems.size(); i++) {
                        if (skillIds.equals(skillItems.get(i).getId() + "")) {
                            skillItems.get(i).setSelect(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化下拉选择器
     */
    public final void initOptionPicker() {
        // The listener receives the itemType that onClicked passed to showEnumPicker, plus the
        // chosen code and label, and updates the matching row text and code field.
        optionPicker = new PickerController(this.getActivity(), new ValueSelectListener() {

            @Override
            public void onValueSelected(int itemType, int code, String value) {

                Log.e("IdentityFragment", "itemType======" + itemType + "selectItem=======" + value);

                // An empty label leaves both the shown text and the stored code unchanged.
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                switch (itemType) {
                    case 1:

                        mHomeAiv.setTvContent(value);
                        homeCode = code;
                        break;
                    case 2:
                        mExperienceAiv.setTvContent(value);
                        experienceCode = code;
                        break;
                    case 3:
                        mContractAiv.setTvContent(value);
                        contractCode = code;
                        break;

                    default:
                        break;
                }
            }
        });
    }


    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    /**
     * 工作类型
     */
    public final void showJobsTypeView(final List<WorkTypeItemBean> allItems, boolean isExpand) {
        // With no items, both toggle controls are hidden and the grid is left as it was.
        // typeExpanded is not flipped, because the method returns before that point.
        if (allItems == null || allItems.size() == 0) {
            //如果没有数据直接隐藏“展开”“收起”按钮
            mTypeUnfoldTv.setVisibility(View.GONE);
            mTypeUnfoldIconTv.setVisibility(View.GONE);
            return;
        } else {
            //有数据的话就显示“展开”“收起”按钮
            //判断如果总数超过12个则显示展开与收起,否则的话就全部显示出来,也不需要有展开收起的按钮
            if (allItems.size() <= 12) {
                mTypeUnfoldTv.setVisibility(View.GONE);
                mTypeUnfoldIconTv.setVisibility(View.GONE);
            } else {
                mTypeUnfoldTv.setVisibility(View.VISIBLE);
                mTypeUnfoldIconTv.setVisibility(View.VISIBLE);
            }
        }
        // Clearing first lets each toggle redraw from scratch instead of appending a second set of
        // cells.
        mJobsTypeGl.removeAllViews();
        // Only a collapsed draw of more than 12 items is cut to 12. For example, 20 items show 12
        // cells when isExpand is false and all 20 when it is true.
        int displayCount = allItems.size();
        //判断数据是否大于12个并且没有展开
        if (!isExpand && allItems.size() > 12) {
            displayCount = 12; //默认显示12个
        }
        LogUtil.i("showJobsTypeView==============top==================="+displayCount);
        //动态加载标签数据
        for (int i = 0; i < displayCount; i++) {
            //设置标签View
            View labelItemView = inflater.inflate(R.layout.jobs_overview_item_view, mJobsTypeGl, false);
            final TextView jobsTv = labelItemView.findViewById(R.id.jobsTv);
            int screenWidth = ScreenUtils.getScreenWidth(getActivity());
            // Four cells per row: the screen width, minus 16dp padding on each side and three 5dp
            // gaps, divided by 4. On a 1080px screen where dp2px gives 48 for 16dp and 15 for 5dp,
            // that is (1080 - 96 - 45) / 4 = 234px after integer division.
            int itemWidth = (screenWidth - 2 * DensityUtils.dp2px(getActivity(), 16f) - 3 * DensityUtils.dp2px
                    (getActivity(), 5f)) / 4;
            //动态设置LayoutParams
            ViewGroup.LayoutParams layoutParams = jobsTv.getLayoutParams();
            layoutParams.width = itemWidth;
            // The new width takes effect through setLayoutParams; params that are not
            // MarginLayoutParams are wrapped in one, which keeps their width and height.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                jobsTv.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams newLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                jobsTv.setLayoutParams(newLayoutParams);
            }

            jobsTv.setText(allItems.get(i).getName());
            // The listener captures the position, so the list must keep its order while these
            // cells are shown.
            final int index = i;
            boolean isSelected = allItems.get(i).isSelect();
            LogUtil.i("showJobsTypeView=============isSelected=========================="+isSelected);
            //初始化默认的背景色
            jobsTv.setBackgroundResource(isSelected ? R.drawable.shape_btn_bg_13_filed : R.drawable
                    .check_item_default_bg);
            jobsTv.setTextColor(isSelected ? getResources().getColor(R.color.white) : getResources()
                    .getColor(R.color.font_dark));
            // The new colours are chosen from the state before the flip, so a selected cell turns
            // to the default look and vice versa; the flag is then inverted. In every call here
            // allItems is typeItems, so both setSelect lines write the same item.
            jobsTv.setOnClickListener(v -> {
                //点击后更换背景色 selected 改变
                boolean selectStatus = allItems.get(index).isSelect();
                jobsTv.setBackgroundResource(selectStatus ? R.drawable.check_item_default_bg : R.drawable
                        .shape_btn_bg_13_filed);
                jobsTv.setTextColor(selectStatus ? getResources().getColor(R.color.font_dark) : getResources()
                        .getColor(R.color.white));
                //更新实体类的值
                allItems.get(index).setSelect(!selectStatus);
                typeItems.get(index).setSelect(!selectStatus);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mJobsTypeGl.addView(labelItemView);
        }
        //状态改变
        typeExpanded = !isExpand;
        // typeExpanded now holds the argument for the next toggle. After a collapsed draw it is
        // true and the label offers 展开; after a full draw it is false and the label offers 收起. The
        // flip also happens for 12 or fewer items, where the controls are hidden.
        if (typeExpanded) {
            mTypeUnfoldTv.setText("展开");
            mTypeUnfoldTv.setTextColor(getResources().getColor(R.color.font_dark));
            mTypeUnfoldIconTv.setBackground(getResources().getDrawable(R.mipmap.addproject_shouqi));
        } else {
            mTypeUnfoldTv.setText("收起");
            mTypeUnfoldTv.setTextColor(getResources().getColor(R.color.white));
            mTypeUnfoldIconTv.setBackground(getResources().getDrawable(R.mipmap.addproject_zhankai));
        }
    }


    /**
     * 工作技能
     */
    public final void showJobsSkillView(final List<WorkTypeItemBean> allItems, boolean isExpand) {
        // Works like showJobsTypeView, but for the skill grid and skillExpanded, with the same
        // 12-item cut, four-column width and toggle handling.
        if (allItems == null || allItems.size() == 0) {
            //如果没有数据直接隐藏“展开”“收起”按钮
            mSkillUnfoldTv.setVisibility(View.GONE);
            mSkillUnfoldIconTv.setVisibility(View.GONE);
            return;
        } else {
            //有数据的话就显示“展开”“收起”按钮
            //判断如果总数超过12个则显示展开与收起,否则的话就全部显示出来,也不需要有展开收起的按钮
            if (allItems.size() <= 12) {
                mSkillUnfoldTv.setVisibility(View.GONE);
                mSkillUnfoldIconTv.setVisibility(View.GONE);
            } else {
                mSkillUnfoldTv.setVisibility(View.VISIBLE);
                mSkillUnfoldIconTv.setVisibility(View.VISIBLE);
            }
        }
        // Clears old skill cells so that a toggle redraws rather than duplicates them.
        mJobsSkillGl.removeAllViews();
        int displayCount = allItems.size();
        //判断数据是否大于12个并且没有展开
        if (!isExpand && allItems.size() > 12) {
            displayCount = 12; //默认显示12个
        }
        LogUtil.i("showJobsSkillView==============top==================="+displayCount);
        //动态加载标签数据
        for (int i = 0; i < displayCount; i++) {
            //设置标签View
            View labelItemView = inflater.inflate(R.layout.jobs_overview_item_view, mJobsSkillGl, false);
            final TextView jobsTv = labelItemView.findViewById(R.id.jobsTv);
            int screenWidth = ScreenUtils.getScreenWidth(getActivity());
            int itemWidth = (screenWidth - 2 * DensityUtils.dp2px(getActivity(), 16f) - 3 * DensityUtils.dp2px
                    (getActivity(), 5f)) / 4;
            //动态设置LayoutParams
            ViewGroup.LayoutParams layoutParams = jobsTv.getLayoutParams();
            layoutParams.width = itemWidth;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                jobsTv.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams newLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                jobsTv.setLayoutParams(newLayoutParams);
            }

            jobsTv.setText(allItems.get(i).getName());
            final int index = i;
            boolean isSelected = allItems.get(i).isSelect();
            LogUtil.i("showJobsSkillView=============isSelected=========================="+isSelected);
            //初始化默认的背景色
            jobsTv.setBackgroundResource(isSelected ? R.drawable.shape_btn_bg_13_filed : R.drawable
                    .check_item_default_bg);
            jobsTv.setTextColor(isSelected ? getResources().getColor(R.color.white) : getResources()
                    .getColor(R.color.font_dark));
            jobsTv.setOnClickListener(v -> {
                //点击后更换背景色 selected 改变
                boolean selectStatus = allItems.get(index).isSelect();
                jobsTv.setBackgroundResource(selectStatus ? R.drawable.check_item_default_bg : R.drawable
                        .shape_btn_bg_13_filed);
                jobsTv.setTextColor(selectStatus ? getResources().getColor(R.color.font_dark) : getResources()
                        .getColor(R.color.white));
                //更新实体类的值
                allItems.get(index).setSelect(!selectStatus);
                // As in the type grid, this writes the same item twice when allItems is
                // skillItems.
                skillItems.get(index).setSelect(!selectStatus);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mJobsSkillGl.addView(labelItemView);
        }
        //状态改变
        skillExpanded = !isExpand;
        // skillExpanded is left as the argument for the next skillUnfoldTv tap.
        if (skillExpanded) {
            mSkillUnfoldTv.setText("展开");
            mSkillUnfoldTv.setTextColor(getResources().getColor(R.color.font_dark));
            mSkillUnfoldIconTv.setBackground(getResources().getDrawable(R.mipmap.addproject_shouqi));
        } else {
            mSkillUnfoldTv.setText("收起");
            mSkillUnfoldTv.setTextColor(getResources().getColor(R.color.white));
            mSkillUnfoldIconTv.setBackground(getResources().getDrawable(R.mipmap.addproject_zhankai));
        }
    }


}
