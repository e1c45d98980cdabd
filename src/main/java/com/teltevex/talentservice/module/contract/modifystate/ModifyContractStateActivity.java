/*
 * Lets the user move one contract to a new status and submits the change. start packs the contract
 * id, housekeeper name, target state, title and contract dates into the intent, and initData reads
 * them back and shows only the panel that matches the state. Date pickers and selectors fill
 * callTime, finishTime and the widgets' contents. When confirm is pressed, showStateLayout
 * validates those values and turns them into a parameter map for the presenter.
 * onStatusUpdateSuccess posts two refresh events and then closes the screen.
 */
package com.teltevex.talentservice.module.contract.modifystate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractStatusEnum;
import com.teltevex.talentservice.bean.event.RefreshContractDetailView;
import com.teltevex.talentservice.bean.event.RefreshContractList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoAddSelectItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

import app.contract.status.UpdateContractStatusPresenter;
import app.contract.status.UpdateContractStatusView;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 更改合同状态
 */
@SuppressLint("NonConstantResourceId")
public class ModifyContractStateActivity extends BaseMVPActivity<UpdateContractStatusPresenter> implements UpdateContractStatusView {

    @BindView(R.id.ll_in_service)
    LinearLayout rlInService;//上户

    @BindView(R.id.ll_complete_service)
    LinearLayout rlCompleteService;//完成服务

    @BindView(R.id.ll_suspend_contract)
    LinearLayout rlSuspendContract;//暂停合同

    @BindView(R.id.ll_cancle_contract)
    LinearLayout rlCancleContract;//取消合同


    @BindView(R.id.tv_cancle_reason)
    AutoAddSelectItemView tvCancleReason;//取消原因

    @BindView(R.id.tv_refund_amount)
    AutoEditInputHorizontalView tvRefundAmount;//退款金额

    @BindView(R.id.et_marks)
    EditText etMarks;

    @BindView(R.id.marks_left_num)
    TextView marksLeftNum;

    @BindView(R.id.tv_is_supplementary_contract)
    AutoAddSelectItemView tvIsSupplementaryContract;//是否续约

    @BindView(R.id.tv_select_supplementary_contract)
    AutoAddCustomerItemView tvSelectSupplementaryContract;//续约时间

    @BindView(R.id.tv_is_supplementary_contract_keep)
    AutoAddSelectItemView tvIsSupplementaryContractKeep;//暂停合同是否续延

    @BindView(R.id.cancel_action)
    TextView cancelAction;

    @BindView(R.id.sure_action)
    TextView sureAction;

    @BindView(R.id.tv_call_time)
    AutoAddCustomerItemView tvCallTime;//上户时间

    @BindView(R.id.tv_housekeeper_name)
    AutoAddCustomerItemView tvHouseKeeperName;//家政员名称

    @BindView(R.id.tv_contract_pay)
    AutoEditInputHorizontalView tvContractPay;//合同金额

    /**
     * Maps selector labels to the codes sent to the server: the yes/no labels give "1"/"2" and the
     * three cancel-reason labels give "1" to "3". Labels from different groups share codes, so a
     * code only means something together with the widget it came from. A label not in the map, or
     * null, gives null, which the submit checks treat as nothing chosen.
     */
    Map<String, String> choiceMap = new HashMap<>();

    private int maxMarksLength = 200;//取消备注最大长度

    /**
     * Last label picked in the renewal selector. It is null until a choice is made, and the type-4
     * date branch handles that the same way as a yes.
     */
    private String supplementaryChoice;

    private String title;//标题

    /**
     * Chooses which panel is shown and which request is built; it is -1 when the intent has no
     * KEY_STATE.
     */
    private int contractState;//合同所处状态

    private String contractId;

    private String houseKeeperName;

    /**
     * Together with contractEndTime, these are the bounds every picked date is checked against,
     * both in the picker callback and again on submit.
     */
    private String contractStartTime;

    private String contractEndTime;

