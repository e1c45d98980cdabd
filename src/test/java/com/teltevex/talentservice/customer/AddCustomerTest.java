/*
 * Drives the add-customer form from the customer tab and checks both the stored row and what the
 * screens show afterwards. The main test fills every field through dialogs and pickers, submits,
 * and reads the saved row back from the server store. It then reopens the same customer through
 * the detail screen's more menu, edits the name, and expects an update rather than a second row.
 * The other tests cover the order of the submit validation messages and the remark length cap.
 */
package com.teltevex.talentservice.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.add.view.AddCustomerActivity;
import com.teltevex.talentservice.module.customer.detail.view.CustomerDetailActivity;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a customer from the list and editing it from its detail; the phone rule. */
public class AddCustomerTest extends CustomerTestBase {

    @Test
    public void addsCustomerThenEditsItFromDetail() {
        CustomerFragment list = openCustomers();
        tap(list.contentView.findViewById(R.id.add));
        AddCustomerActivity add = follow(list.getActivity(), AddCustomerActivity.class);

        tap(add.findViewById(R.id.customerDemand));
        RecyclerView workTypes = dialog().findViewById(R.id.recyclerView);
        // Tapping row 1 of the work-type dialog is expected to show 月嫂 and later store workType
        // "2", while source pick 3 stores source "3".
        tap(row(workTypes, 1));
        tap(dialog().findViewById(R.id.confirmButton));
        assertEquals("月嫂", add.customerDemand.getTvContent());
        pickFrom(add, R.id.customerSource, 3);
        assertEquals("朋友介绍", add.customerSource.getTvContent());
        type(add.customerName, "陈女士");
        type(add.customerPhone, "13700001234");
        // The area picker loads its data asynchronously, so the test waits for its loaded flag
        // before picking.
        waitUntil(() -> add.areaPicker.loaded);
        pickFrom(add, R.id.employmentArea);
        assertEquals("北京市东城区", add.employmentArea.getTvContent());
        type(add.evMarks, "要会做饭");
        tap(add.findViewById(R.id.btn_submit));

        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());
        // The company's first stored customer row is taken as the one just saved; it holds codes
        // rather than labels, with the area stored as addressCode 110101 while the form shows the
        // picked area's name.
        JsonObject saved = rows("customers", "companyId", organ).get(0);
        assertEquals("陈女士", Store.str(saved, "name"));
        assertEquals("13700001234", Store.str(saved, "phone"));
        assertEquals("2", Store.str(saved, "workType"));
        assertEquals("3", Store.str(saved, "source"));
        assertEquals("110101", Store.str(saved, "addressCode"));
        assertEquals("要会做饭", Store.str(saved, "mark"));
        // the list heard of it and reloaded
        assertEquals("陈女士", list.customerAdapter.getData().get(0).getName());
        // The list updates without a manual refresh: the new customer heads it and the 待跟进 tab
        // count becomes 1.
        assertEquals("待跟进 1", text(list.customerToFollowUp, R.id.pick_theme));

        tap(row(list.customerList, 0));
        CustomerDetailActivity detail = follow(list.getActivity(), CustomerDetailActivity.class);
        tap(detail.findViewById(R.id.btn_more));
        tap(detail.moreMenuPopup.getContentView().findViewById(R.id.mFirstOption));
        AddCustomerActivity edit = follow(detail, AddCustomerActivity.class);
        assertEquals("陈女士", edit.customerName.getInputContent());
        assertEquals("北京市东城区", edit.employmentArea.getTvContent());
        type(edit.customerName, "陈阿姨");
        tap(edit.findViewById(R.id.btn_submit));
        assertTrue(edit.isFinishing());
        // The edit must update the row found by the saved id, and the final count of 1 confirms
        // that no duplicate was created.
        assertEquals("陈阿姨", Store.str(server.store.byId("customers", Store.str(saved, "id")), "name"));
        // After going back, the detail title must show the edited name, so the detail is expected
        // to refresh on return.
        back(detail);
        assertEquals("陈阿姨", text(detail.findViewById(R.id.toolbar_title_tv)));
        assertEquals(1, rows("customers", "companyId", organ).size());
    }

    @Test
    public void phoneMustBeAMobileNumber() {
        CustomerFragment list = openCustomers();
        tap(list.contentView.findViewById(R.id.add));
        AddCustomerActivity add = follow(list.getActivity(), AddCustomerActivity.class);
        tap(add.findViewById(R.id.customerDemand));
        tap(row((RecyclerView) dialog().findViewById(R.id.recyclerView), 0));
        tap(dialog().findViewById(R.id.confirmButton));
        pickFrom(add, R.id.customerSource, 0);
        type(add.customerName, "周先生");
        View submit = add.findViewById(R.id.btn_submit);

        // Validation messages come one at a time in a fixed order: empty phone, then malformed
        // phone, then missing area. Every failing submit stores nothing, as the final assertion
        // shows.
        tap(submit);
        assertEquals("电话不能为空", toast());
        // Each wrong value breaks one rule: ten digits instead of eleven, a second digit of 2, and
        // a first digit of 2. The value is passed as the assertion message so a failure names the
        // input.
        for (String wrong : new String[]{"1370000123", "12700001234", "23700001234"}) {
            type(add.customerPhone, wrong);
            tap(submit);
            assertEquals(wrong, "电话填写错误", toast());
        }
        type(add.customerPhone, "19900001234");
        tap(submit);
        assertEquals("未选择用工地区", toast());
        assertTrue(rows("customers", "companyId", organ).isEmpty());
    }

    @Test
    public void aPastedRemarkOverTheLimitKeepsItsFirst200Characters() {
        CustomerFragment list = openCustomers();
        tap(list.contentView.findViewById(R.id.add));
        AddCustomerActivity add = follow(list.getActivity(), AddCustomerActivity.class);
        // Builds exactly 200 copies of one character by replacing the 200 NUL characters of a
        // fresh char array.
        String remark = new String(new char[200]).replace('\0', '好');
        // The five characters typed in one go past the cap are dropped, leaving exactly the first
        // 200.
        type(add.evMarks, remark + "多出来的字");
        assertEquals(remark, add.evMarks.getText().toString());
    }
}
