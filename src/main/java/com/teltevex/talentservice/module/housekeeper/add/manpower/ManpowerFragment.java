/*
 * Fragment page of the housekeeper add/edit flow that collects pay and availability data: a level
 * salary picked from a config list, an expected salary range, a show/hide switch for each, a work
 * status from a four-column grid, and up to ten work and ten training experiences. initExtras
 * reads the config enums, pre-fills fields from the host activity's detail record, and only then
 * attaches listeners and renders the experience lists, so restoring the switch states does not run
 * their guards. Experience entries are added or edited in AddExperienceActivity and come back
 * through onActivityResult, which updates the matching list and re-renders it. buildManpowerBean
 * packs the current state into a ManpowerBean, joining both experience lists into one list tagged
 * by type.
 */
package com.teltevex.talentservice.module.housekeeper.add.manpower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.stetho.common.LogUtil;
import app.config.AppConfigManager;
import home.presenter.HomePresenter;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import profile.adapter.ChooseItemAdapter;
import app.util.ClickThrottle;
import app.util.DateUtils;
import app.util.ToastUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.ExperienceBean;
import com.teltevex.talentservice.bean.HomeWorkExperienceListBean;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.ManpowerBean;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;

import app.ui.base2.LazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by AddHouseKeeperActivity, because initExtras, loadHouseKeeperDetail and the save
 * click all cast getActivity() to that class.
 */
public class ManpowerFragment extends LazyLoadFragment {
    private static final String TAG = "ManpowerFragment";
    @BindView(R.id.research_report_s)
    public Switch mGradSalaryS;
    @BindView(R.id.research_report_content_show)
    public TextView mGradeSalaryShowTv;
    @BindView(R.id.graduation_school_content_show)
    public TextView mExpectedSalaryShowTv;
    @BindView(R.id.aiv_graduate_salary)
    public AutoAddCustomerItemView mGradSalaryAiv;
    @BindView(R.id.aiv_expected_salary)
    public AutoAddCustomerItemView mExpectedSalaryAiv;
    @BindView(R.id.graduation_school_sv)
    public Switch mExpectedSalaryS;
    @BindView(R.id.rv_manpower_status)
    public RecyclerView mManpowerStatusRv;
    // 经验经历区域
    @BindView(R.id.tv_work_experience_add)
    public TextView mWorkExperienceAddTv;
    @BindView(R.id.ll_work_experience_area)
    public LinearLayout mWorkExperienceAreaLl;
    @BindView(R.id.tv_training_experience_add)
    public TextView mTrainingExperienceAddTv;
    @BindView(R.id.ll_training_experience)
    public LinearLayout mTrainingExperienceLl;
    @BindView(R.id.tv_save)
    public TextView mSaveTv;

    /**
     * Set in initExtras after the pre-fill step and used by both render methods to inflate one row
     * per experience, so rendering has to wait until it is set.
     */
    public LayoutInflater inflater;
    // 月薪区间选择器
    public PickerController salaryPicker;
    // 选择的人力状态
    public Integer workStatusCode;
    // 人力状态数据
    public List<ChooseItemBean> workStatusItems;
    // 人力状态数据
    public List<BasicItemInfoEnumsBean> workStatusEnums;

    // 人力等级数据
    public List<ChooseItemBean> gradeLevelItems;
    /**
     * Built over workStatusItems after the pre-fill, so an item already marked selected from the
     * detail record is in the list the adapter shows.
     */
    public ChooseItemAdapter manpowerStatusAdapter;
    // 级别工资code
    public int gradSalaryCode;
    // 级别工资是否展示
    public int moneyLevelDisplay;
    // 期望工资最小值
    public int expectedSalaryMin;
    // 期望工资最大值
    public int expectedSalaryMax;
    // 期望工资是否展示
    public int expectedSalaryDisplay;

    // 期望工资区间滚轮 选择数据
    public List<String> expectedSalaryMinOptions = new ArrayList<>();
    /**
     * Filled by initNumberOptions with 200 entries each: minimums from 0 to 99500 and maximums
     * from 500 to 100000, in steps of 500.
     */
    public List<String> expectedSalaryMaxOptions = new ArrayList<>();