    public static final String KEY_STATE = "state";
    public static final String KEY_CONTRACT_ID = "contract_id";
    public static final String KEY_HOUSEKEEPER_NAME = "house_keeper_name";
    public static final String KEY_CONTRACT_START_TIME = "contractStartTime";
    public static final String KEY_CONTRACT_END_TIME = "contractEndTime";
    private static final String KEY_TITLE = "title";


    /**
     * Callers choose the screen through state and title, and initData reads each value back under
     * the same key. KEY_TITLE is private, so a title can only be set through this method.
     */
    public static void start(Context context, String contractId, String houseKeeperName, int state, String title, String startTime, String endTime) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyContractStateActivity.class);
        intent.putExtra(KEY_STATE, state);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTRACT_ID, contractId);
        intent.putExtra(KEY_HOUSEKEEPER_NAME, houseKeeperName);
        intent.putExtra(KEY_CONTRACT_START_TIME, startTime);
        intent.putExtra(KEY_CONTRACT_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public UpdateContractStatusPresenter createPresenter() {
        return new UpdateContractStatusPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return 2131427610;
    }

    @Override
    public void showError(String errorMessage) {

    }

    /**
     * choiceMap is filled before the renewal selector listener is attached, because that listener
     * looks up every picked label. showStateLayout runs here with isSubmit false, so it only
     * reveals one panel and sends nothing.
     */
    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBarColor(this, false, true, 2131034485);
        contractId = intent.getStringExtra(KEY_CONTRACT_ID);
        houseKeeperName = intent.getStringExtra(KEY_HOUSEKEEPER_NAME);
        contractStartTime = intent.getStringExtra(KEY_CONTRACT_START_TIME);
        contractEndTime = intent.getStringExtra(KEY_CONTRACT_END_TIME);
        contractState = intent.getIntExtra(KEY_STATE, -1);
        title = intent.getStringExtra(KEY_TITLE);
        tvHouseKeeperName.setTvContent(houseKeeperName);
        choiceMap.put("是", "1");
        choiceMap.put("否", "2");
        choiceMap.put("家政员原因", "1");
        choiceMap.put("客户原因", "2");
        choiceMap.put("双方原因", "3");
        setHeaderTitle(title, true);
        showStateLayout(contractState, false);
        initTimePicker();
        initMarksWatcher();
        tvIsSupplementaryContract.setOnSelect(new AutoAddSelectItemView.OnSelectListener() {
            @Override
            public void onSelect(String value) {
                supplementaryChoice = value;
                // The date row is retitled to match the answer: a label coded "1" gives "续约到", and
                // any other known label gives "下户时间".
                if (choiceMap.get(value).equals("1")) {
                    tvSelectSupplementaryContract.setTvTitle("续约到");
                } else {
                    tvSelectSupplementaryContract.setTvTitle("下户时间");
                }
            }
        });
    }

    /**
     * Created once in initData and shared by both date rows. The type passed to
     * showTimePickerOfType comes back as the type argument of onValueSelected, which is how the
     * two rows are told apart.
     */
    private PickerController timePicker;

    private void initTimePicker() {
        timePicker = new PickerController(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(int type, int code, String scope) {
                // An empty pick returns early and keeps the earlier value.
                if (TextUtils.isEmpty(scope)) {
                    return;
                }
                switch (type) {
                    // Type 3 is the service start date. If either bounds check against the
                    // contract dates is true, the date is rejected with a toast; otherwise it is
                    // shown and stored in callTime.
                    case 3:
                        if (DateUtils.isDateAfter(scope, contractStartTime) || DateUtils.isDateAfter(contractEndTime, scope)) {
                            ToastUtils.showShortToast("上户时间必须在合同期限内");
                            return;
                        }
                        tvCallTime.setTvContent(scope);
                        callTime = scope;
                        break;
                    //选择时间
                    case 4:
                        // When renewal is answered no, the date is an end-of-service date and must
                        // pass the same in-period check as case 3. When the answer is yes, or
                        // nothing is chosen yet (choiceMap.get(null) gives null), it is a renewal
                        // date and is checked against the contract end instead.
                        if (!TextUtils.isEmpty(choiceMap.get(supplementaryChoice)) && choiceMap.get(supplementaryChoice).equals("2")) {
                            if (DateUtils.isDateAfter(scope, contractStartTime) || DateUtils.isDateAfter(contractEndTime, scope)) {
                                ToastUtils.showShortToast("下户时间必须在合同期限内");
                                return;
                            }
                        } else {
                            if (DateUtils.isDateRangeValid(scope, contractEndTime)) {
                                ToastUtils.showShortToast("续约时间不能早于合同结束时间");
                                return;
                            }
                        }
                        // finishTime keeps this date even if the renewal answer changes later,
                        // which is why submit repeats the in-period check.
                        tvSelectSupplementaryContract.setTvContent(scope);
                        finishTime = scope;
                        break;

                }
            }
        });
    }

    /**
     * Both fields are set only after a pick passes validation. Until then they are null, and
     * submit reports that as no date chosen.
     */
    private String callTime;

    private String finishTime;

    private void initMarksWatcher() {
        etMarks.addTextChangedListener(new TextWatcher() {
            // The text as seen by onTextChanged; afterTextChanged reads its length to decide
            // whether to trim.
            private CharSequence temp;

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is written before any trimming, so an overlong text briefly reads,
                // for example, 201/200. The re-run caused by setText then rewrites it as 200/200.
                marksLeftNum.setText(String.valueOf(editable.length()) + "/" + maxMarksLength);
                //监听后的光标位置
                int editEnd = etMarks.getSelectionEnd();
                // Over the limit, the excess just before the cursor (or at the end) is removed. For example,
                // typing a 201st character at the end calls delete(200, 201) and leaves 200.
                // setText runs the watcher again, but the length is now within the limit, so
                // nothing more is deleted.
                if (temp.length() > maxMarksLength) {
                    int excess = editable.length() - maxMarksLength;
                    // For example, pasting five characters at the start of a 198-character remark
                    // gives length 203, cursor 5 and excess 3, so delete(2, 5) keeps only the
                    // first two pasted characters. If the cursor is closer to the start than the
                    // excess, the cut is made at index maxMarksLength instead.
                    int deleteStart = editEnd >= excess ? editEnd - excess : maxMarksLength;
                    editable.delete(deleteStart, deleteStart + excess);
                    etMarks.setText(editable);
                    etMarks.setSelection(editable.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
            }
        });
    }

    /**
     * Confirm calls showStateLayout again with isSubmit true, so validation and the request follow
     * the same state branch that chose the visible panel.
     */
    @OnClick({R.id.cancel_action, R.id.sure_action, R.id.tv_select_supplementary_contract, R.id.tv_call_time})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                finish();
                break;
            case R.id.sure_action:
                showStateLayout(contractState, true);
                break;
            case R.id.tv_call_time:
                timePicker.showTimePickerOfType(3, "选择上户时间", 3);

                break;
            case R.id.tv_select_supplementary_contract:
                timePicker.showTimePickerOfType(4, "请选择时间", 3);
                break;
        }
    }

    /**
     * Each branch compares contractState with one ContractStatusEnum index, shows that panel, and
     * on submit stops at the first failed check with a toast. A state that matches no branch shows
     * nothing and sends nothing. The status code put in each request ("2", "5", "3", "4") is fixed
     * per branch and is not taken from the enum index.
     */
    private void showStateLayout(int contractState, boolean isSubmit) {
        if (contractState == ContractStatusEnum.Start_Service.getIndex()) {
            rlInService.setVisibility(View.VISIBLE);
            if (isSubmit) {
                if (TextUtils.isEmpty(callTime)) {
                    ToastUtils.showShortToast("请选择上户时间");
                    return;
                }
                if (TextUtils.isEmpty(tvContractPay.getInputContent())) {
                    ToastUtils.showShortToast("请输入合同金额");
                    return;
                }
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("id", contractId);
                paramsMap.put("status", "2");
                // A time of midnight is appended to the picked value; finishTime gets the same
                // suffix below.
                paramsMap.put("serviceStartTime", callTime + " 00:00:00");
                paramsMap.put("contractAmount", tvContractPay.getInputContent());
                presenter.updateContractStatus(paramsMap);
            }
        } else if (contractState == ContractStatusEnum.Finish_Service.getIndex()) {
            rlCompleteService.setVisibility(View.VISIBLE);
            if (isSubmit) {
                if (TextUtils.isEmpty(choiceMap.get(tvIsSupplementaryContract.getTvContent()))) {
                    ToastUtils.showShortToast("请选择是否续约");
                    return;
                }
                if (TextUtils.isEmpty(finishTime)) {
                    ToastUtils.showShortToast("请选择时间");
                    return;
                }
                // This repeats the picker's check because the answer may have switched to no after
                // a renewal date was picked under yes, and that date never went through the
                // in-period test.
                if ("2".equals(choiceMap.get(tvIsSupplementaryContract.getTvContent()))
                        && (DateUtils.isDateAfter(finishTime, contractStartTime) || DateUtils.isDateAfter(contractEndTime, finishTime))) {
                    ToastUtils.showShortToast("下户时间必须在合同期限内");
                    return;
                }
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("id", contractId);
                paramsMap.put("status", "5");
                paramsMap.put("serviceEndTime", finishTime + " 00:00:00");
                paramsMap.put("isContractExtension", choiceMap.get(tvIsSupplementaryContract.getTvContent()));
                presenter.updateContractStatus(paramsMap);
            }
        } else if (contractState == ContractStatusEnum.Suspension_Contract.getIndex()) {
            rlSuspendContract.setVisibility(View.VISIBLE);
            if (isSubmit) {
                // Only the extension answer is required. Its label is converted through choiceMap,
                // so "是" sends isSuspension "1".
                if (TextUtils.isEmpty(choiceMap.get(tvIsSupplementaryContractKeep.getTvContent()))) {
                    ToastUtils.showShortToast("请选择是否继续顺延");
                    return;
                }
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("id", contractId);
                paramsMap.put("status", "3");
                paramsMap.put("isSuspension", choiceMap.get(tvIsSupplementaryContractKeep.getTvContent()));
                presenter.updateContractStatus(paramsMap);

            }
        } else if (contractState == ContractStatusEnum.Cancel_Contract.getIndex()) {
            rlCancleContract.setVisibility(View.VISIBLE);
            if (isSubmit) {
                // Only the reason is required; the remark and the refund amount are sent as
                // entered, even if empty. For example, choosing "客户原因" sends cancelReason "2".
                if (TextUtils.isEmpty(choiceMap.get(tvCancleReason.getTvContent()))) {
                    ToastUtils.showShortToast("请选择取消原因");
                    return;
                }
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("id", contractId);
                paramsMap.put("status", "4");
                paramsMap.put("cancelRemark", etMarks.getText().toString());
                paramsMap.put("refundAmount", tvRefundAmount.getInputContent());
                paramsMap.put("cancelReason", choiceMap.get(tvCancleReason.getTvContent()));
                presenter.updateContractStatus(paramsMap);
            }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // On RESULT_OK the returned intent supplies a new housekeeper name under
            // KEY_HOUSEKEEPER_NAME, which replaces the stored one and the displayed one.
            houseKeeperName = data.getStringExtra(KEY_HOUSEKEEPER_NAME);
            tvHouseKeeperName.setTvContent(houseKeeperName);
        }
    }

    @Override
    public void onStatusUpdateSuccess() {
        // Both refresh events are posted before finish, so the contract detail and list screens
        // can reload the new status.
        EventBus.getDefault().post(new RefreshContractDetailView());
        EventBus.getDefault().post(new RefreshContractList());
        finish();
    }
}
