/*
 * Holds a single flag saying whether a popup should be shown; it defaults to false.
 */
package com.teltevex.talentservice.bean;

public class AdsBean {

    public boolean isShowPopup;

    public boolean isShowPopup() {
        return isShowPopup;
    }

    public void setShowPopup(boolean showPopup) {
        isShowPopup = showPopup;
    }

}
