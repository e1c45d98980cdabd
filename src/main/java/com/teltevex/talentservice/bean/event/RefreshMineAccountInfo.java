/*
 * Empty event; its arrival alone signals that account info should reload.
 */
package com.teltevex.talentservice.bean.event;

public class RefreshMineAccountInfo {
}
