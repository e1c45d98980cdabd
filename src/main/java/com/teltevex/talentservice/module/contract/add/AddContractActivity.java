/*
 * Creates a new contract or edits an existing one, chosen in initData by whether a contract detail
 * extra arrived through one of the two start methods. In edit mode fillContractFields copies the
 * detail into the views and state fields and records which optional sections are filled. Pickers,
 * the work-type dialog, the housekeeper search screen and the click handler then update those
 * fields. submitForm reads the views and fields into contractBean and passes it to the presenter,
 * whose success callback onContractSaved posts refresh events and closes the screen. Nine optional
 * sections share index positions 0 to 8 across itemLabels, fieldEnabled, the grid adapter and
 * setOptionalFieldVisible.
 */
package com.teltevex.talentservice.module.contract.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AddContractCustomContentBean;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshContractDetailView;
import com.teltevex.talentservice.bean.event.RefreshContractList;
import com.teltevex.talentservice.bean.event.RefreshContractRecordList;
import com.teltevex.talentservice.bean.event.RefreshHomeData;
import com.teltevex.talentservice.bean.requestbean.AddContractBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.housekeepersearch.SearchHouseKeeperActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

import app.contract.ui.ChooseItemAdapter;
import app.contract.ui.ContractPresenter;
import app.contract.ui.ContractView;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.picker.WorkTypeCallback;
import app.picker.WorkTypeDialog;
import app.util.ClientHolder;
import app.util.DateUtils;
import app.util.DialogUtils;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the ContractView for ContractPresenter. The presenter drives the loading dialog, toast
 * messages and the saved callback through the overridden view methods below.
 */
@SuppressLint("NonConstantResourceId")
public class AddContractActivity extends BaseMVPActivity<ContractPresenter> implements ContractView {

    @BindView(R.id.mHouseKeeperTv)
    public AutoAddCustomerItemView mHouseKeeperTv;
    @BindView(R.id.mTypeTv)
    public AutoAddCustomerItemView mTypeTv;
    @BindView(R.id.mAivDueDate)
    public AutoAddCustomerItemView mAivDueDate;
    @BindView(R.id.mAivPayDate)
    public AutoAddCustomerItemView mAivPayDate;

    @BindView(R.id.mSalaryMonthIv)
    public ImageView mSalaryMonthIv;
    @BindView(R.id.mSalaryHourIv)
    public ImageView mSalaryHourIv;
    @BindView(R.id.mWorkDaysTv)
    public TextView mWorkDaysTv;
    @BindView(R.id.mPhoneEt)
    public AutoEditInputHorizontalView mPhoneEt;
    @BindView(R.id.mNameEt)
    public AutoEditInputHorizontalView mNameEt;
    @BindView(R.id.mEtCustomerFee)
    public AutoEditInputHorizontalView mEtCustomerFee;
    @BindView(R.id.mSalaryEt)
    public EditText mSalaryEt;
    @BindView(R.id.mHourSalaryEt)
    public EditText mHourSalaryEt;
    @BindView(R.id.mWorkHourEt)
    public EditText mWorkHourEt;
    @BindView(R.id.mContractStartDate)
    public TextView mContractStartDate;
    @BindView(R.id.mContractEndDate)
    public TextView mContractEndDate;
    @BindView(R.id.mContractInputTime)
    public TextView mContractInputTimeTv;
    @BindView(R.id.mAETDeposit)
    public AutoEditInputHorizontalView mAETDeposit;
    @BindView(R.id.mAETFinalPayment)
    public AutoEditInputHorizontalView mAETFinalPayment;
    @BindView(R.id.mAetHouseKeeperFee)
    public AutoEditInputHorizontalView mAetHouseKeeperFee;
    @BindView(R.id.mAetCustomTerms)
    public AutoEditInputHorizontalView mAetCustomTerms;
    @BindView(R.id.mAetCustomContent)
    public AutoEditInputHorizontalView mAetCustomContent;
    @BindView(R.id.mReMarksEt)
    public EditText mReMarksEt;
    @BindView(R.id.marks_left_num)
    public TextView marksLeftNum;
    @BindView(R.id.mContractRemarkLl)
    public LinearLayout mContractRemarkLl;
    @BindView(R.id.mAccommodationProvideTv)
    public TextView mAccommodationProvideTv;
    @BindView(R.id.mAccommodationNoProvideTv)
    public TextView mAccommodationNoProvideTv;
    @BindView(R.id.mAccommodationCanTv)
    public TextView mAccommodationCanTv;
    @BindView(R.id.mAccommodationRl)
    public RelativeLayout mAccommodationRl;
    @BindView(R.id.tv_contract_initiate)
    public TextView tvContractInitiate;
    @BindView(R.id.mMonthAreaRl)
    public RelativeLayout mMonthAreaRl;
    @BindView(R.id.mHourAreaRl)
    public RelativeLayout mHourAreaRl;
    @BindView(R.id.mAddContractContentsRv)
    public RecyclerView mAddContractContentsRv;
    /**
     * False only when a contract detail extra was supplied. onClicked reads it so that the
     * housekeeper search and the work-type dialog open only for a new contract.
     */
    public boolean isNewContract;
    /**
     * Filled by the start overload that takes a customer name and phone. Used only in new-contract
     * mode, and only when non-empty.
     */
    public String presetCustomerName;
    public String presetCustomerPhone;
    /**
     * The housekeeper name, id and phone come either from the contract detail or from the search
     * screen result handled in onActivityResult.
     */
    public String houseKeeperName;
    public Integer houseKeeperId;
    public String houseKeeperPhone;
    /**
     * Holds either the single positive type code copied from the detail or the comma-joined ids
     * from the work-type dialog. It stays null when neither has set it, and submitForm then sends
     * a null type.
     */
    public String typeId;
    /**
     * Dates are held without a time part; submitForm appends " 00:00:00" before sending. An empty
     * or null value means the date is left off the bean.
     */
    public String startDate;
    public String endDate;
    /**
     * In monthly mode this holds the picked day count. In hourly mode submitForm reads the hours
     * from mWorkHourEt instead of this field.
     */
    public String workDays;
    /**
     * Day of month as text, set by picker type 5. setOptionalFieldVisible resets it to "" when its
     * section is hidden, which submitForm sends as null.
     */
    public String payDay;
    public String dueDate;
    /**
     * Written only by setAccommodationState: 1, 2 or 3 for the three accommodation buttons, or
     * null after the section is hidden.
     */
    public Integer canLiveHome;
    /**
     * 0 means monthly salary and 1 means hourly. submitForm picks which salary and day inputs to
     * send from this value.
     */
    public Integer workType = 0;
    public PickerController pickerController;
    public WorkTypeDialog workTypeDialog;
    public ChooseItemAdapter chooseItemAdapter;
    /**
     * Holds "1" through "31", built once by initDayOptions. It feeds both the work-days picker and
     * the pay-day picker.
     */
    public List<String> dayOptions = new ArrayList<>();
    public AddContractBean contractBean;
    public ContractDetailBean contractDetail;
    /**
     * One flag per itemLabels entry, in the same order, marking a section as already filled. Only
     * fillContractFields appends to it, so it stays empty for a new contract when it reaches
     * presenter.buildChooseItems.
     */
    public List<Boolean> fieldEnabled = new ArrayList<>();
    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove would throw
     * UnsupportedOperationException. Index i matches case i of setOptionalFieldVisible. The last
     * entry is replaced by a custom content title when editing.
     */
    public List<String> itemLabels = Arrays.asList("约定定金", "预定尾款", "备注", "住宿情况",
            "工资发放日", "家政员服务费", "预产期", "自定义条款", "自定义内容");