    // 经验经历
    public List<ExperienceBean> workExperiences = new ArrayList<>();
    /**
     * Both lists start empty. loadHouseKeeperDetail replaces them only when the detail record has
     * entries, and the add buttons stop at 10 items per list.
     */
    public List<ExperienceBean> trainingExperiences = new ArrayList<>();

    public static ManpowerFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", index);
        ManpowerFragment fragment = new ManpowerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_add_manpower;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        gradeLevelItems = AppConfigManager.getInstance().getSalaryLevelItems();
        workStatusEnums = AppConfigManager.getInstance().getBasicItemInfoEnums().getWorkStatus();
        // Must come after workStatusEnums is read, because buildChooseItems walks that list.
        workStatusItems = buildChooseItems();
        initNumberOptions();
        // Runs before the switch listeners and the status adapter exist. setChecked here triggers
        // no listener, and selection flags set on workStatusItems are already in place when the
        // adapter is created.
        loadHouseKeeperDetail();

        // 从详情页分享快照进入时，保存按钮改为“分享快照”
        String editSource = ((AddHouseKeeperActivity) getActivity()).getSource();
        // Only the button label changes; the save click still calls submitAll either way.
        if (!TextUtils.isEmpty(editSource) && editSource.equals("house_keeper_detail_share_snapshot")) {
            mSaveTv.setText("分享快照");
        }

        initSalaryPicker();
        inflater = LayoutInflater.from(activity);

