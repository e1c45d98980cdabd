/*
 * Event asking the housekeeper list to reload, carrying a refresh flag.
 */
package com.teltevex.talentservice.bean.event;

public class RefreshHouseKeeperList {

    public boolean refresh;

    public RefreshHouseKeeperList(boolean refresh) {
        this.refresh = refresh;
    }
}
