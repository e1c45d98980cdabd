/*
 * Event asking the customer list to reload, carrying a refresh flag.
 */
package com.teltevex.talentservice.bean.event;

public class RefreshCustomerList {

    public boolean refresh;

    public RefreshCustomerList(boolean refresh) {
        this.refresh = refresh;
    }
}
