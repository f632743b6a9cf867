package com.brilaria.fastxtrend.module.im.entity;

/**
 * Ids of the UiMessageUtils messages sent by the customer-service chat.
 */
public class ImMessageType {
    /** The unread count of a company changed; the object is Pair(companyId, count). */
    public static final int UNREAD_COUNT_CHANGE = 0x1001;
}
