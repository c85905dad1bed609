/*
 * Display contract for a red-envelope record in which every method returns a ready-made string;
 * ReceivesRedRecordResult.RedRecord implements it.
 */
package com.symelix.redenvelopes.bean;

public interface RedEnveItem {
    String getPersonName();
    String getTitle();
    String getTime();
    String getMoney();
    String getAvatar();
}
