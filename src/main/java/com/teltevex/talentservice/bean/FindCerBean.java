/*
 * Holds two status and URL pairs, auth and auto, as public fields with plain accessors. The
 * statuses are ints defaulting to 0 and the URLs are Strings defaulting to null, and no code links
 * a status to its URL.
 */
package com.teltevex.talentservice.bean;

public class FindCerBean {

    public int authStatus;
    public String authUrl;
    public int autoStatus;
    public String autoUrl;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public int getAutoStatus() {
        return autoStatus;
    }

    public String getAutoUrl() {
        return autoUrl;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }

    public void setAutoUrl(String autoUrl) {
        this.autoUrl = autoUrl;
    }
}
