/*
 * Tests the template screen for a contract. openTemplates shows ContractTemplateActivity, runs
 * queued main-thread work and waits for the requests it started, so the first tab's list is filled
 * on return. One test picks the first recommended template and expects exactly one online contract
 * titled with the template's name, one share spent, and an edit page for its uuid. The other saves
 * 25 custom templates and reads the custom tab: a first page of 20, then the rest of the list when
 * scrolled to the end, and a preview of the first template.
 */
package com.teltevex.talentservice.web;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.checkpdf.CheckContractDetailActivity;
import com.teltevex.talentservice.module.contract.template.ContractPreviewActivity;
import com.teltevex.talentservice.module.contract.template.ContractTemplateActivity;
import com.teltevex.talentservice.module.contract.template.custom.CustomTemplateFragment;
import com.teltevex.talentservice.module.contract.template.recommended.GaldeVelFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The template lists, a template's preview, and an e-contract made from one. */
public class TemplateTest extends WebTestBase {

    private ContractTemplateActivity openTemplates(JsonObject contract) {
        ContractTemplateActivity templates = show(ContractTemplateActivity.class,
                a -> ContractTemplateActivity.launch(a, Store.str(contract, "id")));
        ShadowLooper.idleMainLooper();
        waitForRequests();
        return templates;
    }

    private JsonObject contract() {
        JsonObject keeper = housekeeper("李阿姨", "13700000031", "440101198001011235");
        return contract("王女士", "13812340001", keeper, "2030-03-01", "2031-02-28");
    }

    @Test
    public void pickedTemplateBecomesAnEContract() {
        JsonObject contract = contract();
        shares(2);
        ContractTemplateActivity templates = openTemplates(contract);
        GaldeVelFragment recommended = (GaldeVelFragment) templates.fragments.get(0);
        // Read before the tap, to compare with the title stored on the new row.
        String name = recommended.adapter.getData().get(0).getName();

        tap(row(recommended.mListRv, 0, R.id.btn_select));

        List<JsonObject> made = rows("contractOnlines", "contractId", Store.str(contract, "id"));
        assertEquals(1, made.size());
        assertEquals(name, Store.str(made.get(0), "title"));
        // shares(2) less the one this e-contract used.
        assertEquals(1, sharesLeft());
        CheckContractDetailActivity econtract = follow(templates, CheckContractDetailActivity.class);
        // A new e-contract opens the edit page, keyed by the row's uuid.
        assertEquals("https://sign.example/contractEdit?uuid=" + Store.str(made.get(0), "uuid"), page(econtract.showHtmlWebview));
        assertEquals("拟定合同", econtract.titleContract.getText().toString());
    }

    @Test
    public void customTemplatesPageToTheEndAndPreview() {
        synchronized (server.store) {
            // 25 rows: one full page of 20 plus 5 more.
            for (int i = 1; i <= 25; i++) {
                JsonObject template = new JsonObject();
                template.addProperty("name", "定制合同" + i);
                // Type 2, status 1 and the company's id put these rows on the custom tab here.
                template.addProperty("type", 2);
                template.addProperty("status", 1);
                template.addProperty("companyId", organ);
                server.store.save("contractTemplates", template);
            }
        }
        ContractTemplateActivity templates = openTemplates(contract());
        templates.mContractTemplateVp.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        waitForRequests();
        CustomTemplateFragment custom = (CustomTemplateFragment) templates.fragments.get(1);
        assertEquals(20, custom.adapter.getData().size());
        // Load more stays on after a full first page.
        assertTrue(custom.adapter.getLoadMoreModule().isEnableLoadMore());

        // scrolled to the end of the list: the next page
        RecyclerView list = custom.mListRv;
        // Scrolling to the last item and laying out the list lets the adapter's load-more fire.
        list.scrollToPosition(custom.adapter.getItemCount() - 1);
        layout(list);
        ShadowLooper.idleMainLooper();
        waitForRequests();
        assertEquals(25, custom.adapter.getData().size());
        assertEquals("定制合同25", custom.adapter.getData().get(24).getName());
        // The second page brought only 5 rows, fewer than 20, so loading more is switched off.
        assertFalse(custom.adapter.getLoadMoreModule().isEnableLoadMore());

        // Back at the top, so row 0 is laid out and can be tapped.
        list.scrollToPosition(0);
        tap(row(list, 0, R.id.iv_preview));
        ContractPreviewActivity preview = follow(templates, ContractPreviewActivity.class);
        assertEquals("https://portal.example/contractReview?type=1&id=" + custom.adapter.getData().get(0).getId(),
                page(preview.scheduleWeb));
    }
}
