/*
 * Event object carrying an int action code for logout handling, set directly on its public field.
 */
package com.teltevex.talentservice.bean.event;

public class LogoutEvent {

    public int action;

    public int getAction() {
        return action;
    }
}
