/*
 * Records one income or expense entry against a contract, either for a housekeeper or for a
 * customer, depending on the flag in the BillingParamBean passed through start(). initData reads
 * that bean, sets the title, and builds the fee-item grid, the account-type picker and the remark
 * length watcher. Taps on the grid, the picker and the two direction views each fill one Integer
 * field. submit() copies those fields, the amount, the remark and the party's id and name into a
 * BillingBean and hands it to BillingPresenter. The presenter's callbacks then drive the loading
 * dialog, error toasts and, on success, a refresh event and the closing of the screen.
 */
package com.teltevex.talentservice.module.contract.charging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.BillingParamBean;
import com.teltevex.talentservice.bean.event.RefreshContractDetailView;
import com.teltevex.talentservice.bean.requestbean.BillingBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;
import com.teltevex.talentservice.module.widget.AutoAmountEditInputHorizontalView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.billing.BillingPresenter;
import app.billing.BillingView;
import app.contract.data.ContractOptions;
import org.greenrobot.eventbus.EventBus;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import app.worktype.adapter.WorkTypeGridAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 及时记账Activity
 */
public class ChargingActivity extends BaseMVPActivity<BillingPresenter> implements BillingView {

    @BindView(R.id.rv_charge_list)
    public RecyclerView rvChargeList;//记账项列表

    @BindView(R.id.account_civ)
    public AutoAddCustomerItemView mAccountCiv;//账户类型

    @BindView(R.id.charge_tv)
    public TextView mChargeTv;//收入

    @BindView(R.id.expenditure_tv)
    public TextView mExpenditureTv;//支出

    @BindView(R.id.money_ed)
    public AutoAmountEditInputHorizontalView mMoneyEt;//交易金额

    @BindView(R.id.remarks_et)
    public EditText mReMarksEt;//备注信息

    @BindView(R.id.marks_left_num)
    public TextView marksLeftNum;//备注字数统计

    /**
     * Set once from the launch bean; it selects the title, the grid items, the orderType offset,
     * the direction codes and which party's id is submitted.
     */
    public boolean isHouseKeeper;

    public PickerController pickerController;
    public BillingBean billing;
    public WorkTypeGridAdapter adapter;
    public BillingParamBean billingParam;
    /**
     * Stays null until a grid item is tapped, and submit() sends whatever value it holds.
     */
    public Integer orderType;//订单类型
    public Integer payType;//支付类型
    public Integer incomeExpensesType;//收支类型
    /**
     * Remark character cap, enforced by addRemarkWatcher and shown as the denominator of the
     * counter.
     */
    public int maxLength = 150;
    /**
     * Order matters: a label's picker position becomes payType as position + 1, so the first label
     * gives 1, the second 2 and the third 3.
     */
    public List<String> payTypes = Arrays.asList("现金", "微信", "其他");

    /**
     * The bean travels as a Serializable extra under the key that initData reads back, so both
     * sides must use the same key.
     */
    public static void start(Context context, BillingParamBean billingParam) {
        Intent intent = new Intent();
        intent.putExtra("contract_charge", billingParam);
        intent.setClass(context, ChargingActivity.class);
        context.startActivity(intent);
    }


    @Override
    public BillingPresenter createPresenter() {
        return new BillingPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_charging;
    }

    @Override
    public void initData(Intent intent) {

        ActivityUtils.applyStatusBar(this, false,true,R.color.white);
        // Read before the setup calls below, because isHouseKeeper decides which items and
        // numbering they use.
        billingParam = (BillingParamBean) intent.getSerializableExtra("contract_charge");
        isHouseKeeper = billingParam.isHouseKeeper();
        String title;
        if (isHouseKeeper) {
            //家政
            title = getResources().getString(R.string.title_make_charge);
        } else {
            //客户
            title = getResources().getString(R.string.charging);
        }
        setHeaderTitle(title,  true);
        // One bean per screen; submit() writes every field it sends on each call, so repeated
        // saves reuse it.
        billing = new BillingBean();
        setupChargeGrid();
        setupPicker();
        addRemarkWatcher();
    }

