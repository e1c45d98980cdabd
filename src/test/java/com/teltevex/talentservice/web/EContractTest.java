/*
 * Tests the e-contract detail page against the test server's store. openEContract builds a
 * housekeeper and contract and gives the company one share. It then calls the template search and
 * create endpoints through api() to make an online contract, writes the wanted status into that
 * stored row, and opens CheckContractDetailActivity. One test checks that status 2 shows the
 * signing bar and shares the customer's signing link to a WeChat chat. The other deletes a status
 * 1 e-contract and expects a return to the contract's detail page. The fields are filled by
 * openEContract, so each test must call it before reading them.
 */
package com.teltevex.talentservice.web;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.checkpdf.CheckContractDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An e-contract, its signing links shared to WeChat, and its deletion. */
public class EContractTest extends WebTestBase {
    /**
     * Set by openEContract and read by the assertions afterwards, together with online below.
     */
    private JsonObject contract;
    private JsonObject online;

    /** An e-contract made from the first recommended template, in the given status. */
    private CheckContractDetailActivity openEContract(int status) {
        JsonObject keeper = housekeeper("张阿姨", "13700000041", "440101198001011236");
        contract = contract("赵先生", "13812340002", keeper, "2030-05-01", "2031-04-30");
        // One share in contractStocks, so the company has stock when the online contract is made.
        shares(1);
        JsonObject filter = new JsonObject();
        filter.addProperty("type", "1");
        filter.addProperty("status", "1");
        // Takes the id of the first row of page 1 (up to 10 rows); an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        String templateId = JsonParser.parseString(api("belreria-hr/v1/contractTemplate/findByCondition?pageNum=1&pageSize=10", filter))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject use = new JsonObject();
        use.addProperty("contractId", Store.str(contract, "id"));
        use.addProperty("contractTemplateId", templateId);
        String uuid = JsonParser.parseString(api("belreria-hr/v1/ContractOnline/createContractOnline", use))
                .getAsJsonObject().get("uuid").getAsString();
        synchronized (server.store) {
            // the status the edit page (an outside page) has moved it to
            online = server.store.first("contractOnlines", o -> uuid.equals(Store.str(o, "uuid")));
            // Written straight into the stored row so the page opens in this state without any
            // edit step; every store access in these tests locks server.store first.
            online.addProperty("status", status);
        }
        // The same status goes into the launch, so the row and the page's own argument agree.
        return show(CheckContractDetailActivity.class,
                a -> CheckContractDetailActivity.launch(a, uuid, Store.str(contract, "id"), status, templateId));
    }

    @Test
    public void signingLinkGoesToTheCustomerThroughWeChat() {
        weChatInstalled();
        CheckContractDetailActivity page = openEContract(2);
        // With status 2 the signing bar is shown and the page loads the row's h5PdfUrl.
        assertEquals(View.VISIBLE, page.llBottomSigning.getVisibility());
        assertEquals("网签合同", page.titleContract.getText().toString());
        assertEquals(Store.str(online, "h5PdfUrl"), page(page.showHtmlWebview));

        tap(page.findViewById(R.id.ds_customer_sign_ll));
        assertTrue(page.shareDialog.isShowing());
        // The session entry of the share dialog decides the WXSceneSession scene checked below.
        tap(page.shareDialog.sessionLayout);

        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("电子合同在线签约【客户】", req.message.title);
        // The link is built from the row's fddContractId plus userType=2 and the contract's
        // customerId, matching the customer title.
        assertEquals("https://sign.example/fadada/personVerifySign?contractId=" + Store.str(online, "fddContractId")
                        + "&userType=2&userId=" + Store.str(contract, "customerId"),
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void deletedEContractLeavesForItsContract() {
        CheckContractDetailActivity page = openEContract(1);
        tap(page.btnMore);
        // The second option of the more popup deletes; confirm() accepts the dialog that follows.
        tap(page.morePopup.optionSecondView);
        confirm();

        assertTrue(rows("contractOnlines", "contractId", Store.str(contract, "id")).isEmpty());
        Intent back = started(page, ContractDetailActivity.class);
        // The contract's uuid, not its id, is what goes back as contract_uuid.
        assertEquals(Store.str(contract, "uuid"), back.getStringExtra("contract_uuid"));
    }
}
