/*
 * Lets the user replace the housekeeper on an existing contract. A housekeeper is picked on a
 * search screen, and a salary and a service fee are typed in. Monthly work days and the on-duty
 * and off-duty dates come from pickers, and the update button sends everything to
 * UpdateContractUserPresenter. initData reads the contract id and the contract bounds from the
 * launching intent and must run before any pick, because the picker callback checks dates against
 * those bounds. Each picker result and the search result land in plain fields, which the update
 * button checks in a fixed order. On success the activity posts three refresh events and closes
 * itself.
 */
package com.teltevex.talentservice.module.contract.replacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.event.RefreshContractDetailView;
import com.teltevex.talentservice.bean.event.RefreshContractList;
import com.teltevex.talentservice.bean.event.RefreshContractRecordList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.housekeepersearch.SearchHouseKeeperActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

import app.contract.user.UpdateContractUserPresenter;
import app.contract.user.UpdateContractUserView;
import org.greenrobot.eventbus.EventBus;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ReplacementActivity extends BaseMVPActivity<UpdateContractUserPresenter> implements UpdateContractUserView {
    @BindView(R.id.house_keeper_tv)
    public AutoAddCustomerItemView mHouseKeeperTv;//选择的新家政员姓名
    @BindView(R.id.salary_et)
    public EditText mSalaryEt;//输入的新家政员工资
    @BindView(R.id.et_credit_code)
    public AutoEditInputHorizontalView mEtCreditCode;
    @BindView(R.id.contract_start_date)
    public TextView mContractStartDate;//上户时间
    @BindView(R.id.contract_end_date)
    public TextView mContractEndDate;//下户时间
    @BindView(R.id.work_days)
    public TextView mWorkDays;//选择的工作天数

    public String startDate;//上户时间
    public String endDate;//下户时间
    public List<String> workDayOptions = new ArrayList<>();//工作天数
    public String workDays;//选择的天数
    /**
     * Contract bounds read from the launching intent; every start or end date the user picks is
     * compared against both before it is kept.
     */
    public String contractStartTime;
    public String contractEndTime;
    /**
     * Set together with houseKeeperName from the search result; the update button checks only the
     * name before sending both.
     */
    public String houseKeeperId;//搜索得到的家政员id
    public String houseKeeperName;//搜索得到的家政员名称
    public String contractId;//合同id

    /**
     * @description 替换家政员
     */
    public static void start(Context context, String contractId, String houseKeeperId, String contractStartTime, String contractEndTime) {
        // Only the contract id and the two contract bounds travel as extras, under the same keys
        // that initData reads back.
        Intent intent = new Intent();
        intent.setClass(context, ReplacementActivity.class);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("contractStartTime", contractStartTime);
        intent.putExtra("contractEndTime", contractEndTime);
        context.startActivity(intent);
    }

    /**
     * Created in initDatePicker. One instance serves the work-day list (type 1) and both date
     * pickers (types 3 and 4). The type passed when a picker is shown comes back in
     * onValueSelected and decides how the result is handled.
     */
    public PickerController datePicker;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_replacement;
    }

    @Override
    public void initData(Intent intent) {
        //界面初始化
        ActivityUtils.setStatusBar(this, false, true,R.color.colorWhite);
        setHeaderTitle(getResources().getString(R.string.contract_replacement), true);
        contractId = intent.getStringExtra("contract_id");
        contractStartTime = intent.getStringExtra("contractStartTime");
        contractEndTime = intent.getStringExtra("contractEndTime");
        // The picker must exist before any click reaches onButtonClick, which uses datePicker
        // without a null check; workDayOptions is filled here too.
        initDatePicker();
        initWorkDayOptions();
    }

    @Override
    public UpdateContractUserPresenter createPresenter() {
        return new UpdateContractUserPresenter(this);
    }

    /**
     * One handler serves all five clickable views and routes by view id; the binding class wires
     * each view through a throttled listener. Every branch except the update button also hides the
     * keyboard for both text inputs.
     */
    @OnClick({R.id.house_keeper_tv, R.id.btn_update, R.id.contract_start_date, R.id.contract_end_date, R.id.work_days})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.work_days://选择工作天数
                // The picker items are rebuilt from workDayOptions on each open, and the chosen
                // text comes back through type 1.
                datePicker.showEnumPicker(1, "选择工作天数", buildPickerItems(workDayOptions));
                hideKeyboard();
                break;
            case R.id.btn_update:

                // Checks run in a fixed order: housekeeper, salary, work days, service fee, then
                // both dates. The first missing value shows its toast and stops, so nothing is
                // sent until all are present.
                if (TextUtils.isEmpty(houseKeeperName)) {
                    ToastUtils.showShortToast("请选择家政员");
                    return;
                }
                if (TextUtils.isEmpty(mSalaryEt.getText().toString())) {
                    ToastUtils.showShortToast("请填写家政员工资");
                    return;
                }
                if (TextUtils.isEmpty(workDays)) {
                    ToastUtils.showShortToast("请选择月工作天数");
                    return;
                }
                if (TextUtils.isEmpty(mEtCreditCode.getInputContent())) {
                    ToastUtils.showShortToast("请填写家政员服务费");
                    return;
                }
                if (TextUtils.isEmpty(endDate) || TextUtils.isEmpty(startDate)) {
                    ToastUtils.showShortToast("请填写上下户时间");
                    return;
                } else {
                    // The stored dates hold only the day as picked, so a midnight time of 00:00:00
                    // is appended to each before sending.
                    presenter.updateContractDetail(contractId, houseKeeperId, houseKeeperName, mSalaryEt.getText().toString(), mEtCreditCode.getInputContent(), endDate + " 00:00:00", startDate + " 00:00:00", workDays);
                }
                break;
            case R.id.contract_start_date://合同开始时间
                // Types 3 and 4 choose which branch of onValueSelected validates the picked date.
                datePicker.showTimePickerOfType(3, "选择合同开始日期", 3);
                hideKeyboard();
                break;
            case R.id.contract_end_date://合同结束时间
                datePicker.showTimePickerOfType(4, "选择合同结束日期", 3);
                hideKeyboard();
                break;
            case R.id.house_keeper_tv://搜索家政员
                // Opens the search screen; the housekeeper picked there comes back through
                // onActivityResult.
                SearchHouseKeeperActivity.start(ReplacementActivity.this);
                hideKeyboard();
                break;
        }
    }

    public final void initDatePicker() {
        datePicker = new PickerController(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(int type, int value, String text) {
                // An empty selection is ignored, so earlier choices stay as they were.
                if (TextUtils.isEmpty(text)) return;
                switch (type) {
                    case 1:
                        mWorkDays.setText(text + "天");//选择工作天数
                        setWorkDays(text);
                        break;
                    case 3://开始时间
                        // A start date is rejected with a toast when either comparison against the
                        // contract bounds holds, and then when it conflicts with the end date
                        // already chosen. Only a date that passes both checks is shown and stored.
                        if (DateUtils.isDateAfter(text, contractStartTime) || DateUtils.isDateAfter(contractEndTime, text)) {
                            ToastUtils.showShortToast("上户时间必须在合同期限内");
                        } else if (DateUtils.isDateAfter(endDate, text)) {
                            ToastUtils.showShortToast("上户时间不能晚于下户时间");
                        } else {
                            mContractStartDate.setText(text);
                            setStartDate(text);
                        }
                        break;
                    case 4://结束时间
                        if (DateUtils.isDateAfter(text, contractStartTime) || DateUtils.isDateAfter(contractEndTime, text)) {
                            ToastUtils.showShortToast("下户时间必须在合同期限内");
                        } else if (DateUtils.isDateAfter(text, startDate)) {
                            ToastUtils.showShortToast("下户时间不能早于上户时间");
                        } else {
                            mContractEndDate.setText(text);
                            setEndDate(text);
                        }
                        break;
                }
            }
        });
    }

    public final void initWorkDayOptions() {
        int sum = 0;
        // Fills the list with the strings 1 through 31. sum runs one ahead of i, so i = 0 adds "1"
        // and i = 30 adds "31".
        for (int i = 0; i < 31; i++) {
            sum++;
            String t = "" + sum;
            workDayOptions.add(t);
        }
    }

    /**
     * Wraps each string as an enum item whose code is its index, so "1" gets code 0 and "31" gets
     * code 30. The listener uses only the text, not the code.
     */
    public final ArrayList<BasicItemInfoEnumsBean> buildPickerItems(List<String> strOptionsList) {
        List<String> options = strOptionsList;
        ArrayList<BasicItemInfoEnumsBean> pickerItems = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            BasicItemInfoEnumsBean basicItemInfo = new BasicItemInfoEnumsBean();
            basicItemInfo.setCode(i);
            basicItemInfo.setName(options.get(i));
            pickerItems.add(basicItemInfo);
        }
        return pickerItems;
    }

    /**
     * Hides the keyboard for both text inputs, since either may hold focus when a picker or the
     * search screen opens.
     */
    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(mSalaryEt);
        KeyboardUtils.hideKeyboard(mEtCreditCode);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onUserUpdateSuccess() {
        EventBus.getDefault().post(new RefreshContractDetailView(1));//刷新详情页
        EventBus.getDefault().post(new RefreshContractList());//刷新合同列表
        EventBus.getDefault().post(new RefreshContractRecordList());//刷新操作记录
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as a housekeeper pick, whatever its requestCode. The name feeds
        // the update-button check, and the id is sent along with it.
        if (resultCode == RESULT_OK) {
            houseKeeperName = data.getStringExtra("house_keeper_name");
            houseKeeperId = data.getStringExtra("house_keeper_id");
            mHouseKeeperTv.setTvContent(houseKeeperName);
        }
    }

    /*********************辅助方法**************************/
    private void setWorkDays(String days) {
        workDays = days;
    }

    private void setStartDate(String date) {
        startDate = date;
    }

    private void setEndDate(String date) {
        endDate = date;
    }
}
