/*
 * Stores one customer for each status code from 1 to 4, then taps the four tabs in the same order
 * and checks that each one lists exactly that one customer.
 */
package com.teltevex.talentservice.customer;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rule the customer list rests on: each status tab lists the customers of its status code. */
public class CustomerRulesTest extends CustomerTestBase {

    @Test
    public void eachTabListsItsStatusCode() {
        String[] names = {"待跟进的", "跟进中的", "签了的", "流失的"};
        for (int status = 1; status <= 4; status++) {
            // names[status - 1] pairs each code with the customer its tab should list; the phones
            // end in the status digit, from 13800000001 to 13800000004.
            customer(names[status - 1], "1380000000" + status, status);
        }
        CustomerFragment list = openCustomers();
        int[] tabs = {R.id.customerToFollowUp, R.id.customerInFollowUp, R.id.customerHasSigned, R.id.customerHasFailure};
        for (int i = 0; i < tabs.length; i++) {
            tap(list.contentView.findViewById(tabs[i]));
            assertEquals(1, list.customerAdapter.getData().size());
            assertEquals(names[i], list.customerAdapter.getData().get(0).getName());
        }
    }
}