        // 级别薪资组件
        mGradSalaryS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "b=============" + b);
                // A level code of 0 means none has been chosen. Turning the switch on without one
                // shows a toast and switches it back off, leaving moneyLevelDisplay unchanged.
                if (gradSalaryCode > 0) {
                    if (b) {
                        moneyLevelDisplay = 1;
                        mGradeSalaryShowTv.setText("展示");
                    } else {
                        moneyLevelDisplay = 0;
                        mGradeSalaryShowTv.setText("不展示");
                    }
                } else {
                    ToastUtils.showShortToast("请先选择级别薪资");
                    mGradSalaryS.setChecked(false);
                }
            }
        });
        // 期望薪资组件
        mExpectedSalaryS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(TAG, "b=============" + b);
                // Both fields start at 0, so max > 0 is what shows a range was picked or loaded.
                // For example, 0 to 500 passes, while an untouched 0/0 is refused.
                if (expectedSalaryMin >= 0 && expectedSalaryMax > 0) {
                    if (b) {
                        expectedSalaryDisplay = 1;
                        mExpectedSalaryShowTv.setText("展示");
                    } else {
                        expectedSalaryDisplay = 0;
                        mExpectedSalaryShowTv.setText("不展示");
                    }
                } else {
                    ToastUtils.showShortToast("请先选择期望薪资");
                    mExpectedSalaryS.setChecked(false);
                }

            }
        });

        // 绑定人力状态选择器
        manpowerStatusAdapter = new ChooseItemAdapter(workStatusItems, getActivity());
        // Shows four status options per row.
        mManpowerStatusRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mManpowerStatusRv.setAdapter(manpowerStatusAdapter);
        manpowerStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped item in the adapter and keeps its code as the chosen status.
                // workStatusCode stays null until a tap or a title match in the detail record.
                manpowerStatusAdapter.setSelectedPosition(position);
                workStatusCode = workStatusItems.get(position).getCode();

            }
        });
        //初始化工作经历
        renderWorkExperiences(workExperiences);
        //初始化培训经历
        renderTrainingExperiences(trainingExperiences);
    }

    @Override
    public void lazyLoad() {
        LogUtil.i("==========================ManpowerFragment==========================");
    }

    public final void initNumberOptions() {
        // 期望月薪
        int minEffect = -500;
        // The first pass gives -500 + 500 = 0, so the minimums run 0, 500, ... 99500.
        for (int i = 0; i < 200; i++) {
            minEffect = minEffect + 500;
            expectedSalaryMinOptions.add(minEffect + "");
        }
        int maxEffect = 0;
        // The maximums run 500, 1000, ... 100000, so the largest maximum is one step above the
        // largest minimum.
        for (int i = 0; i < 200; i++) {
            maxEffect = maxEffect + 500;
            expectedSalaryMaxOptions.add(maxEffect + "");
        }
    }

    public final void initSalaryPicker() {
        // 薪资选择器
        salaryPicker = new PickerController(getActivity(), new ValueSelectListener() {
            @Override
            public void onValueSelected(int itemType, int code, String selectItem) {
                Log.e("IdentityFragment", "itemType======" + itemType + "selectItem=======" + selectItem);
                // An empty selection leaves both salary fields untouched.
                if (TextUtils.isEmpty(selectItem)) {
                    return;
                }
                switch (itemType) {
                    case 1001://  级别薪资
                        mGradSalaryAiv.setTvContent(selectItem);
                        // code -> id
                        gradSalaryCode = code;
                        break;

                    case 1002://  期望薪资
                        // The range text is split on '-'. For example, '3000-5000' gives 3000 and
                        // 5000. '5000-3000' is refused with a toast and keeps the shown text and
                        // stored values as they were.
                        int newMin = parseSalaryMin(selectItem);
                        int newMax = parseSalaryMax(selectItem);
                        if (newMin > newMax) {
                            ToastUtils.showShortToast("最低薪资不能大于最高薪资");
                            return;
                        }
                        mExpectedSalaryAiv.setTvContent(selectItem);
                        expectedSalaryMin = newMin;
                        expectedSalaryMax = newMax;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.aiv_graduate_salary, R.id.aiv_expected_salary, R.id.tv_work_experience_add,
            R.id.tv_training_experience_add, R.id.tv_save})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.aiv_graduate_salary:  // 1001 级别薪资
                // Level items are converted so that each level's id becomes the enum code offered
                // by the picker; onValueSelected stores the returned code as gradSalaryCode.
                salaryPicker.showEnumPicker(1001, "选择级别薪资", toEnumBeans(gradeLevelItems));
                break;
            case R.id.aiv_expected_salary: // 1002 期望薪资
                salaryPicker.showTwoLevelPicker(1002, "选择期望薪资", expectedSalaryMinOptions, expectedSalaryMaxOptions);
                break;
            case R.id.tv_save:
                if (ClickThrottle.isClickAllowed()) {
                    ((AddHouseKeeperActivity) getActivity()).submitAll();
                }
                break;
            case R.id.tv_work_experience_add: // 工作经历添加
                // The limit of 10 is checked before the add screen opens. Type '1' with request
                // 1003 marks a work entry; type '2' with request 1004 marks a training entry.
                if (workExperiences.size() >= 10) {
                    ToastUtils.showShortToast("最多只能添加10条工作经历");
                    return;
                }
                Intent intent = new Intent(getActivity(), AddExperienceActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1003);
                break;
            case R.id.tv_training_experience_add://培训经历添加
                if(trainingExperiences.size() >= 10){
                    ToastUtils.showShortToast("最多只能添加10条培训经历");
                    return;
                }
                Intent intent2 = new Intent(getActivity(), AddExperienceActivity.class);
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, 1004);
                break;

        }
    }

    /**
     * 接受添加经历页面传回来的值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result changes nothing. item_index defaults to 0 when the reply does not
        // carry it.
        if (resultCode == Activity.RESULT_OK) {
            ExperienceBean experienceBean = (ExperienceBean) data.getSerializableExtra("experience_bean_result");
            // 操作类型，
            String operationType = data.getStringExtra("operation_type");
            // 更新的位置
            int position = data.getIntExtra("item_index", 0);

            LogUtil.i("operation_type=======" + operationType);
            LogUtil.i("item_index=======" + position);
            switch (requestCode) {

                case 1003: // 工作经历添加
                    // An add reply without a bean appends nothing, but the list is still
                    // re-rendered.
                    if (experienceBean != null) {
                        workExperiences.add(experienceBean);
                    }
                    renderWorkExperiences(workExperiences);
                    break;
                case 1004:// 培训经历添加
                    if (experienceBean != null) {
                        trainingExperiences.add(experienceBean);
                    }
                    renderTrainingExperiences(trainingExperiences);
                    break;
                // Edit replies from a tapped row use operation_type: '1' replaces the entry at
                // item_index with the returned bean, and '2' removes it. Any other value only
                // re-renders.
                case 1005: // 工作经历修改
                    if (!TextUtils.isEmpty(operationType)) {
                        if (operationType.equals("1")) {
                            workExperiences.set(position, experienceBean);
                        } else if (operationType.equals("2")) {
                            workExperiences.remove(position);
                        }
                    }
                    renderWorkExperiences(workExperiences);
                    break;
                case 1006:// 培训经历修改
                    if (!TextUtils.isEmpty(operationType)) {
                        if (operationType.equals("1")) {
                            trainingExperiences.set(position, experienceBean);
                        } else if (operationType.equals("2")) {
                            trainingExperiences.remove(position);
                        }
                    }
                    renderTrainingExperiences(trainingExperiences);
                    break;
            }
        }
    }

    /**
     * 初始化数据，从家政员详情中回填人力信息
     */
    public final void loadHouseKeeperDetail() {
        // When the host has no detail record, every field keeps its default: 0, a null status and
        // empty lists.
        HouseHolderDetailBean detailBean = ((AddHouseKeeperActivity) getActivity()).getHouseHolderDetail();
        if (detailBean != null) {

            // 级别薪资
            if (detailBean.getSalaryLevel() != null) {
                String levelItem = detailBean.getSalaryLevel().getName();
                int gradSalaryId = detailBean.getSalaryLevel().getId();
                if (!TextUtils.isEmpty(levelItem)) {
                    mGradSalaryAiv.setTvContent(levelItem);// 级别薪资
                }
                // The id is stored even when the name is empty, so the level counts as chosen for
                // the switch guard whenever the id is above 0.
                gradSalaryCode = gradSalaryId;
            }
            // 级别薪资开关
            moneyLevelDisplay = detailBean.getIsMoneyLevelDisplay();
            if (moneyLevelDisplay > 0) {
                mGradSalaryS.setChecked(true);
                mGradeSalaryShowTv.setText("展示");
            } else {
                mGradSalaryS.setChecked(false);
                mGradeSalaryShowTv.setText("不展示");
            }

            expectedSalaryMin = detailBean.getExpectedSalaryMin();
            expectedSalaryMax = detailBean.getExpectedSalaryMax();
            // 期望薪资
            if (expectedSalaryMin >= 0 && expectedSalaryMax > 0) {
                mExpectedSalaryAiv.setTvContent(expectedSalaryMin + "-" + expectedSalaryMax);// 期望薪资
            }
            // 期望薪资开关
            expectedSalaryDisplay = detailBean.getIsExpectedSalaryDisplay();
            if (expectedSalaryDisplay > 0) {
                mExpectedSalaryS.setChecked(true);
                mExpectedSalaryShowTv.setText("展示");
            } else {
                mExpectedSalaryS.setChecked(false);
                mExpectedSalaryShowTv.setText("不展示");
            }

            // 人力状态
            String workStatus = detailBean.getWorkStatus();
            if (!TextUtils.isEmpty(workStatus)) {
                for (int i = 0; i < workStatusItems.size(); i++) {
                    // Items are matched by title, not code. If several items share the title, all
                    // are marked and the last one's code is kept.
                    if (workStatus.equals(workStatusItems.get(i).getTitle())) {
                        // 与详情中状态一致的项设为选中
                        workStatusItems.get(i).setSelect(true);
                        workStatusCode = workStatusItems.get(i).getCode();
                    }

                }
            }


            // 工作经历列表
            List<HomeWorkExperienceListBean> workExperiencesStr = detailBean.getBelreriaExperienceList();
            // Each list is replaced only when non-empty, so an empty detail list leaves the
            // initial empty list in place.
            if (workExperiencesStr.size() > 0) {
                workExperiences = toExperienceBeans(workExperiencesStr);
            }

            // 培训经历列表
            List<HomeWorkExperienceListBean> trainingExperiencesStr = detailBean.getTrainBelreriaExperienceList();
            if (trainingExperiencesStr.size() > 0) {
                trainingExperiences = toExperienceBeans(trainingExperiencesStr);
            }

        }

    }


    /**
     * 收集当前页面填写的人力信息
     */
    public ManpowerBean buildManpowerBean() {
        // Values are copied as they stand: whatever the switches, picker or pre-fill last set.
        // workStatusCode may still be null if no status was chosen or matched.
        ManpowerBean manpowerBean = new ManpowerBean();
        manpowerBean.setGradSalaryCode(gradSalaryCode);// 级别薪资code
        manpowerBean.setIsMoneyLevelDisplay(moneyLevelDisplay);// 级别薪资是否展示 0/1
        manpowerBean.setIsExpectedSalaryDisplay(expectedSalaryDisplay);// 期望薪资是否展示 0/1
        manpowerBean.setExpectedSalaryMin(expectedSalaryMin);// 期望最低薪资 int
        manpowerBean.setExpectedSalaryMax(expectedSalaryMax);// 期望最高薪资 int
        manpowerBean.setmWorkStatusCode(workStatusCode);// 人力状态 code
        manpowerBean.setmExperienceList(mergeExperiences(workExperiences, trainingExperiences));// 经历（工作＋培训列表合并）

        return manpowerBean;
    }

    // 人力状态
    public final ArrayList<ChooseItemBean> buildChooseItems() {
        ArrayList<ChooseItemBean> list = new ArrayList<>();
        // Creates one unselected item per work status enum, in enum order, carrying over its code
        // and its name as the title.
        for (int i = 0; i < workStatusEnums.size(); i++) {
            ChooseItemBean choose = new ChooseItemBean();
            choose.setCode(workStatusEnums.get(i).getCode());
            choose.setTitle(workStatusEnums.get(i).getName());
            list.add(choose);
        }
        return list;
    }

    //解析最高薪资
    public final int parseSalaryMax(String str) {
        // Empty text gives 0. Otherwise the part after the first '-' is parsed; for example,
        // '3000-5000' gives 5000.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String[] str1 = str.split("-");
        return Integer.parseInt(str1[1]);
    }

    //解析最低薪资
    public final int parseSalaryMin(String str) {
        // Empty text gives 0. Otherwise the part before the first '-' is parsed; for example,
        // '3000-5000' gives 3000.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String[] str1 = str.split("-");
        return Integer.parseInt(str1[0]);
    }

    /**
     * 常量转换
     */
    public final ArrayList<BasicItemInfoEnumsBean> toEnumBeans(List<ChooseItemBean> sourceList) {
        ArrayList<BasicItemInfoEnumsBean> beans = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            BasicItemInfoEnumsBean bean = new BasicItemInfoEnumsBean();
            // The level's id, not a code field, becomes the enum code.
            bean.setCode(sourceList.get(i).getId());
            bean.setName(sourceList.get(i).getName());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * 经历转换（后台返回类型转为我们添加的类型）
     */
    public final List<ExperienceBean> toExperienceBeans(List<HomeWorkExperienceListBean> sourceList) {
        List<ExperienceBean> beans = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            ExperienceBean bean = new ExperienceBean();
            // Keeps only the first 10 characters of each time; mergeExperiences later appends '
            // 00:00:00' to that part.
            bean.setStartTime(sourceList.get(i).getStartTime().substring(0, 10));
            bean.setEndTime(sourceList.get(i).getEndTime().substring(0, 10));
            bean.setExperienceContent(sourceList.get(i).getExperienceContent());
            bean.setExperienceType(sourceList.get(i).getExperienceType());
            bean.setMinMonthlySalary(sourceList.get(i).getMinMonthlySalary());
            bean.setMaxMonthlySalary(sourceList.get(i).getMaxMonthlySalary());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * 经历合并（添加者本身标记种类type: 1 工作经历 2 培训经历）
     */
    public final List<ExperienceBean> mergeExperiences(List<ExperienceBean> list1, List<ExperienceBean> list2) {
        // Builds new beans instead of editing the shown ones, so the time suffix never reaches
        // workExperiences or trainingExperiences. Work entries come first, then training entries.
        List<ExperienceBean> beans = new ArrayList<>();
        // 先添加工作
        for (int i = 0; i < list1.size(); i++) {
            ExperienceBean bean = new ExperienceBean();
            bean.setStartTime(list1.get(i).getStartTime() + " 00:00:00");
            bean.setEndTime(list1.get(i).getEndTime() + " 00:00:00");
            bean.setExperienceContent(list1.get(i).getExperienceContent());
            // 工作标签
            bean.setExperienceType(1);
            bean.setMinMonthlySalary(list1.get(i).getMinMonthlySalary());
            bean.setMaxMonthlySalary(list1.get(i).getMaxMonthlySalary());
            beans.add(bean);
        }
        // 再添加培训
        for (int i = 0; i < list2.size(); i++) {
            ExperienceBean bean = new ExperienceBean();
            bean.setStartTime(list2.get(i).getStartTime() + " 00:00:00");
            bean.setEndTime(list2.get(i).getEndTime() + " 00:00:00");
            bean.setExperienceContent(list2.get(i).getExperienceContent());
            // 培训标签
            bean.setExperienceType(2);
            beans.add(bean);
        }
        return beans;
    }

    /**
     * 渲染工作经历区域
     */
    public void renderWorkExperiences(List<ExperienceBean> list){

        // Old rows are cleared first, so each call rebuilds the whole area from the list.
        mWorkExperienceAreaLl.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // The index and bean are captured per row, so the edit screen gets this row's position
            // under 'experience_list_index'. onActivityResult then applies the change at the
            // item_index the reply returns, under request 1005.
            int itemIndex = i;
            ExperienceBean bean = list.get(i);
            View itemView = inflater.inflate(R.layout.item_add_work_edu_experience, mWorkExperienceAreaLl, false);
            LinearLayout itemLl = itemView.findViewById(R.id.ll_add_experience);
            TextView dateTv = itemView.findViewById(R.id.tv_date);
            TextView contentTv = itemView.findViewById(R.id.tv_content);
            // Start and end are each formatted with DateUtils.formatYearMonthChinese and joined
            // with '-'.
            String dateStr = DateUtils.formatYearMonthChinese(bean.getStartTime()) + "-" + DateUtils.formatYearMonthChinese(bean.getEndTime());
            dateTv.setText(dateStr);
            contentTv.setText(bean.getExperienceContent());

            itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddExperienceActivity.class);
                    intent.putExtra("type", "3");// 工作经历修改
                    intent.putExtra("experience_list_index", itemIndex);
                    intent.putExtra("experience_bean", bean);
                    startActivityForResult(intent, 1005);
                }
            });
            mWorkExperienceAreaLl.addView(itemView);
        }
    }

    /**
     * 渲染培训经历区域
     */
    public void renderTrainingExperiences(List<ExperienceBean> list){

        // Same rebuild as the work area, but over the training list and container.
        mTrainingExperienceLl.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Captured per row for the training edit screen, which replies under request 1006.
            int itemIndex1 = i;
            ExperienceBean bean = list.get(i);
            View itemView = inflater.inflate(R.layout.item_add_work_edu_experience, mTrainingExperienceLl, false);
            LinearLayout itemLl = itemView.findViewById(R.id.ll_add_experience);
            TextView dateTv = itemView.findViewById(R.id.tv_date);
            TextView contentTv = itemView.findViewById(R.id.tv_content);
            String dateStr = DateUtils.formatYearMonthChinese(bean.getStartTime()) + "-" + DateUtils.formatYearMonthChinese(bean.getEndTime());
            dateTv.setText(dateStr);
            contentTv.setText(bean.getExperienceContent());
            itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddExperienceActivity.class);
                    intent.putExtra("type", "4");// 培训经历修改
                    intent.putExtra("experience_list_index", itemIndex1);
                    intent.putExtra("experience_bean", bean);
                    startActivityForResult(intent, 1006);
                }
            });
            mTrainingExperienceLl.addView(itemView);
        }
    }
}
