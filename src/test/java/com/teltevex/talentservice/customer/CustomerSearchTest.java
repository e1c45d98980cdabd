/*
 * Runs the customer search screen from the customer tab. An empty query is refused with a toast,
 * and a partial name and a phone fragment each find one customer. Tapping a hit opens its detail,
 * and a query with no match swaps the list for the empty view.
 */
package com.teltevex.talentservice.customer;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.detail.view.CustomerDetailActivity;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;
import com.teltevex.talentservice.module.customer.search.CustomerSearchActivity;

import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** Searching customers by name or phone. */
public class CustomerSearchTest extends CustomerTestBase {

    @Test
    public void searchesByNameOrPhoneAndOpensDetail() {
        customer("张三", "13811112222", 1);
        JsonObject li = customer("李四", "13833334444", 3);
        CustomerFragment list = openCustomers();
        tap(list.contentView.findViewById(R.id.btnSearch));
        CustomerSearchActivity search = follow(list.getActivity(), CustomerSearchActivity.class);

        tap(search.findViewById(R.id.btn_search_button));
        assertEquals("请先输入姓名或者号码", toast());

        // A single character of the name is enough to match, so name search matches on part of the
        // name.
        type(search.etSearch, "张");
        tap(search.findViewById(R.id.btn_search_button));
        assertEquals(1, search.adapter.getData().size());
        assertEquals("张三", text(row(search.searchListView, 0), R.id.customer_item_name));

        // A phone fragment matches too, here the last four digits of a customer stored with status
        // 3.
        type(search.etSearch, "4444");
        tap(search.findViewById(R.id.btn_search_button));
        assertEquals(1, search.adapter.getData().size());
        tap(row(search.searchListView, 0));
        Intent detail = started(search, CustomerDetailActivity.class);
        assertEquals(Store.str(li, "id"), detail.getStringExtra("customer_id"));

        type(search.etSearch, "王五");
        tap(search.findViewById(R.id.btn_search_button));
        // With no match the empty view is shown and the result list is hidden.
        assertEquals(View.VISIBLE, search.listEmptyView.getVisibility());
        assertEquals(View.GONE, search.searchListView.getVisibility());
    }
}
