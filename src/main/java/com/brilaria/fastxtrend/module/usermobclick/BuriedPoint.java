/*
 * Serializable holder for one tracking point from the list endpoint, read by BuriedPointReporter.
 */
package com.brilaria.fastxtrend.module.usermobclick;

import java.io.Serializable;

public class BuriedPoint implements Serializable {

    /**
     * Sent back in the confirm request, but only for points that also have a non-empty key.
     */
    private Long id;

    private String key;

    /**
     * Parsed as a double for the event bundle. It also decides whether the fbKey event carries a
     * value.
     */
    private String value;

    private String fbKey;

    /**
     * Must contain "android" for the fbKey event to be tracked; null skips that event.
     */
    private String fbPlatform;

    public String getFbKey() {
        return fbKey;
    }

    public String getFbPlatform() {
        return fbPlatform;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setFbKey(String fbKey) {
        this.fbKey = fbKey;
    }

    public void setFbPlatform(String fbPlatform) {
        this.fbPlatform = fbPlatform;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
