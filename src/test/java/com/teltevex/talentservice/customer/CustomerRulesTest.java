package com.teltevex.talentservice.customer;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CustomerStatusEnum;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the customer jobs rest on: status codes, and where paging ends. */
public class CustomerRulesTest extends CustomerTestBase {

    @Test
    public void eachTabListsItsStatusCode() {
        assertEquals("待跟进", CustomerStatusEnum.getStatus(1));
        assertEquals("跟进潜客", CustomerStatusEnum.getStatus(2));
        assertEquals("已签约", CustomerStatusEnum.getStatus(3));
        assertEquals("无效公海", CustomerStatusEnum.getStatus(4));
        assertEquals("取消", CustomerStatusEnum.getStatus(5));
        assertNull(CustomerStatusEnum.getStatus(0));

        String[] names = {"待跟进的", "跟进中的", "签了的", "流失的"};
        for (int status = 1; status <= 4; status++) {
            customer(names[status - 1], "1380000000" + status, status);
        }
        CustomerFragment list = openCustomers();
        int[] tabs = {R.id.customerToFollowUp, R.id.customerInFollowUp, R.id.customerHasSigned, R.id.customerHasFailure};
        for (int i = 0; i < tabs.length; i++) {
            click(list.contentView.findViewById(tabs[i]));
            settle();
            assertEquals(1, list.customerAdapter.getData().size());
            assertEquals(names[i], list.customerAdapter.getData().get(0).getName());
        }
    }

    @Test
    public void pagingEndsWithTheLastStoredCustomer() {
        for (int i = 1; i <= 20; i++) {
            customer("客户" + i, "137000000" + (10 + i), 1);
        }
        CustomerFragment list = openCustomers();
        assertEquals(20, list.customerAdapter.getData().size());
        scrollToEnd(list.customerList);
        settle();
        assertEquals(20, list.customerAdapter.getData().size());

        customer("客户21", "13700000031", 1);
        click(list.contentView.findViewById(R.id.customerToFollowUp));
        settle();
        scrollToEnd(list.customerList);
        settle();
        assertEquals(21, list.customerAdapter.getData().size());
        assertEquals("客户1", list.customerAdapter.getData().get(20).getName());
        scrollToEnd(list.customerList);
        settle();
        assertEquals(21, list.customerAdapter.getData().size());
    }
}