    public int maxMarkLength = 200;

    /**
     * Opens the screen in edit mode. initData reads the bean back with getSerializableExtra under
     * the same key. Context.startActivity needs an Activity context here, because no new-task flag
     * is added.
     */
    public static void start(Context context, ContractDetailBean contractDetailBean) {
        Intent intent = new Intent();
        intent.putExtra("contract_detail_bean", contractDetailBean);
        intent.setClass(context, AddContractActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in new-contract mode with the customer fields prefilled. A null or empty
     * name or phone is simply not filled in.
     */
    public static void start(Context context, String customerName, String customerPhone) {
        Intent intent = new Intent();
        intent.putExtra("customer_name", customerName);
        intent.putExtra("customer_phone", customerPhone);
        intent.setClass(context, AddContractActivity.class);
        context.startActivity(intent);
    }

    /**
     * Keeps the remark counter and length limit in step with every edit of mReMarksEt. Called once
     * from initData; each further call would add another watcher.
     */
    public final void initRemarkWatcher() {
        mReMarksEt.addTextChangedListener(new TextWatcher() {
            // Last text reported by onTextChanged, which afterTextChanged reads for the length
            // check.
            public CharSequence temp;

            // Example: with 198 characters and the cursor at 100, a paste of 7 characters gives a
            // length of 205 and an editEnd of 107. excess is 5, so characters 102 to 106 are
            // deleted, leaving 200.
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int number = maxMarkLength - s.length();
                int number1 = s.length();
                marksLeftNum.setText(s.length() + "/" + maxMarkLength);
                // Read before any deletion, so it marks the end of the text just inserted.
                int editEnd = mReMarksEt.getSelectionEnd();

                // onTextChanged runs before afterTextChanged, so temp already holds the current
                // text at this point. When the length passes maxMarkLength, the excess just before
                // the cursor (or at the end) is removed and the cursor moves to the end.
                if (temp.length() > maxMarkLength) {
                    // When the cursor sits before the excess (editEnd < excess), the overflow is
                    // cut from position maxMarkLength instead, which removes the trailing
                    // characters.
                    int excess = s.length() - maxMarkLength;
                    int deleteStart = editEnd >= excess ? editEnd - excess : maxMarkLength;
                    s.delete(deleteStart, deleteStart + excess);
                    // setText runs this watcher again. On that pass the length is exactly
                    // maxMarkLength, so no further trimming happens and the loop stops.
                    mReMarksEt.setText(s);
                    mReMarksEt.setSelection(s.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }
        });
    }

    /**
     * Wraps each label as a picker item whose code is its index and whose name is the label
     * itself. For dayOptions, code 0 carries name "1" and code 30 carries name "31".
     */
    public final ArrayList<BasicItemInfoEnumsBean> buildEnumItems(List<String> labels) {
        ArrayList<BasicItemInfoEnumsBean> itemList = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            BasicItemInfoEnumsBean item = new BasicItemInfoEnumsBean();
            item.setCode(i);
            item.setName(labels.get(i));
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * Called after each picker opens so the soft keyboard from the two customer inputs does not
     * cover it.
     */
    public final void hideKeyboards() {
        KeyboardUtils.hideKeyboard(mPhoneEt);
        KeyboardUtils.hideKeyboard(mNameEt);
    }

    /**
     * Requires a non-null contractDetail and contractBean, which initData sets up first. Appends
     * exactly nine flags to fieldEnabled in itemLabels order: deposit, final payment, remark,
     * accommodation, pay day, housekeeper fee, due date, clause, custom content. A second call
     * would append nine more and break that pairing.
     */
    public final void fillContractFields() {
        // Copying the id marks the submitted bean as the existing contract.
        contractBean.setId(contractDetail.getId());
        mPhoneEt.setInputValue(contractDetail.getCustomerPhone());
        mNameEt.setInputValue(contractDetail.getCustomerName());
        String typeName = contractDetail.getTypeStr();
        int typeCode = contractDetail.getType();
        if (!TextUtils.isEmpty(typeName)) {
            mTypeTv.setTvContent(typeName);
        }
        // A type code of zero or less is not copied, so typeId stays unset.
        if (typeCode > 0) {
            typeId = "" + typeCode;
        }
        mHouseKeeperTv.setTvContent(contractDetail.getBelreriaName());
        houseKeeperName = contractDetail.getBelreriaName();
        houseKeeperId = contractDetail.getBelreriaId();
        mEtCustomerFee.setInputValue(String.valueOf(contractDetail.getCustomerServiceCharge()));
        // This local shadows the field of the same name. The field itself is set by
        // selectMonthlyWork or selectHourlyWork.
        Integer workType = contractDetail.getContractWorkType();
        if (workType != null) {
            // The mode switch must run before the values are written, because each switch clears
            // the other mode's inputs and selectHourlyWork also clears workDays.
            if (workType == 0) {
                selectMonthlyWork();
                mSalaryEt.setText(String.valueOf(contractDetail.getBelreriaSalary()));
                mWorkDaysTv.setText(contractDetail.getWorkDays() + "天");
                workDays = String.valueOf(contractDetail.getWorkDays());
            } else if (workType == 1) {
                selectHourlyWork();
                mHourSalaryEt.setText(String.valueOf(contractDetail.getBelreriaSalary()));
                // In hourly mode the same detail field holds hours, so it is shown in the hours
                // input rather than with the day suffix.
                mWorkHourEt.setText("" + contractDetail.getWorkDays());
                workDays = String.valueOf(contractDetail.getWorkDays());
            }
        }

        String startTime = contractDetail.getStartTime();
        if (!TextUtils.isEmpty(startTime)) {
            // Keeps the first ten characters, the date part of the stored timestamp. A non-empty
            // value shorter than ten characters would throw StringIndexOutOfBoundsException.
            String date = startTime.substring(0, 10);
            mContractStartDate.setText(date);
            startDate = date;
        }

        String endTime = contractDetail.getEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            String date = endTime.substring(0, 10);
            mContractEndDate.setText(date);
            endDate = date;
        }

        // A deposit of zero or less counts as absent: the section stays in its default visibility
        // and its flag is false. The final payment and housekeeper fee follow the same rule.
        double deposit = contractDetail.getDeposit();
        if (deposit > 0.0) {
            mAETDeposit.setVisibility(View.VISIBLE);
            mAETDeposit.setInputValue(String.valueOf(deposit));
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }

        double finalPayment = contractDetail.getFinalPayment();
        if (finalPayment > 0.0) {
            mAETFinalPayment.setVisibility(View.VISIBLE);
            mAETFinalPayment.setInputValue(String.valueOf(finalPayment));
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }

        String remark = contractDetail.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            mContractRemarkLl.setVisibility(View.VISIBLE);
            mReMarksEt.setText(remark);
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }
        // Only positive values select a button. setAccommodationState also stores the value in
        // canLiveHome, so an edited contract resubmits it unchanged.
        Integer canLive = contractDetail.getCanLiveHome();
        if (canLive != null && canLive > 0) {
            mAccommodationRl.setVisibility(View.VISIBLE);
            setAccommodationState(canLive, mAccommodationProvideTv, mAccommodationNoProvideTv, mAccommodationCanTv);
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }
        Integer payDay = contractDetail.getPayDay();
        if (payDay != null && payDay > 0) {
            mAivPayDate.setVisibility(View.VISIBLE);
            mAivPayDate.setTvContent(payDay + "日");
            this.payDay = "" + payDay;
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }
        Double belreriaServiceCharge = contractDetail.getBelreriaServiceCharge();
        if (belreriaServiceCharge != null && belreriaServiceCharge > 0) {
            mAetHouseKeeperFee.setVisibility(View.VISIBLE);
            mAetHouseKeeperFee.setInputValue(String.valueOf(belreriaServiceCharge));
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }

        // Both the shown text and the stored field take only the date part, like the start and end
        // dates.
        String dueDate = contractDetail.getDueDate();
        if (!TextUtils.isEmpty(dueDate)) {
            mAivDueDate.setVisibility(View.VISIBLE);
            mAivDueDate.setTvContent(dueDate.substring(0, 10));
            this.dueDate = dueDate.substring(0, 10);
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }
        String clause = contractDetail.getClause();
        if (!TextUtils.isEmpty(clause)) {
            mAetCustomTerms.setVisibility(View.VISIBLE);
            mAetCustomTerms.setInputValue(clause);
            fieldEnabled.add(true);
        } else {
            fieldEnabled.add(false);
        }
        // Only the first parsed entry is used, and only when both its key and value are non-empty.
        // Anything else leaves the section unflagged.
        String selfContent = contractDetail.getSelfDefineContent();
        if (!TextUtils.isEmpty(selfContent)) {
            List<AddContractCustomContentBean.CustomContentItemBean> list = parseCustomContent(selfContent);
            if (list != null && list.size() > 0) {
                String title = list.get(0).getKey();
                String content = list.get(0).getValue();
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {
                    mAetCustomContent.setVisibility(View.VISIBLE);
                    mAetCustomContent.setInputTitle(title);
                    mAetCustomContent.setInputValue(content);
                    fieldEnabled.add(true);
                    // Index size() - 1 is position 8, so the grid cell for custom content shows
                    // the stored title instead of the default label.
                    itemLabels.set(itemLabels.size() - 1, list.get(0).getKey());
                } else {
                    fieldEnabled.add(false);
                }
            } else {
                fieldEnabled.add(false);
            }
        } else {
            fieldEnabled.add(false);
        }
    }

    /**
     * The presenter receives this activity as its ContractView.
     */
    @Override
    public ContractPresenter createPresenter() {
        return new ContractPresenter(this);
    }

    /**
     * pickerType values match the ids passed in onClicked: 1 work days, 2 due date, 3 start date,
     * 4 end date, 5 pay day. A rejected pick shows a toast and returns, leaving the previous value
     * in place.
     */
    public final void initPickerController() {
        pickerController = new PickerController(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(
                    int pickerType, int level, String selectedValue
            ) {
                // An empty selection changes nothing for any picker type.
                if (TextUtils.isEmpty(selectedValue)) {
                    return;
                }
                switch (pickerType) {
                    case 1:
                        mWorkDaysTv.setText(selectedValue + "天");
                        workDays = selectedValue;
                        break;
                    case 2:
                        // A due date earlier than the current date is refused.
                        if (DateUtils.isBefore(selectedValue, DateUtils.getCurrentDate())) {
                            ToastUtils.show("选择时间不能早于当前时间");
                            return;
                        }
                        mAivDueDate.setTvContent(selectedValue);
                        dueDate = selectedValue;
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(endDate)) {
                            // The start date is checked against the end date only when an end date
                            // is already set, and vice versa in case 4, so either can be picked
                            // first.
                            if (DateUtils.isBefore(endDate, selectedValue)) {
                                ToastUtils.show("合同开始时间不能晚于合同结束时间");
                                return;
                            }
                        }
                        mContractStartDate.setText(selectedValue);
                        startDate = selectedValue;
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(startDate)) {
                            if (DateUtils.isBefore(selectedValue, startDate)) {
                                ToastUtils.show("合同结束时间不能早于合同开始时间");
                                return;
                            }
                        }
                        mContractEndDate.setText(selectedValue);
                        endDate = selectedValue;
                        break;
                    case 5:
                        // Stored as the bare number; the day suffix is for display only.
                        mAivPayDate.setTvContent(selectedValue + "日");
                        payDay = selectedValue;
                        break;
                }
            }
        });
    }

    /**
     * Pre-increment adds "1" first and "31" last. Called once from initData; another call would
     * duplicate the list.
     */
    public final void initDayOptions() {
        int count = 31;
        int index = 0;
        while (index < count) {
            dayOptions.add(++index + "");
        }
    }

    //提交表单
    public final void submitForm() {
        // Copies the current form into contractBean and sends it through presenter.submitContract.
        // No fields are checked here. Blank numeric inputs become null, but non-numeric text makes
        // parseFloat or parseInt throw NumberFormatException.
        String phone = mPhoneEt.getInputContent();
        String name = mNameEt.getInputContent();
        String customerServiceFee = mEtCustomerFee.getInputContent();
        String salaryMonth = mSalaryEt.getText().toString();
        String salaryHour = mHourSalaryEt.getText().toString();
        String workHour = mWorkHourEt.getText().toString();
        String deposit = mAETDeposit.getInputContent();
        String finalPayment = mAETFinalPayment.getInputContent();
        // The null check on mReMarksEt means a missing remark view gives a null remark.
        String remark = mReMarksEt != null ? mReMarksEt.getText().toString() : null;

        String houseKeeperFee = mAetHouseKeeperFee.getInputContent();
        String customTerms = mAetCustomTerms.getInputContent();

        contractBean.setCustomerPhone(phone);
        contractBean.setCustomerName(name);
        // Integer.parseInt accepts only one integer, so typeId must hold a single id at this
        // point.
        contractBean.setType(TextUtils.isEmpty(typeId) ? null : Integer.parseInt(typeId));
        contractBean.setBelreriaName(houseKeeperName);
        contractBean.setBelreriaId(houseKeeperId);
        contractBean.setBelreriaPhone(houseKeeperPhone);
        contractBean.setCustomerServiceCharge(TextUtils.isEmpty(customerServiceFee) ? null : Float.parseFloat(customerServiceFee));
        contractBean.setContractWorkType(workType);
        // Only the inputs of the active mode are sent, so leftover text in the hidden area is
        // ignored.
        if (workType == 0) {
            contractBean.setBelreriaSalary(TextUtils.isEmpty(salaryMonth) ? null : Float.parseFloat(salaryMonth));
            contractBean.setWorkDays(TextUtils.isEmpty(workDays) ? null : Integer.parseInt(workDays));
        } else if (workType == 1) {
            contractBean.setBelreriaSalary(TextUtils.isEmpty(salaryHour) ? null : Float.parseFloat(salaryHour));
            contractBean.setWorkDays(TextUtils.isEmpty(workHour) ? null : Integer.parseInt(workHour));
        }
        // Dates that were never picked are left unset on the bean instead of being sent as empty
        // strings.
        if (!TextUtils.isEmpty(startDate)) {
            contractBean.setStartTime(startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            contractBean.setEndTime(endDate + " 00:00:00");
        }
        contractBean.setDeposit(TextUtils.isEmpty(deposit) ? null : Float.parseFloat(deposit));
        contractBean.setFinalPayment(TextUtils.isEmpty(finalPayment) ? null : Float.parseFloat(finalPayment));
        // An empty remark, including one cleared by hiding its section, is sent as null.
        contractBean.setRemark(TextUtils.isEmpty(remark) ? null : remark);
        contractBean.setCanLiveHome(canLiveHome);
        // A pay day cleared to "" by hiding its section is sent as null.
        contractBean.setPayDay(TextUtils.isEmpty(payDay) ? null : Integer.parseInt(payDay));
        contractBean.setBelreriaServiceCharge(TextUtils.isEmpty(houseKeeperFee) ? null : Float.parseFloat(houseKeeperFee));
        // A due date cleared to "" when its section is hidden is left unset.
        if (!TextUtils.isEmpty(dueDate)) {
            contractBean.setDueDate(dueDate + " 00:00:00");
        }
        // Sent as the raw text, so an empty clause arrives as an empty string, not null.
        contractBean.setClause(customTerms);
        // Becomes "" when the custom content is empty; otherwise a one-entry JSON object that
        // parseCustomContent can read back.
        String selfContent = buildCustomContentJson(mAetCustomContent.getInputTitle(), mAetCustomContent.getInputContent());
        LogUtil.i("selfJson==============" + selfContent);
        contractBean.setSelfDefineContent(selfContent);
        // The same contractBean instance is reused across submits. In edit mode it still carries
        // the id from fillContractFields.
        presenter.submitContract(contractBean);
    }

    /**
     * Reads the JSON stored in selfDefineContent into a list of key/value items. Any exception,
     * from malformed JSON or a missing content list, is caught and returns the items gathered so
     * far. The result is never null, but it can be empty.
     */
    public List<AddContractCustomContentBean.CustomContentItemBean> parseCustomContent(String json) {
        List<AddContractCustomContentBean.CustomContentItemBean> list = new ArrayList<>();
        try {
            AddContractCustomContentBean bean = ClientHolder.getClient().fromJson(json, AddContractCustomContentBean.class);
            for (int i = 0; i < bean.getContentlist().size(); i++) {
                list.add(bean.getContentlist().get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The views must be passed in the order provide, no-provide, can, matching values 1, 2 and 3.
     * The chosen view gets one colour and background pair and the other two get the other pair;
     * null resets all three.
     */
    public final void setAccommodationState(Integer canLiveHome, TextView... accommodationTvs) {
        // The value is stored before the styling. A value outside 1 to 3 that is not null is still
        // stored, but the styling is left unchanged.
        this.canLiveHome = canLiveHome;
        // null is the reset state used when the accommodation section is hidden.
        if (canLiveHome == null) {
            accommodationTvs[0].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[0].setBackgroundResource(2131165512);
            accommodationTvs[1].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[1].setBackgroundResource(2131165512);
            accommodationTvs[2].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[2].setBackgroundResource(2131165512);
            return;
        }
        if (canLiveHome == 1) {
            accommodationTvs[0].setTextColor(ContextCompat.getColor(this, 2131034161));
            accommodationTvs[0].setBackgroundResource(2131165474);
            accommodationTvs[1].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[1].setBackgroundResource(2131165512);
            accommodationTvs[2].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[2].setBackgroundResource(2131165512);
        } else if (canLiveHome == 2) {
            accommodationTvs[0].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[0].setBackgroundResource(2131165512);
            accommodationTvs[1].setTextColor(ContextCompat.getColor(this, 2131034161));
            accommodationTvs[1].setBackgroundResource(2131165474);
            accommodationTvs[2].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[2].setBackgroundResource(2131165512);
        } else if (canLiveHome == 3) {
            accommodationTvs[0].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[0].setBackgroundResource(2131165512);
            accommodationTvs[1].setTextColor(ContextCompat.getColor(this, 2131034178));
            accommodationTvs[1].setBackgroundResource(2131165512);
            accommodationTvs[2].setTextColor(ContextCompat.getColor(this, 2131034161));
            accommodationTvs[2].setBackgroundResource(2131165474);
        }
    }

    /**
     * position is the grid index, which is also the itemLabels index. Hiding a section also clears
     * its value so submitForm no longer sends it. text is used only for position 8, where it
     * becomes the input title.
     */
    public final void setOptionalFieldVisible(String text, int position, boolean visible) {
        switch (position) {
            case 0:
                if (visible) {
                    mAETDeposit.setVisibility(View.VISIBLE);
                } else {
                    mAETDeposit.setVisibility(View.GONE);
                    // Clearing to "" makes submitForm send null for this amount.
                    mAETDeposit.setInputValue("");
                }
                break;
            case 1:
                if (visible) {
                    mAETFinalPayment.setVisibility(View.VISIBLE);
                } else {
                    mAETFinalPayment.setVisibility(View.GONE);
                    mAETFinalPayment.setInputValue("");
                }
                break;
            case 2:
                if (visible) {
                    mContractRemarkLl.setVisibility(View.VISIBLE);
                } else {
                    mContractRemarkLl.setVisibility(View.GONE);
                    mReMarksEt.setText("");
                }
                break;
            case 3:
                if (visible) {
                    mAccommodationRl.setVisibility(View.VISIBLE);
                } else {
                    mAccommodationRl.setVisibility(View.GONE);
                    setAccommodationState(null, mAccommodationProvideTv, mAccommodationNoProvideTv, mAccommodationCanTv);
                }
                break;
            case 4:
                if (visible) {
                    mAivPayDate.setVisibility(View.VISIBLE);
                } else {
                    mAivPayDate.setVisibility(View.GONE);
                    // The placeholder text is restored on the view, while the field itself is
                    // cleared to "".
                    mAivPayDate.setTvContent("家政员发放工资日期");
                    payDay = "";
                }
                break;
            case 5:
                if (visible) {
                    mAetHouseKeeperFee.setVisibility(View.VISIBLE);
                } else {
                    mAetHouseKeeperFee.setVisibility(View.GONE);
                    mAetHouseKeeperFee.setInputValue("");
                }
                break;
            case 6:
                if (visible) {
                    mAivDueDate.setVisibility(View.VISIBLE);
                } else {
                    mAivDueDate.setVisibility(View.GONE);
                    // Restores the placeholder text and clears the stored date so submitForm
                    // leaves the due date unset.
                    mAivDueDate.setTvContent("请选择");
                    dueDate = "";
                }
                break;
            case 7:
                if (visible) {
                    mAetCustomTerms.setVisibility(View.VISIBLE);
                } else {
                    mAetCustomTerms.setVisibility(View.GONE);
                    mAetCustomTerms.setInputValue("");
                }
                break;
            case 8:
                if (visible) {
                    mAetCustomContent.setVisibility(View.VISIBLE);
                    // The title comes from the dialog input in initData.
                    mAetCustomContent.setInputTitle(text);
                } else {
                    mAetCustomContent.setVisibility(View.GONE);
                    // An empty value makes buildCustomContentJson return "".
                    mAetCustomContent.setInputValue("");
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    /**
     * Switches to hourly pay: swaps the two radio icons, shows the hourly area and clears the
     * monthly salary and picked day count, so stale monthly values cannot be sent.
     */
    public final void selectHourlyWork() {
        workType = 1;
        mSalaryMonthIv.setImageResource(2131558662);
        mSalaryHourIv.setImageResource(2131558661);
        mMonthAreaRl.setVisibility(View.GONE);
        mHourAreaRl.setVisibility(View.VISIBLE);
        mSalaryEt.setText("");
        mWorkDaysTv.setText("月工作天数");
        // Cleared together with the label, which is reset to its placeholder.
        workDays = "";
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Switches to monthly pay and clears the hourly inputs. The monthly day count and its label
     * are left as they were.
     */
    public final void selectMonthlyWork() {
        workType = 0;
        mSalaryMonthIv.setImageResource(2131558661);
        mSalaryHourIv.setImageResource(2131558662);
        mMonthAreaRl.setVisibility(View.VISIBLE);
        mHourAreaRl.setVisibility(View.GONE);
        mHourSalaryEt.setText("");
        mWorkHourEt.setText("");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Returns "" when content is empty, even when a title is set. Otherwise it builds an object
     * whose content list holds one item with the title as key and the content as value.
     */
    public final String buildCustomContentJson(String title, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        AddContractCustomContentBean contentBean = new AddContractCustomContentBean();
        List<AddContractCustomContentBean.CustomContentItemBean> contentItemList = new ArrayList<>();
        AddContractCustomContentBean.CustomContentItemBean item = new AddContractCustomContentBean.CustomContentItemBean();
        item.setKey(title);
        item.setValue(content);
        contentItemList.add(item);
        contentBean.setContentlist(contentItemList);
        return ClientHolder.getClient().toJson(contentBean);
    }

    /**
     * Called by the presenter after a successful save. It posts refresh events for the contract
     * list, the record list, the detail view and the home data, then closes the screen.
     */
    @Override
    public void onContractSaved() {
        // 通知列表刷新
        EventBus.getDefault().post(new RefreshContractList());
        // The integer arguments of these events are passed through as given.
        EventBus.getDefault().post(new RefreshContractRecordList());
        // 通知详情刷新
        EventBus.getDefault().post(new RefreshContractDetailView(1));
        // 通知首页刷新
        EventBus.getDefault().post(new RefreshHomeData(2));
        finish();
    }

    /**
     * Runs the setup in a fixed order. Views are bound first, then the mode is chosen, then the
     * form is filled, and only then are the grid and dialogs built.
     */
    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, 2131034485);
        // Must run before any @BindView field is touched, since those fields are null until
        // binding.
        ButterKnife.bind(this);
        // These extra keys must match the ones written by the two start methods.
        contractDetail = (ContractDetailBean) intent.getSerializableExtra("contract_detail_bean");
        // Both keys are absent when the screen was opened for edit, so these stay null.
        presetCustomerName = intent.getStringExtra("customer_name");
        presetCustomerPhone = intent.getStringExtra("customer_phone");

        // Created before fillContractFields, which writes the contract id into it.
        contractBean = new AddContractBean();
        if (contractDetail != null) {
            setHeaderTitle("编辑合同", true);
            isNewContract = false;
            tvContractInitiate.setText("保存");
            // Edit mode shows the stored creation time, while new mode shows the current date and
            // time.
            mContractInputTimeTv.setText(contractDetail.getCreateTime());
            fillContractFields();
            // The customer phone and name are locked when editing.
            mPhoneEt.setEnable(false);
            mNameEt.setEnable(false);
        } else {
            setHeaderTitle("新增合同", true);
            isNewContract = true;
            tvContractInitiate.setText("发起合同");
            mContractInputTimeTv.setText(DateUtils.getCurrentDateTime());
            mPhoneEt.setEnable(true);
            mNameEt.setEnable(true);
            if (!TextUtils.isEmpty(presetCustomerName)) {
                mNameEt.setInputValue(presetCustomerName);
            }
            if (!TextUtils.isEmpty(presetCustomerPhone)) {
                mPhoneEt.setInputValue(presetCustomerPhone);
            }
        }
        initRemarkWatcher();
        initPickerController();
        initDayOptions();
        //设置item
        chooseItemAdapter = new ChooseItemAdapter(presenter.buildChooseItems(itemLabels, fieldEnabled), this);
        // Built after fillContractFields, so both the flags and a replaced custom content label
        // are in place. Three columns lay the nine items out in three rows.
        mAddContractContentsRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAddContractContentsRv.setAdapter(chooseItemAdapter);
        // Each tap toggles a section's selection and then shows or hides the matching section
        // through setOptionalFieldVisible.
        chooseItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Position 8 needs a title before it can be selected; every other position toggles at
            // once.
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //选择自定义内容
                if (position == 8) {
                    //之前是选中状态，点击取消
                    if (chooseItemAdapter.getData().get(position).isSelect()) {
                        // Deselecting restores the default cell title before the toggle and hides
                        // and clears the section.
                        chooseItemAdapter.getData().get(position).setTitle("自定义内容");
                        chooseItemAdapter.toggleSelect(position);
                        setOptionalFieldVisible("", position, chooseItemAdapter.getData().get(position).isSelect());
                    } else {
                        //弹窗输入标题
                        DialogUtils.showEditDialogWithMaxLength(AddContractActivity.this, "自定义内容", "请输入标题（限10字）",
                                "确认", true, 10, new DialogUtils.InputDialogListener() {

                                    // The title is limited to 10 characters by the dialog. An
                                    // empty title keeps the dialog open with a toast, and
                                    // cancelling leaves the item unselected.
                                    @Override
                                    public void onConfirm(String content, PopupWindow window) {
                                        if (!TextUtils.isEmpty(content)) {
                                            // Toggling happens only after a non-empty title, so
                                            // the item cannot end up selected without one.
                                            chooseItemAdapter.toggleSelect(position);
                                            setOptionalFieldVisible(content, position, chooseItemAdapter.getData().get(position).isSelect());
                                            window.dismiss();
                                        } else {
                                            ToastUtils.show("没有填写标题");
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                } else {
                    // For positions 0 to 7 the visibility follows the new selection state read
                    // back from the adapter.
                    chooseItemAdapter.toggleSelect(position);
                    setOptionalFieldVisible("", position, chooseItemAdapter.getData().get(position).isSelect());
                }
            }
        });
        // Holds the work-type selection for new contracts; onClicked opens it only in that mode.
        workTypeDialog = new WorkTypeDialog(this, new WorkTypeCallback() {
            @Override
            public void onWorkTypesSelected(SparseArray<WorkTypeItemBean> selectedTypes) {
                // An empty selection keeps the previously chosen type.
                if (selectedTypes.size() <= 0) return;
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                // Names and ids are joined in the same SparseArray key order, with commas between
                // them. Two types with ids 3 and 7 give typeId "3,7".
                for (int i = 0; i < selectedTypes.size(); i++) {
                    WorkTypeItemBean typeItem = selectedTypes.valueAt(i);
                    names.append(typeItem.getName());
                    ids.append(typeItem.getId());
                    if (i != selectedTypes.size() - 1) {
                        names.append(",");
                        ids.append(",");
                    }
                }
                typeId = ids.toString();
                mTypeTv.setTvContent(names.toString());
            }
        });
    }

    /**
     * Returns the layout resource id as a literal for the base activity.
     */
    @Override
    public Object getContentLayout() {
        return 2131427359;
    }

    /**
     * One handler serves all bound click targets. Each picker opens with the pickerType id that
     * initPickerController switches on, and the keyboard is hidden afterwards.
     */
    @OnClick({R.id.mTypeTv, R.id.mHouseKeeperTv, R.id.mWorkDaysTv, R.id.mContractStartDate, R.id.mContractEndDate,
            R.id.mAccommodationCanTv, R.id.mAccommodationNoProvideTv, R.id.mAccommodationProvideTv, R.id.mAivPayDate,
            R.id.mAivDueDate, R.id.tv_contract_initiate, R.id.mSalaryMonthLl, R.id.mSalaryHourLl})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.mWorkDaysTv:
                pickerController.showEnumPicker(1, "选择工作天数", buildEnumItems(dayOptions));
                hideKeyboards();
                break;
            case R.id.mAivDueDate:
                pickerController.showTimePickerOfType(2, "选择预产日期", 2);
                hideKeyboards();
                break;
            case R.id.mContractStartDate:
                pickerController.showTimePickerOfType(3, "选择合同开始日期", 5);
                hideKeyboards();
                break;
            case R.id.mContractEndDate:
                pickerController.showTimePickerOfType(4, "选择合同结束日期", 5);
                hideKeyboards();
                break;
            case R.id.mAivPayDate:
                pickerController.showEnumPicker(5, "选择工资发放日", buildEnumItems(dayOptions));
                hideKeyboards();
                break;
            case R.id.mSalaryMonthLl:
                selectMonthlyWork();
                break;
            case R.id.mSalaryHourLl:
                selectHourlyWork();
                break;
            // Mapping used by setAccommodationState: this view sets 3, the next sets 2, and
            // mAccommodationProvideTv sets 1.
            case R.id.mAccommodationCanTv:
                // Each accommodation tap passes all three views in the fixed order
                // setAccommodationState needs.
                setAccommodationState(3, mAccommodationProvideTv, mAccommodationNoProvideTv, mAccommodationCanTv);
                break;
            case R.id.mAccommodationNoProvideTv:
                setAccommodationState(2, mAccommodationProvideTv, mAccommodationNoProvideTv, mAccommodationCanTv);
                break;
            case R.id.mAccommodationProvideTv:
                setAccommodationState(1, mAccommodationProvideTv, mAccommodationNoProvideTv, mAccommodationCanTv);
                break;
            case R.id.tv_contract_initiate:
                submitForm();
                break;
            // The housekeeper and the type are fixed once a contract exists, so these two taps do
            // nothing in edit mode.
            case R.id.mHouseKeeperTv:
                if (isNewContract) {
                    // Request code 1001 is the one onActivityResult checks.
                    startActivityForResult(new Intent(this, SearchHouseKeeperActivity.class), 1001);
                }
                break;
            case R.id.mTypeTv:
                if (isNewContract) {
                    workTypeDialog.toggleDialog();
                }
                break;
        }
    }

    /**
     * Accepts only an OK result for request code 1001. It needs a non-empty id and name before
     * changing anything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            String id = data.getStringExtra("house_keeper_id");
            String name = data.getStringExtra("house_keeper_name");
            String phone = data.getStringExtra("house_keeper_phone");
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                mHouseKeeperTv.setTvContent(name);
                // The id arrives as a string and must parse as an int, or parseInt throws
                // NumberFormatException. The phone is stored even when it is null.
                houseKeeperId = Integer.parseInt(id);
                houseKeeperName = name;
                houseKeeperPhone = phone;
            }
        }
    }
}
