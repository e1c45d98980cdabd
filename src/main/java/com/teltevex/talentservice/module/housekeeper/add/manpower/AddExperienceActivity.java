/*
 * Lets the user add, edit or delete one work or training experience entry and hands the outcome
 * back to the calling screen as an activity result. initData fills the salary and date option
 * lists and creates the picker. It then reads the "type" extra ("1"/"2" add work/training, "3"/"4"
 * edit work/training) and prefills the form from an ExperienceBean extra. Picker callbacks, keyed
 * by request codes 1001–1003, check each choice before storing it in startTime, endTime, minSalary
 * and maxSalary. onClicked checks those fields on save, then returns either the bean with
 * operation_type "1" or a delete with operation_type "2", each tagged with item_index.
 */
package com.teltevex.talentservice.module.housekeeper.add.manpower;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ExperienceBean;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.util.DateUtils;
import app.util.DialogUtils;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import uniform.custom.activity.BaseAppCompatActivity;

public class AddExperienceActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_cancel)
    public TextView mCancelTv;

    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.tv_save)
    public TextView mSaveTv;

    @BindView(R.id.aiv_start_time)
    public AutoAddCustomerItemView mStartTimeAiv;

    @BindView(R.id.aiv_end_time)
    public AutoAddCustomerItemView mEndTimeAiv;

    @BindView(R.id.aiv_monthly_salary)
    public AutoAddCustomerItemView mMonthlySalaryAiv;

    @BindView(R.id.tv_experience)
    public TextView mExperienceTv;

    @BindView(R.id.ev_experience_content)
    public EditText mExperienceEv;

    @BindView(R.id.ll_delete_experience)
    public LinearLayout mDeleteExperienceLl;

    /**
     * Created in initPicker during initData; the picker click cases in onClicked use it, so
     * initData must have run before any of those clicks.
     */
    public PickerController picker;

    /**
     * Option lists for the three-level end-date picker, appended to once by initDateOptions;
     * calling it again would add duplicate entries.
     */
    public List<String> years = new ArrayList<>();
    public List<String> months = new ArrayList<>();
    public List<String> days = new ArrayList<>();
    /**
     * Column lists for the two-level monthly salary picker, filled by initSalaryOptions.
     */
    public List<String> minSalaryOptions = new ArrayList<>();
    public List<String> maxSalaryOptions = new ArrayList<>();

    public String startTime;

    /**
     * Holds either a picked date or the value "2099-12-31", which stands for 至今 and is shown that
     * way in the end-time view.
     */
    public String endTime;

    public String experienceType;

    /**
     * Zero means no salary chosen yet; the save check for work types relies on that.
     */
    public int minSalary;

    public int maxSalary;

    /**
     * Echoed back as item_index so the caller can locate the entry; it defaults to 0 when the
     * extra is absent.
     */
    public int listIndex;

    /**
     * minSalaryOptions gets 200 values from 500 to 100000 in steps of 500. maxSalaryOptions gets
     * 199 values from 1000 to 100000, because minTemp starts at 500 and is raised before each add.
     */
    public final void initSalaryOptions() {
        int minTemp = 500;
        int maxTemp = 0;
        for (int i = 0; i < 200; i++) {
            maxTemp = maxTemp + 500;
            minSalaryOptions.add("" + maxTemp);
        }

        for (int i = 0; i < 199; i++) {
            minTemp = minTemp + 500;
            maxSalaryOptions.add("" + minTemp);
        }
    }

    /**
     * If the current year is Y, years holds Y-50 through Y (51 entries) plus a final 至今 entry. If
     * DateUtils returns an empty year, the list stays empty. Months get 12 entries and days 31,
     * each followed by an empty string.
     */
    public final void initDateOptions() {
        int year;
        int month;
        int day;

        String currentDeviceYear = DateUtils.getCurrentYear();
        if (!TextUtils.isEmpty(currentDeviceYear)) {
            year = Integer.parseInt(currentDeviceYear);
            for (int i = year - 50; i <= year; i++) {
                String yearInfo = i + "年";
                years.add(yearInfo);
            }
            years.add("至今");
        }

        for (month = 1; month < 13; month++) {
            String monthInfo = month + "月";
            months.add(monthInfo);
        }
        months.add("");

        for (day = 1; day < 32; day++) {
            String dayInfo = day + "日";
            days.add(dayInfo);
        }
        days.add("");
    }

    /**
     * One listener serves all three pickers and switches on the request code that onClicked passed
     * to the matching show call.
     */
    public final void initPicker() {
        picker = new PickerController(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(int resultCode, int selectedIndex, String selectItem) {
                Log.e("IdentityFragment", "itemType======" + resultCode + "selectItem=======" + selectItem);
                switch (resultCode) {
                    // 选择起始时间
                    case 1001:
                        if (!TextUtils.isEmpty(selectItem)) {
                            String selectStartTime = selectItem;
                            String currentTime = DateUtils.getCurrentDate();
                            LogUtil.i("currentTime==================" + currentTime);
                            // A start date is kept only if DateUtils.isBefore says it precedes
                            // today; otherwise a toast is shown and startTime keeps its previous
                            // value.
                            if (DateUtils.isBefore(selectStartTime, currentTime)) {
                                mStartTimeAiv.setTvContent(selectStartTime);
                                startTime = selectStartTime;
                            } else {
                                ToastUtils.show("选择时间不能晚于或等于当前时间");
                            }
                        }
                        break;
                    // 选择截止时间
                    case 1002:
                        if (!TextUtils.isEmpty(selectItem)) {
                            String selectEndTime = selectItem;
                            // The formatted value is used only in the dated branch; the 至今 branch
                            // tests the raw selectItem.
                            selectEndTime = DateUtils.formatDate(selectEndTime);
                            String currentTimeEnd = DateUtils.getCurrentDate();
                            LogUtil.i("currentTimeEnd==================" + currentTimeEnd);
                            // This branch skips the before-today check, so an open-ended end date
                            // is always accepted.
                            if (selectItem.indexOf("至今") > -1) {
                                // 至今以 2099-12-31 保存
                                mEndTimeAiv.setTvContent("至今");
                                endTime = "2099-12-31";
                            } else {
                                if (DateUtils.isBefore(selectEndTime, currentTimeEnd)) {
                                    mEndTimeAiv.setTvContent(selectEndTime);
                                    endTime = selectEndTime;
                                } else {
                                    ToastUtils.show("选择时间不能晚于或等于当前时间");
                                }

                            }

                        }
                        break;
                    // 选择月薪资
                    case 1003:
                        if (!TextUtils.isEmpty(selectItem)) {
                            // Expects selectItem as "min-max": "3000-5000" gives 3000 and 5000,
                            // which pass the order check and are stored.
                            int minSalary = parseMinSalary(selectItem);
                            int maxSalary = parseMaxSalary(selectItem);
                            if (minSalary > maxSalary) {
                                ToastUtils.show("最低薪资不能大于最高薪资");
                                // Returns from the listener, leaving the earlier salary and its
                                // displayed text unchanged.
                                return;
                            }
                            mMonthlySalaryAiv.setTvContent(selectItem);
                            // Qualified with the outer instance because the locals above shadow
                            // the fields.
                            AddExperienceActivity.this.minSalary = minSalary;
                            AddExperienceActivity.this.maxSalary = maxSalary;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns 0 for null or empty input; otherwise it parses the text before the first "-", so
     * "3000-5000" gives 3000.
     */
    public final int parseMinSalary(String monthlySalaryOption) {
        int minSalary = 0;
        if (TextUtils.isEmpty(monthlySalaryOption)) {
            return minSalary;
        }
        String strArrays[] = monthlySalaryOption.split("-");
        minSalary = Integer.parseInt(strArrays[0]);
        return minSalary;
    }

    /**
     * Parses the part after the first "-", so "3000-5000" gives 5000; input without a "-" makes
     * the index 1 access throw.
     */
    public final int parseMaxSalary(String monthlySalaryOption) {
        int maxSalary = 0;
        if (TextUtils.isEmpty(monthlySalaryOption)) {
            return maxSalary;
        }
        String strArrays[] = monthlySalaryOption.split("-");
        maxSalary = Integer.parseInt(strArrays[1]);
        return maxSalary;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles all six views wired by the binding class.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.aiv_start_time, R.id.aiv_end_time, R.id.ll_delete_experience, R.id.aiv_monthly_salary})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Checks run in order, and the first failure shows a toast and returns without
                // finishing, so the screen stays open.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show("请选择起始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show("请选择截止时间");
                    return;
                }
                if (!DateUtils.isBefore(startTime, endTime)) {
                    ToastUtils.show("截止时间不能早于起始时间");
                    return;
                }
                // Salary is required only for the work types "1" and "3"; zero in either bound
                // counts as not chosen.
                if (!TextUtils.isEmpty(experienceType) && (experienceType.equals("1") || experienceType.equals
                        ("3"))) {
                    if (minSalary == 0 || maxSalary == 0) {
                        ToastUtils.show("请选择月薪");
                        return;
                    }
                }

                String content = mExperienceEv.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    if (experienceType.equals("1") || experienceType.equals("3")) {
                        ToastUtils.show("请填写工作经历");
                    } else if (experienceType.equals("2") || experienceType.equals("4")) {
                        ToastUtils.show("请填写培训经历");
                    }
                    return;
                }
                Intent intent = new Intent();
                ExperienceBean experienceBean = new ExperienceBean();
                experienceBean.setStartTime(startTime);
                experienceBean.setEndTime(endTime);
                experienceBean.setExperienceContent(content);
                // Training entries never get salary fields set, so the bean keeps whatever
                // defaults it has.
                if (experienceType.equals("1") || experienceType.equals("3")) {
                    experienceBean.setMinMonthlySalary(minSalary);
                    experienceBean.setMaxMonthlySalary(maxSalary);
                }

                intent.putExtra("experience_bean_result", experienceBean);
                intent.putExtra("operation_type", "1");
                intent.putExtra("item_index", listIndex);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.aiv_start_time:
                // Start uses a plain time picker, while end uses the three-level lists so that 至今
                // can be chosen.
                picker.showTimePicker(1001, "选择起始时间");
                break;
            case R.id.aiv_end_time:
                picker.showThreeLevelPicker(1002, "选择截止时间", years, months, days);
                break;
            case R.id.aiv_monthly_salary:
                // Closes the soft keyboard opened by the content field before the salary picker is
                // shown.
                KeyboardUtils.hideKeyboard(mExperienceEv);
                picker.showTwoLevelPicker(1003, "选择月薪资", minSalaryOptions,
                        maxSalaryOptions);
                break;
            case R.id.ll_delete_experience:
                // The delete result carries only operation_type "2" and item_index, with no bean;
                // cancelling does nothing.
                DialogUtils.showConfirmDialog(AddExperienceActivity.this, "是否删除本段经历?", "", "删除", true, new DialogUtils
                        .ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        intent.putExtra("operation_type", "2");
                        intent.putExtra("item_index", listIndex);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override

                    public void onCancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_family_worker;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.white);
        initSalaryOptions();
        initDateOptions();
        initPicker();
        experienceType = intent.getStringExtra("type");
        listIndex = intent.getIntExtra("experience_list_index", 0);
        ExperienceBean experienceBean = (ExperienceBean) intent.getSerializableExtra("experience_bean");
        if (!TextUtils.isEmpty(experienceType)) {
            if (experienceType.equals("1")) {
                mTitle.setText("添加工作经历");
                mExperienceTv.setText("工作经历");
                mExperienceEv.setHint("请输入工作经历");
                mMonthlySalaryAiv.setVisibility(View.VISIBLE);
                mDeleteExperienceLl.setVisibility(View.GONE);
            } else if (experienceType.equals("2")) {
                mTitle.setText("添加培训经历");
                mExperienceTv.setText("培训经历");
                mExperienceEv.setHint("请输入培训经历");
                mMonthlySalaryAiv.setVisibility(View.GONE);
                mDeleteExperienceLl.setVisibility(View.GONE);
            } else if (experienceType.equals("3")) {
                mTitle.setText("编辑工作经历");
                mExperienceTv.setText("工作经历");
                mExperienceEv.setHint("请输入工作经历");
                mMonthlySalaryAiv.setVisibility(View.VISIBLE);
                mDeleteExperienceLl.setVisibility(View.VISIBLE);
            } else if (experienceType.equals("4")) {
                mTitle.setText("编辑培训经历");
                mExperienceTv.setText("培训经历");
                mExperienceEv.setHint("请输入培训经历");
                mMonthlySalaryAiv.setVisibility(View.GONE);
                mDeleteExperienceLl.setVisibility(View.VISIBLE);
            }
        }
        if (experienceBean != null) {
            String start = experienceBean.getStartTime();
            if (!TextUtils.isEmpty(start)) {
                mStartTimeAiv.setTvContent(start);
                startTime = start;
            }

            String end = experienceBean.getEndTime();
            if (!TextUtils.isEmpty(end)) {
                // 2099-12-31 显示为至今
                mEndTimeAiv.setTvContent("2099-12-31".equals(end) ? "至今" : end);
                endTime = end;
            }

            if (!TextUtils.isEmpty(experienceType) && (experienceType.equals("1") || experienceType.equals
                    ("3"))) {
                int salaryMin = experienceBean.getMinMonthlySalary();
                int salaryMax = experienceBean.getMaxMonthlySalary();
                // Both stored bounds must be positive to prefill; otherwise the salary fields stay
                // 0 and a work entry cannot be saved until a salary is chosen.
                if (salaryMin > 0 && salaryMax > 0) {
                    mMonthlySalaryAiv.setTvContent(salaryMin + "-" + salaryMax);
                    minSalary = salaryMin;
                    maxSalary = salaryMax;
                }
            }

            String experience = experienceBean.getExperienceContent();
            if (!TextUtils.isEmpty(experience)) {
                mExperienceEv.setText(experience);
            }
        }
    }
}
