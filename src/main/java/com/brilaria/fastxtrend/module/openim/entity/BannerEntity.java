/*
 * Holds one banner's image URL, scheme, title and integer type as a serializable bean with plain
 * getters and setters.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {
    /**
     * This is a String constant while type is an int, so matching the two needs a conversion.
     */
    public static final String BANNER_TYPE_1 = "1";

    private String imgUrl;

    private String scheme;

    private String title;

    private int type;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getScheme() {
        return scheme;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