    public final void setupChargeGrid() {
        // Four columns, matching the span passed to the adapter; vertical scrolling is turned off
        // so the grid does not scroll on its own.
        rvChargeList.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new WorkTypeGridAdapter(this, isHouseKeeper ? ContractOptions.getFeeItems() : ContractOptions.getSalaryItems(), 4);
        rvChargeList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the outer adapter field rather than the callback parameter, so the
                // selection is applied through WorkTypeGridAdapter.
                ChargingActivity.this.adapter.selectItem(position);
                //家政记账项从 11 开始编号,客户记账项从 1 开始编号
                if (isHouseKeeper) {
                    // Example: the third housekeeper item (position 2) gives orderType 13, while
                    // the third customer item gives 3.
                    orderType = 11 + position;
                } else {
                    orderType = 1 + position;
                }

            }
        });

    }

    public final void setupPicker() {
        pickerController = new PickerController(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(int type, int position, String value) {
                // Empty values are ignored, so the displayed account and payType keep their
                // previous choice.
                if (!TextUtils.isEmpty(value)) {
                    if (type == 1) {//账户类型
                        mAccountCiv.setTvContent(value);
                        // Positions are zero-based in the list from buildEnumItems, so choosing
                        // the second entry stores 2.
                        payType = position + 1;
                    }
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void addRemarkWatcher() {
        mReMarksEt.addTextChangedListener(new TextWatcher() {//文本变化监听
            // Holds the latest text from onTextChanged; afterTextChanged compares its length with
            // the cap.
            public CharSequence temp;//变化后的文本

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // The counter is written before trimming; when trimming happens, setText below
                // reruns this method, which rewrites the counter with the trimmed length, e.g.
                // 150/150.
                marksLeftNum.setText(s.length() + "/" + maxLength);
                int editEnd = mReMarksEt.getSelectionEnd();//光标结束位置
                // Over the limit, the excess just before the cursor (or at the end) is removed, the text is set
                // again and the cursor moves to the end.
                if (temp.length() > maxLength) {
                    int excess = s.length() - maxLength;
                    // Example with cap 150: pasting up to 155 characters with the cursor at 155
                    // gives excess 5 and deletes 150 to 155. If the cursor sits before the excess,
                    // say at 3, deletion falls back to the tail starting at 150.
                    int deleteStart = editEnd >= excess ? editEnd - excess : maxLength;
                    s.delete(deleteStart, deleteStart + excess);
                    // The rerun triggered here sees a length within the cap, so it does not trim
                    // again.
                    mReMarksEt.setText(s);
                    mReMarksEt.setSelection(s.length());
                }

            }
        });
    }


    @OnClick({R.id.cancel_action,
            R.id.account_civ,
            R.id.charge_tv,
            R.id.expenditure_tv,
            R.id.save_tv})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                onBackPressed();
                break;

            case R.id.account_civ://账户类型
                // Type 1 is the value that setupPicker's listener checks before updating the
                // account view; the keyboards are hidden after the picker is requested.
                pickerController.showEnumPicker(1, "选择账户类型", buildEnumItems(payTypes));
                hideKeyboards();
                break;
            case R.id.charge_tv://收入
                // Income is coded 4 for a housekeeper and 2 for a customer; the expense codes
                // below are 3 and 1.
                if (isHouseKeeper) {
                    setDirection(4);
                } else {
                    setDirection(2);
                }
                break;
            case R.id.expenditure_tv://支出
                if (isHouseKeeper) {
                    setDirection(3);
                } else {
                    setDirection(1);
                }
                break;
            case R.id.save_tv:
                submit();
                break;
            default:
                break;
        }
    }

    public final void setDirection(int direction) {
        incomeExpensesType = direction;
        // Each call loads fresh drawables; setCompoundDrawables draws with each drawable's bounds,
        // so the bounds are first set to the minimum size.
        Drawable selectedDrawable = getResources().getDrawable(R.mipmap.checked);
        Drawable unCheckedDrawable = getResources().getDrawable(R.mipmap.check);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        unCheckedDrawable.setBounds(0, 0, unCheckedDrawable.getMinimumWidth(), unCheckedDrawable.getMinimumHeight());
        // Only the icons change here; a code outside 1 to 4 is still stored in incomeExpensesType
        // but leaves both icons unchanged.
        switch (direction) {
            case 1:
            case 3://支出
                mChargeTv.setCompoundDrawables(unCheckedDrawable, null, null, null);
                mExpenditureTv.setCompoundDrawables(selectedDrawable, null, null, null);
                break;
            case 4:
            case 2://收入
                mExpenditureTv.setCompoundDrawables(unCheckedDrawable, null, null, null);
                mChargeTv.setCompoundDrawables(selectedDrawable, null, null, null);
                break;
            default:
                break;
        }
    }

    public final void submit() {
        // Fields not chosen yet are sent as null; nothing is checked here before the presenter is
        // called.
        billing.setOrderType(orderType);
        billing.setPayType(payType);
        billing.setIncomeExpensesType(incomeExpensesType);
        String money = mMoneyEt.getInputContent();
        // An empty amount becomes null instead of reaching Float.parseFloat.
        billing.setMoney(TextUtils.isEmpty(money) ? null : Float.parseFloat(money));
        String remark = mReMarksEt.getText().toString();
        billing.setRemark(remark);
        if (isHouseKeeper) {
            // The related user is the housekeeper or the customer from the launch bean, matching
            // the mode used for the grid and the direction codes.
            billing.setRelateUserId(billingParam.getHouseKeeperId());
            billing.setName(billingParam.getHouseKeeperName());
        } else {
            billing.setRelateUserId(billingParam.getCustomerId());
            billing.setName(billingParam.getCustomerName());
        }
        billing.setContractId(billingParam.getContractId());
        presenter.submitBilling(billing);
    }

    /**
     * Codes are the zero-based indices, so each entry's code equals its picker position.
     */
    public final ArrayList<BasicItemInfoEnumsBean> buildEnumItems(List<String> enumDesc) {
        ArrayList<BasicItemInfoEnumsBean> items = new ArrayList<>();
        for (int i = 0; i < enumDesc.size(); i++) {
            BasicItemInfoEnumsBean item = new BasicItemInfoEnumsBean();
            item.setCode(i);
            item.setName(enumDesc.get(i));
            items.add(item);
        }
        return items;
    }

    @Override
    public void onBillingSuccess() {
        // Tells subscribers on the default EventBus to refresh the contract detail before this
        // screen closes.
        EventBus.getDefault().post(new RefreshContractDetailView(3));
        finish();
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboards() {
        // Both input fields are covered, since either one may hold focus.
        KeyboardUtils.hideKeyboard(mMoneyEt);
        KeyboardUtils.hideKeyboard(mReMarksEt);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }
}
