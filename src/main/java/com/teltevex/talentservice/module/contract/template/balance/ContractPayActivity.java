/*
 * Lets the user pick one of four price options, shown as ContractPayPriceView tiles, and reports
 * every handled click to the Sensors Data tracking helper. Clicking a tile resets all four tiles
 * and highlights the clicked one, and the back icon closes the screen.
 */
package com.teltevex.talentservice.module.contract.template.balance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.template.widget.ContractPayPriceView;

import draberio.DrabeRioBasePresenter;
import draberio.DrabeRioBaseView;

public class ContractPayActivity extends BaseMVPActivity<DrabeRioBasePresenter> implements DrabeRioBaseView {
    @BindView(R.id.fifty_pay_price)
    public ContractPayPriceView fiftyPayPrice;

    @BindView(R.id.hundred_pay_price)
    public ContractPayPriceView hundredPayPrice;

    @BindView(R.id.two_hundred_pay_price)
    public ContractPayPriceView twoHundredPayPrice;

    @BindView(R.id.five_hundred_pay_price)
    public ContractPayPriceView fiveHundredPayPrice;

    @BindView(R.id.valuation_money_amount)
    public TextView tvMoneyAmount;

    @BindView(R.id.tv_buy)
    public TextView tvBuy;

    @Override
    public DrabeRioBasePresenter createPresenter() {
        return new DrabeRioBasePresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return 2131427376;
    }

    @Override
    public void initData(Intent intent) {
        initImmersionBarWithMode(this, false);
    }

    /**
     * Resetting all four before highlighting leaves exactly one tile highlighted; for example,
     * choosing fifty and then two hundred leaves only the two hundred tile highlighted.
     */
    public final void selectPrice(ContractPayPriceView tag) {

        fiftyPayPrice.applyDefaultStyle();
        hundredPayPrice.applyDefaultStyle();
        twoHundredPayPrice.applyDefaultStyle();
        fiveHundredPayPrice.applyDefaultStyle();
        tag.applyHighlightStyle();

    }

    @OnClick({R.id.fifty_pay_price, R.id.hundred_pay_price, R.id.two_hundred_pay_price, R.id.five_hundred_pay_price, R.id.tv_buy, R.id.iv_wallet_back})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Ids with no case of their own, including the buy button, reach only the tracking call
        // below.
        switch (view.getId()) {
            case R.id.fifty_pay_price:
                selectPrice(fiftyPayPrice);
                break;
            case R.id.hundred_pay_price:
                selectPrice(hundredPayPrice);
                break;
            case R.id.two_hundred_pay_price:
                selectPrice(twoHundredPayPrice);
                break;
            case R.id.five_hundred_pay_price:
                selectPrice(fiveHundredPayPrice);
                break;
            case R.id.iv_wallet_back:
                finish();
                break;
            default:
                break;
        }
        // Runs after the switch for every id, so the back click is tracked too; finish() only
        // requests closing, so this line still runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
