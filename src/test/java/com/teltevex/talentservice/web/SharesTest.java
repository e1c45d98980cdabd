/*
 * Walks the company's contract shares from a template pick through the shares tab, the payment
 * page and the full balance list. The test starts with 3 shares and one stored +3 purchase dated
 * January 2020. Picking the first recommended template makes an e-contract this month, leaving 2
 * shares and a -1 record. The numbers tab lists only this month. The payment page closes through
 * its bridge's back() with the count unchanged. The balance page then lists both months.
 */
package com.teltevex.talentservice.web;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.explain.view.ContractPayWebActivity;
import com.teltevex.talentservice.module.contract.template.ContractTemplateActivity;
import com.teltevex.talentservice.module.contract.template.balance.ContractBalanceActivity;
import com.teltevex.talentservice.module.contract.template.numbers.NumbersTemplateFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company's contract shares, their records by month, and the payment page. */
public class SharesTest extends WebTestBase {

    @Test
    public void sharesRecordsAndAnUnpaidPurchase() {
        JsonObject keeper = housekeeper("周阿姨", "13700000051", "440101198001011237");
        JsonObject contract = contract("钱女士", "13812340003", keeper, "2030-06-01", "2031-05-31");
        // 3 shares, with the purchase record below as their +3 history.
        shares(3);
        JsonObject bought = new JsonObject();
        bought.addProperty("companyId", organ);
        bought.addProperty("amount", 3);
        bought.addProperty("explain", "购买合同份数");
        bought.addProperty("createUserName", "店长");
        // Dated in an earlier month than the pick made now, so it shows only on the balance page,
        // as "2020-01" with "+3".
        bought.addProperty("createTime", "2020-01-05 10:00:00");
        synchronized (server.store) {
            server.store.save("contractStockRecords", bought);
        }
        ContractTemplateActivity templates = show(ContractTemplateActivity.class,
                a -> ContractTemplateActivity.launch(a, Store.str(contract, "id")));
        // one e-contract made this month
        tap(row(((com.teltevex.talentservice.module.contract.template.recommended.GaldeVelFragment) templates.fragments.get(0)).mListRv,
                0, R.id.btn_select));
        // The pick spends one share: 3 becomes 2, recorded as -1 under this month.
        waitForRequests();
        // Takes the e-contract page's intent off the queue, so the next getNextStartedActivity
        // returns the payment page.
        shadowOf(templates).getNextStartedActivity();

        // Tab 2 is the numbers tab; the looper is idled so its fragment loads before the requests
        // are awaited.
        templates.mContractTemplateVp.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        waitForRequests();
        NumbersTemplateFragment numbers = (NumbersTemplateFragment) templates.fragments.get(2);
        assertEquals("2", numbers.mContractNumberTv.getText().toString());
        assertEquals(Store.str(server.store.byId("companies", organ), "companyName"), numbers.mCompanyNameTv.getText().toString());
        assertEquals("250.00元/50份", numbers.mContractPriceTv.getText().toString());
        // only this month: its header and its one record
        assertEquals(2, numbers.adapter.getItemCount());
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, text(row(numbers.mListRv, 0), R.id.tv_month));
        assertEquals("-1", text(row(numbers.mListRv, 1), R.id.tv_amount));

        // the payment page: its host is not rebuilt, so nothing is paid and the shares stay
        tap(numbers.getView().findViewById(R.id.btn_rebuy));
        // created only: on resume the activity asks the loaded page for its state
        ActivityController<ContractPayWebActivity> opened = Robolectric.buildActivity(ContractPayWebActivity.class,
                shadowOf(templates).getNextStartedActivity()).create();
        ContractPayWebActivity pay = opened.get();
        // startsWith because the statusBarHeight value comes from the device.
        assertTrue(page(pay.mWebView).startsWith("https://portal.example/contractPay?isWeiXin=false&statusBarHeight="));
        opened.start().resume();
        // On resume the last thing loaded is the detectionStatus() script, not the page.
        assertEquals("javascript:detectionStatus()", page(pay.mWebView));
        ((ContractPayWebActivity.JsBridge) shadowOf(pay.mWebView).getJavascriptInterface("PayJSBridge")).back();
        ShadowLooper.idleMainLooper();
        waitForRequests();
        assertTrue(pay.isFinishing());
        // Still 2: back() finished the page without any purchase.
        assertEquals("2", numbers.mContractNumberTv.getText().toString());

        // every month's records
        tap(numbers.getView().findViewById(R.id.tv_contract_balance));
        ContractBalanceActivity balance = follow(templates, ContractBalanceActivity.class);
        assertEquals("2", balance.mContractNumberTv.getText().toString());
        // Four items, newest month first: this month's header and -1, then the 2020-01 header and
        // +3.
        assertEquals(4, balance.adapter.getItemCount());
        assertEquals("2020-01", text(row(balance.mListRv, 2), R.id.tv_month));
        assertEquals("+3", text(row(balance.mListRv, 3), R.id.tv_amount));
    }
}
