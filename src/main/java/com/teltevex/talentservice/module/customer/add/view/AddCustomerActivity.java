/*
 * Form screen for adding a customer lead, or editing one when launch is given an existing record.
 * initData binds the views, fills the form from that record, starts the remarks counter and builds
 * three pickers whose callbacks keep the chosen work type ids, source and area code in fields
 * beside the displayed text. Clicks go through onButtonClick to open a picker or to
 * submitCustomer, which checks the required fields in order, builds the request and hands it to
 * the presenter. The presenter answers through the CustomerView callbacks, which close the loading
 * dialog and either show the error or report success and close the screen.
 */
package com.teltevex.talentservice.module.customer.add.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.config.AppConfigManager;
import app.customer.presenter.CustomerPresenter;
import app.household.util.HouseholdUtil;
import app.customer.view.CustomerView;
import app.picker.AreaPicker;
import app.picker.AreaSelectListener;
import app.picker.EnumPickerHolder;
import app.picker.ItemSelectDialog;
import app.picker.ValueSelectListener;
import app.picker.WorkTypeCallback;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.CustomerDetailBean;
import com.teltevex.talentservice.bean.SelectedAreaBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshCustomerList;
import com.teltevex.talentservice.bean.requestbean.AddCustomerBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoEditInputHorizontalView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AddCustomerActivity extends BaseMVPActivity<CustomerPresenter> implements CustomerView {

    @BindView(R.id.evMarks)
    public EditText evMarks;

    @BindView(R.id.marksLeftNum)
    public TextView marksLeftNum;

    //需求
    @BindView(R.id.customerDemand)
    public AutoAddCustomerItemView customerDemand;

    //来源
    @BindView(R.id.customerSource)
    public AutoAddCustomerItemView customerSource;

    //姓名
    @BindView(R.id.customerName)
    public AutoEditInputHorizontalView customerName;

    //电话
    @BindView(R.id.customerPhone)
    public AutoEditInputHorizontalView customerPhone;

    //用工地区
    @BindView(R.id.employmentArea)
    public AutoAddCustomerItemView employmentArea;


    //详细地址
    @BindView(R.id.detailAddress)
    public AutoEditInputHorizontalView detailAddress;

    /**
     * Created in initData; each picker reports back through the callbacks set up there, which
     * write workTypeIds, sourceId and addressCode.
     */
    public ItemSelectDialog workTypePicker;
    public EnumPickerHolder sourcePicker;
    public AreaPicker areaPicker;

    /**
     * Read from the launching intent; null when adding a new lead, and fillForm, submitCustomer
     * and the demand click all test it to tell the two modes apart.
     */
    public CustomerDetailBean customerDetail;//编辑线索


    /**
     * Comma-separated ids of the chosen work types, e.g. "3,7", sent unchanged in the request.
     */
    public String workTypeIds;
    public int sourceId;
    public int addressCode;
    /**
     * Limit for the remarks box, used both in the counter text and as the cut-off in the watcher.
     */
    public int maxMarksLength=200;


    /**
     * Placeholder that picker rows show before a choice; submitCustomer treats a row still showing
     * it as unselected.
     */
    public String unselectedText = "请选择";
    /**
     * Must run after the views are bound; initData calls it after fillForm, so a mark set there
     * does not pass through this watcher, which is why fillForm writes the counter itself.
     */
    public final void watchMarksLength(){
        evMarks.addTextChangedListener(new TextWatcher() {
            public CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text as of the latest change so afterTextChanged can test the length
                // just produced.
                lastText = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the limit, e.g. "37/200"; on overflow it first
                // shows the longer length, and the nested watcher calls caused by the edits below
                // replace it.
                marksLeftNum.setText(s.length() + "/"+maxMarksLength);
                int selectionEnd = evMarks.getSelectionEnd();
                // When over the limit, removes the excess characters before the cursor (or the tail
                // if the cursor is too near the start) and moves the cursor to the end; setText here
                // runs this watcher again with the shorter text.
                if (lastText.length() > maxMarksLength) {
                    int excess = s.length() - maxMarksLength;
                    // With the limit 200, 205 characters and the cursor at 150, excess is 5 and
                    // characters 145 to 150 are removed; with the cursor at 3, 3 is below 5, so
                    // characters 200 to 205 go instead.
                    int deleteStart = selectionEnd >= excess ? selectionEnd - excess : maxMarksLength;
                    s.delete(deleteStart, deleteStart + excess);
                    evMarks.setText(s);
                    evMarks.setSelection(s.length());
                }

            }
        });
    }

    @Override
    public CustomerPresenter createPresenter() {
        // This presenter is what submitCustomer later calls saveCustomer on.
        return new CustomerPresenter(this);
    }


    /**
     * The record goes into the intent under the key initData reads back with getSerializableExtra;
     * passing null opens an empty form for a new lead.
     */
    public static void launch(Context context, CustomerDetailBean customerDetail) {
        Intent intent = new Intent();
        intent.putExtra("edit_customer", customerDetail);
        intent.setClass(context, AddCustomerActivity.class);
        context.startActivity(intent);
    }


    /**
     * Checks run in screen order and the first failing one shows its toast and returns, so one tap
     * gives at most one message and nothing is sent until every check passes.
     */
    public final void submitCustomer() {
        // A picker row counts as chosen only when its text is neither empty nor the placeholder;
        // the matching id fields are not checked themselves.
        if (TextUtils.isEmpty(customerDemand.getTvContent()) || unselectedText.equals(customerDemand.getTvContent())) {
            ToastUtils.showShortToast("未选择需求");
            return;
        }
        if (TextUtils.isEmpty(customerSource.getTvContent()) || unselectedText.equals(customerSource.getTvContent())) {
            ToastUtils.showShortToast("未选择来源");
            return;
        }


        if (TextUtils.isEmpty(customerName.getInputContent())) {
            ToastUtils.showShortToast("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(customerPhone.getInputContent())) {
            ToastUtils.showShortToast("电话不能为空");
            return;
        }

        // Reached only with a non-empty phone, so this message is about format as judged by
        // PhoneUtils.isValidPhone.
        if (!PhoneUtils.isValidPhone(customerPhone.getInputContent())) {
            ToastUtils.showShortToast("电话填写错误");
            return;
        }


        if (TextUtils.isEmpty(employmentArea.getTvContent()) || unselectedText.equals(employmentArea.getTvContent())) {
            ToastUtils.showShortToast("未选择用工地区");
            return;
        }

        AddCustomerBean addCustomerBean = new AddCustomerBean();

        addCustomerBean.setWorkType(workTypeIds);
        addCustomerBean.setName(customerName.getInputContent());
        addCustomerBean.setPhone(customerPhone.getInputContent());
        addCustomerBean.setSource(sourceId);
        // Optional fields are left unset on the bean when empty rather than sent as empty strings.
        if (!TextUtils.isEmpty(evMarks.getText().toString())) {
            addCustomerBean.setMark(evMarks.getText().toString());
        }
        addCustomerBean.setAddressCode(addressCode);

        if (!TextUtils.isEmpty(detailAddress.getInputContent())) {
            addCustomerBean.setAddress(detailAddress.getInputContent());
        }

        // Only in edit mode does the request carry the existing record's id; a new lead keeps the
        // bean's default.
        if (customerDetail != null) {
            addCustomerBean.setId(customerDetail.getId());
        }

        // The outcome comes back through onSaveSuccess or showError.
        presenter.saveCustomer(addCustomerBean);
    }

    @SuppressLint("SetTextI18n")
    public final void fillForm() {
        // In add mode the rows keep their placeholders and the id fields stay at their defaults.
        if (customerDetail == null) return;
        // Ids are copied as well as the display text, so an edit submitted without opening any
        // picker still sends the stored values.
        workTypeIds = customerDetail.getWorkType();
        sourceId = customerDetail.getSource();
        addressCode = customerDetail.getAddressCode();

        // Display names are derived from the stored work type ids, source and Chinese address
        // through HouseholdUtil.
        customerDemand.setTvContent(HouseholdUtil.getWorkTypeNames(customerDetail.getWorkType()));
        customerSource.setTvContent(HouseholdUtil.getOriginEnumName(customerDetail.getSource()));
        customerName.setInputValue(customerDetail.getName());
        customerPhone.setInputValue(customerDetail.getPhone());
        employmentArea.setTvContent(HouseholdUtil.getFullAddress(customerDetail.getAddressChinese()));

        if (!TextUtils.isEmpty(customerDetail.getMark())) {
            evMarks.setText(customerDetail.getMark());
            marksLeftNum.setText(customerDetail.getMark().length() + "/"+maxMarksLength);
        }

        if (!TextUtils.isEmpty(customerDetail.getAddress())) {
            detailAddress.setInputValue(customerDetail.getAddress());
        }


    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void showError(String err) {
        hideLoading();
        ToastUtils.showShortToast(err);
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onSaveSuccess() {
        hideLoading();
        ToastUtils.showShortToast("保存成功");
        // Tells subscribers to RefreshCustomerList to reload before this screen closes.
        EventBus.getDefault().post(new RefreshCustomerList(true));
        finish();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_customer;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.c_f0f4f7);
        // Binding must come first, since fillForm, the watcher and the click handlers all use the
        // bound fields; customerDetail is then read before fillForm, which needs it.
        ButterKnife.bind(this);
        setHeaderTitle("添加线索", true);
        customerDetail = (CustomerDetailBean) intent.getSerializableExtra("edit_customer");
        fillForm();
        watchMarksLength();
        workTypePicker = new ItemSelectDialog(this, new WorkTypeCallback() {
            @Override
            public void onWorkTypesSelected(SparseArray<WorkTypeItemBean> selectItems) {
                // An empty selection leaves the previous ids and text unchanged.
                if (selectItems.size() <= 0) return;
                StringBuilder sb = new StringBuilder();
                StringBuilder idsSb = new StringBuilder();
                // SparseArray walks entries in ascending key order; names and ids are joined in
                // step, e.g. items 3 "A" and 7 "B" give "A,B" and "3,7", with no trailing comma.
                for (int i = 0; i < selectItems.size(); i++) {
                    WorkTypeItemBean item = selectItems.valueAt(i);
                    sb.append(item.getName());
                    idsSb.append(item.getId());
                    if (i != selectItems.size() - 1) {
                        sb.append(",");
                        idsSb.append(",");
                    }
                }
                workTypeIds = idsSb.toString();
                customerDemand.setTvContent(sb.toString());
            }
        });
        sourcePicker = new EnumPickerHolder(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(int value, int index, String valueName) {
                // A pick without a name is ignored and the earlier source stays; otherwise the
                // name is shown and the index argument is kept as sourceId.
                if (TextUtils.isEmpty(valueName)) return;
                customerSource.setTvContent(valueName);
                sourceId = index;
            }
        });
        areaPicker = new AreaPicker(this, new AreaSelectListener() {
            @Override
            public void onAreaSelected(int code, SelectedAreaBean selectedArea) {
                StringBuilder sb = new StringBuilder();
                // With province and city both "X" and district "Y" the text is "XY"; otherwise
                // province, city and district names run together.
                if (selectedArea.getProvinceData().getName().equals(selectedArea.getCityData().getName())) {
                    sb.append(selectedArea.getProvinceData().getName());//省市
                } else {
                    sb.append(selectedArea.getProvinceData().getName()).append(selectedArea.getCityData().getName());//省市
                }
                sb.append(selectedArea.getAreaData().getName());//区县
                employmentArea.setTvContent(sb.toString());
                // The area code arrives as a string; Integer.parseInt throws NumberFormatException
                // if it is not a plain decimal number.
                addressCode = Integer.parseInt(selectedArea.getAreaData().getCode());
            }
        });
    }

    @OnClick
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.customerDemand://需求
                // In edit mode the picker is reloaded with the current work type selection each time
                // it opens.
                if (customerDetail != null && !TextUtils.isEmpty(workTypeIds)) {
                    workTypePicker.updateData(HouseholdUtil.parseWorkTypes(workTypeIds));
                }
                workTypePicker.toggleVisibility();
                break;

            case R.id.customerSource://来源
                // The source list is fetched from the app config on each click, so it reflects
                // whatever AppConfigManager holds at that moment.
                List<BasicItemInfoEnumsBean> sources = AppConfigManager.getInstance().getBasicItemInfo().getOriginEnum();
                sourcePicker.showPicker(0, "请选择来源", sources);
                break;
            case R.id.employmentArea://用工地区
                // Closes the soft keyboard, which may still be open from a text field, before the
                // area picker appears.
                KeyboardUtils.hideKeyboard(employmentArea);
                areaPicker.showThreeLevelPicker(0, "用工地区");
                break;
            case R.id.btn_submit://提交
                submitCustomer();
                break;
        }
    }
}
