/*
 * Serializable product card with a style, price, type name, an app remark and two expiry fields.
 * All values are strings and setters return void.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class ProductEntity implements Serializable {

    /**
     * Compared as a string, matching the cardStyle field. Writing "4".equals(getCardStyle()) also
     * handles a null style.
     */
    public static final String CARD_STYLE_4 = "4";

    private String cardStyle;

    /**
     * expireTime and expireTimeLong are stored independently as strings. Nothing here converts
     * between them or keeps them consistent.
     */
    private String expireTime;

    private String expireTimeLong;

    private String price;

    private String remarkApp;

    private String typeName;

    public String getCardStyle() {
        return cardStyle;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExpireTimeLong() {
        return expireTimeLong;
    }

    public String getPrice() {
        return price;
    }

    public String getRemarkApp() {
        return remarkApp;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCardStyle(String cardStyle) {
        this.cardStyle = cardStyle;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimeLong(String expireTimeLong) {
        this.expireTimeLong = expireTimeLong;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemarkApp(String remarkApp) {
        this.remarkApp = remarkApp;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
