/*
 * Shows one customer: header fields, a two-page pager of follow records and contract records, and
 * actions to call, add a contract, write a follow-up, change status, edit or delete. initData
 * binds views, builds the pager, tabs, popup and dialogs, and reads the customer id from the
 * intent. The presenter delivers the detail to showCustomerDetail, which stores the bean and
 * status that later actions use. Saves and deletes go through the presenter and return via
 * onFollowSaved, onCustomerDeleted or the error callbacks; each success posts RefreshCustomerList.
 */
package com.teltevex.talentservice.module.customer.detail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.CustomerDetailBean;
import com.teltevex.talentservice.bean.CustomerStatusEnum;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshCustomerList;
import com.teltevex.talentservice.bean.requestbean.SaveFollowRecord;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.customer.add.view.AddCustomerActivity;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;
import com.teltevex.talentservice.module.widget.AutoTextLineBreakLayout;
import com.teltevex.talentservice.utils.topitemselector.MTopSelectorController;

import app.config.AppConfigManager;
import app.presenter.CustomerPresenter;
import app.view.CustomerView;
import belreria.customer.view.InputConfirmListener;
import belreria.customer.view.LimitedInputDialog;
import app.picker.EnumPickerHolder;
import app.picker.ValueSelectListener;
import app.share.ui.OnOptionSelectListener;
import app.share.ui.OptionPopupWindow;
import app.util.DialogUtils;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import e.i.a.d.callback.IndexCallback;
import app.util.ui.LoadingDialog;
import app.ui.base2.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class CustomerDetailActivity extends BaseMVPActivity<CustomerPresenter> implements IndexCallback, OnOptionSelectListener, CustomerView {

    @BindView(R.id.toolbar_title_tv)
    public TextView customerTitle;
    @BindView(R.id.CustomerInfoViewpager)
    public ViewPager CustomerInfoViewpager;
    @BindView(R.id.topSelector)
    public MTopSelectorController topSelector;
    @BindView(R.id.mBottomSearchRl)
    public RelativeLayout mBottomSearchRl;
    @BindView(R.id.mBottomLine)
    public View mBottomLine;
    @BindView(R.id.mBottomAreaLl)
    public LinearLayout mBottomAreaLl;
    @BindView(R.id.btn_more)
    public Button btnMore;
    @BindView(R.id.tv_signState)
    public TextView tvSignState;
    @BindView(R.id.tv_updateTime)
    public TextView tvUpdateTime;
    @BindView(R.id.tv_work_label)
    public TextView tv_work_label;
    @BindView(R.id.tv_customer_ownership)
    public AutoDetailHorizontalView tv_customer_ownership;
    @BindView(R.id.tv_employment_area)
    public AutoDetailHorizontalView tv_employment_area;
    @BindView(R.id.tv_remarks)
    public TextView tv_remarks;
    @BindView(R.id.ll_mark)
    public LinearLayout llMark;

    @BindView(R.id.lineWorkTypeTags)
    public AutoTextLineBreakLayout lineWorkTypeTags;


    public List<BaseMvpFragment> fragments;

    /**
     * Status shown in tvSignState and sent with every follow record; it is reset to 1 whenever a
     * null status arrives.
     */
    public Integer status = 1;
    public String customerId;
    /**
     * Null until the first showCustomerDetail; the follow dialog, status picker and contract
     * action check it before use.
     */
    public CustomerDetailBean customer;

    public FollowRecordsFragment followRecordsFragment;
    public ContractRecordFragment contractRecordFragment;

    public OptionPopupWindow moreMenuPopup;
    public EnumPickerHolder statusPicker;
    public LimitedInputDialog followRecordDialog;

    @Override
    public void onFollowSaved() {
        // After a save, the list screen is told to refresh and the detail is reloaded, so the
        // status and follow records come from the server again.
        hideLoading();
        EventBus.getDefault().post(new RefreshCustomerList(true));
        presenter.loadCustomerDetail(customerId);
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        ToastUtils.showShortToast(errorMsg);
    }

    /**
     * The id is stored under "customer_id", the key initData reads back.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerDetailActivity.class);
        intent.putExtra("customer_id", customerId);
        context.startActivity(intent);
    }

    /**
     * Scans the configured origin enums for the first entry with a matching code. If none matches
     * it returns "", which showCustomerDetail treats as "hide the label".
     */
    public String getSourceName(int code) {
        List<BasicItemInfoEnumsBean> enumsBeans = AppConfigManager.getInstance().getBasicInfoEnums().getOriginEnum();
        for (int i = 0; i < enumsBeans.size(); i++) {
            if (enumsBeans.get(i).getCode() == code) {
                return enumsBeans.get(i).getName();
            }
        }
        return "";
    }

    @Override
    public Object getContentLayout() {
        return 2131427381;
    }

    @Override
    public void onNetReconnected() {
        super.onNetReconnected();
        // Reloads the detail after the connection returns.
        presenter.loadCustomerDetail(customerId);
    }

    /**
     * Splits a comma-separated id string and maps each id to the name of the first configured work
     * type whose id, as text, is equal. Ids with no match are skipped and output keeps the input
     * order. For example, "2,5" with only type 2 configured yields one name.
     */
    public List<String> getWorkTypeNames(String id) {
        List<String> names = new ArrayList<>();

        String[] ids = id.split(",");
        List<WorkTypeItemBean> itemBeans = AppConfigManager.getInstance().getWorkTypes();

        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < itemBeans.size(); j++) {
                if (ids[i].equals(itemBeans.get(j).getId() + "")) {
                    names.add(itemBeans.get(j).getName());
                    break;
                }
            }
        }
        return names;
    }

    private void initViewPager() {
        // The fragment list is built only once. Both fragments come from their shared getInstance,
        // so a repeat call reuses them.
        if (fragments == null) {
            fragments = new ArrayList<>();

            if (followRecordsFragment == null) {
                followRecordsFragment = FollowRecordsFragment.getInstance();
            }
            if (followRecordsFragment != null) {
                fragments.add(followRecordsFragment);
            }

            if (contractRecordFragment == null) {
                contractRecordFragment = ContractRecordFragment.getInstance();
            }
            if (contractRecordFragment != null) {
                fragments.add(contractRecordFragment);
            }
        }

        CustomerInfoViewpager.setAdapter(new CustomerPagerAdapter(getSupportFragmentManager()));
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab selector in step when the user swipes between pages.
                topSelector.selectPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        CustomerInfoViewpager.addOnPageChangeListener(onPageChangeListener);
        // A limit equal to the page count keeps both pages' fragments held by the pager while the
        // other is shown.
        CustomerInfoViewpager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    public CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    public void initMorePopup() {
        // Built once, anchored to btnMore; each choice goes to onOptionSelected.
        if (null == moreMenuPopup) {
            moreMenuPopup = new OptionPopupWindow(this, btnMore);
            moreMenuPopup.setPopWindowOnItemSelectListener(this);

        }
    }

    private void initTopSelector() {
        List<String> tabs = new ArrayList<>();
        // Tab order must match pager order (0 follow records, 1 contracts), because onChanged and
        // onPageSelected pass the same index between them.
        tabs.add(getResources().getString(2131755173));
        tabs.add(getResources().getString(2131755110));
        topSelector.setVisibility(View.VISIBLE);
        topSelector.addTabs(tabs);
        topSelector.setOnTabSelectListener(this);
    }

    public void initDialogs() {
        //写跟进dialog
        followRecordDialog = new LimitedInputDialog(this, new InputConfirmListener() {
            @Override
            public void onInputConfirmed(int inputItemIndex, String content) {
                // Empty text only shows a toast, and before a customer has loaded nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast("没有输入跟进信息");
                } else if (customer == null) {

                } else {
                    SaveFollowRecord record = new SaveFollowRecord();
                    // A null status falls back to 1 so the record always carries a status.
                    if (status == null) {
                        status = 1;
                    }
                    record.setCurrentStatus(status);
                    record.setCustomerId(customer.getId());
                    record.setCustomerName(customer.getName());
                    // The typed text goes in as the record's mark, alongside the current status.
                    record.setMark(content);
                    presenter.saveFollowRecord(record);
                }
            }
        });

        statusPicker = new EnumPickerHolder(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(int inputItemIndex, int pickResultResultIndex, String pickResultResultTxt) {

                // Picking the current status sends nothing, and nothing is sent before a customer has loaded.
                if (customer == null || status == pickResultResultIndex) {
                    return;
                }
                // The picked index is used directly as the status value. The label changes at
                // once, before the server replies. For example, moving from 2 to 3 shows status 3
                // and sends a record with status 3 and no mark.
                status = pickResultResultIndex;
                //修改本地的显示数据
                tvSignState.setText(CustomerStatusEnum.getStatus(pickResultResultIndex));//状态
                //流转状态
                SaveFollowRecord record = new SaveFollowRecord();
                record.setCurrentStatus(status);
                record.setCustomerId(customer.getId());
                record.setCustomerName(customer.getName());
                presenter.saveFollowRecord(record);
            }
        });
    }

    @Override
    public void onChanged(int position) {
        // Page 0 shows the bottom search bar; page 1 hides it and shows the bottom line and action
        // area instead.
        switch (position) {
            case 0:
                CustomerInfoViewpager.setCurrentItem(0);
                mBottomSearchRl.setVisibility(View.VISIBLE);
                mBottomLine.setVisibility(View.GONE);
                mBottomAreaLl.setVisibility(View.GONE);
                break;
            case 1:
                CustomerInfoViewpager.setCurrentItem(1);
                mBottomSearchRl.setVisibility(View.GONE);
                mBottomLine.setVisibility(View.VISIBLE);
                mBottomAreaLl.setVisibility(View.VISIBLE);
                break;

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

    /**
     * Reads the activity's fragments list, so that list must be built before the adapter is set,
     * as initViewPager does.
     */
    public class CustomerPagerAdapter extends FragmentPagerAdapter {
        public CustomerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCustomerDetail(CustomerDetailBean bean) {
        if (bean == null) {
            return;
        }

        // Stored before the null check below, so a null status from the bean is replaced by 1.
        status = bean.getStatus();
        customer = bean;
        //名称
        customerTitle.setText(bean.getName());
        // The source label shows only when the bean has a source and that code maps to a non-empty
        // name.
        if (bean.getSource() == null) {
            tv_work_label.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(getSourceName(bean.getSource()))) {
                tv_work_label.setVisibility(View.VISIBLE);
                tv_work_label.setText(getSourceName(bean.getSource()));
            } else {
                tv_work_label.setVisibility(View.GONE);
            }
        }


        if (status == null) {
            status = 1;
        }
        //---------状态
        tvSignState.setText(CustomerStatusEnum.getStatus(status));//状态

        //自动换行的标签
        if (lineWorkTypeTags != null) {
            String workType = bean.getWorkType();
            if (TextUtils.isEmpty(workType)) {
                lineWorkTypeTags.setVisibility(View.GONE);
            } else {
                lineWorkTypeTags.setVisibility(View.VISIBLE);
                lineWorkTypeTags.setLables(getWorkTypeNames(workType));
            }
        }
        //意向就业地
        StringBuilder sb = new StringBuilder();
        // Builds the area from the province, adds the city only when it differs from the province,
        // then adds the area name if it is present. For example, province A, city A and area B
        // give "AB". With no province, nothing is shown.
        if (bean.getAddressChinese() != null) {
            if (!TextUtils.isEmpty(bean.getAddressChinese().getProvinceName())) {
                if (bean.getAddressChinese().getProvinceName().equals(bean.getAddressChinese().getCityName())) {
                    sb.append(bean.getAddressChinese().getProvinceName());
                } else {
                    sb.append(bean.getAddressChinese().getProvinceName());
                    sb.append(bean.getAddressChinese().getCityName());
                }
                if (bean.getAddressChinese().getAreaName() != null) {
                    sb.append(bean.getAddressChinese().getAreaName());
                }
            }
        }
        String area = sb.toString();
        if (TextUtils.isEmpty(area)) {
            tv_employment_area.setVisibility(View.GONE);
        } else {
            tv_employment_area.setVisibility(View.VISIBLE);
            tv_employment_area.setContent(area);
        }

        //归属人
        String creator = bean.getCreatorName();
        if (TextUtils.isEmpty(creator)) {
            tv_customer_ownership.setVisibility(View.GONE);
        } else {
            tv_customer_ownership.setVisibility(View.VISIBLE);
            tv_customer_ownership.setContent(creator);
        }

        //备注
        if (!TextUtils.isEmpty(bean.getMark())) {
            tv_remarks.setText(bean.getMark());
            llMark.setVisibility(View.VISIBLE);
        }else{
            llMark.setVisibility(View.GONE);
        }

        //跟进记录
        if (bean.getCustomerFollowRecordListDtos() != null && bean.getCustomerFollowRecordListDtos().size() > 0) {
            followRecordsFragment.showRecords(bean.getCustomerFollowRecordListDtos(),bean.getStatus());
        } else {
            followRecordsFragment.showEmpty();
        }

        hideLoading();




    }

    @Override
    public void onCustomerDeleted() {
        // On a successful delete, the list screen is told to refresh and this screen closes.
        hideLoading();
        ToastUtils.showShortToast("删除成功");
        EventBus.getDefault().post(new RefreshCustomerList(true));
        finish();
    }

    @OnClick({R.id.title_back, R.id.btn_add_contract, R.id.btn_call, R.id.btn_more,
            R.id.tv_contractNum, R.id.tv_signState, R.id.fab_follow_record})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_call:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                if (customer != null && !TextUtils.isEmpty(customer.getPhone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + customer.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast("电话号码为空");
                }
                break;
            case R.id.btn_more:
                // The popup was created in initData, so it exists by the time any click arrives.
                moreMenuPopup.toggle();
                break;
            case R.id.btn_add_contract:
            // Both ids open the add-contract screen, prefilled with the loaded customer's name and
            // phone.
            case R.id.tv_contractNum:
                //跳转添加合同界面去
                if (customer == null) {
                    break;
                }
                AddContractActivity.start(this, customer.getName(), customer.getPhone());
                break;
            case R.id.tv_signState:
                //修改签单状态
                List<BasicItemInfoEnumsBean> statusesEnum = AppConfigManager.getInstance().getBasicInfoEnums().getStatusEnum();
                statusPicker.showPicker(0, "请选择状态", statusesEnum);
                break;
            case R.id.fab_follow_record:
                // Opens the follow-up input with empty text; the result arrives in the listener
                // built in initDialogs.
                followRecordDialog.toggleWithText(0, "");
                break;

        }
    }

    @Override
    public void initData(Intent intent) {
        // Views are bound first, because every setup step below touches bound views.
        ButterKnife.bind(this);
        setPageTitle("线索详情");
        initViewPager();
        initImmersionBarWithMode(this, true);
        initTopSelector();
        topSelector.setDefaultSelectedPosition(0);
        initMorePopup();

        // The id comes from the "customer_id" extra set by start.
        customerId = getIntent().getStringExtra("customer_id");
        initDialogs();
    }

    @Override
    public void onOptionSelected(int optionValue) {
        // The menu is dismissed before acting. Option 1 opens editing with the loaded customer;
        // option 2 deletes only after the user confirms.
        moreMenuPopup.dismiss();
        switch (optionValue) {
            case 1:
                AddCustomerActivity.launch(this, customer);
                break;
            case 2:
                DialogUtils.showConfirmDialog(this, "确认要删除此客户数据吗?" +
                        "删除该数据后将无法恢复", "",
                        "确认", true, new DialogUtils.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                KeyboardUtils.hideKeyboard(tvSignState);
                            }

                            @Override
                            public void onConfirm() {
                                KeyboardUtils.hideKeyboard(tvSignState);
                                // The delete result comes back through onCustomerDeleted or
                                // showError.
                                presenter.deleteCustomer(customerId);
                            }
                        });
                break;
        }
    }

    @Override
    public void showFollowError(String errorMsg) {
        // Closes the loading dialog left open by a failed follow save and shows the message.
        hideLoading();
        ToastUtils.showShortToast(errorMsg);
    }
}
