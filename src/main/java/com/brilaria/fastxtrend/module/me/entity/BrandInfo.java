/*
 * Carries five text values for a brand as a Serializable holder with one getter and setter each: a
 * logo URL, a name, a point value, a remark and a URL.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class BrandInfo implements Serializable {
    String logoUrl;
    String name;
    /**
     * This is held as a String like every field here, so any arithmetic on it needs parsing first.
     */
    String pointValue;
    String remark;
    String url;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPointValue() {
        return pointValue;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public String getName() {
        return name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
