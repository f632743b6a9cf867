/*
 * Holds one activity entry as plain values: a name, type codes, text values, display counters and
 * a sort position, each stored and returned unchanged.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, changing the field list changes the computed one and breaks
 * reading older serialized entries.
 */
public class ActivityEntry implements Serializable {
    /**
     * The constants are not in numeric order. A new entry has activeType 0, which equals
     * ACTIVE_TYPE_0, so an unset type cannot be told apart from one set to 0 on purpose.
     */
    public static final int ACTIVE_TYPE_1 = 1;
    public static final int ACTIVE_TYPE_0 = 0;
    public static final int ACTIVE_TYPE_2 = 2;
    public static final int ACTIVE_TYPE_3 = 3;
    public static final int ACTIVE_TYPE_4 = 4;
    public static final int ACTIVE_TYPE_5 = 5;
    public static final int ACTIVE_TYPE_99 = 99;
    public static final int ACTIVE_TYPE_6 = 6;
    public static final int ACTIVE_TYPE_7 = 7;
    public static final int ACTIVE_TYPE_8 = 8;
    public static final int ACTIVE_TYPE_11 = 11;
    public static final int ACTIVE_TYPE_12 = 12;
    public static final int ACTIVE_TYPE_13 = 13;
    public static final int ACTIVE_TYPE_14 = 14;
    /**
     * orientation works the same way: its default of 0 already equals ORIENTATION_0.
     */
    public static final int ORIENTATION_1 = 1;
    public static final int ORIENTATION_0 = 0;
    private String activeName;
    private int activeType;
    private String clickPoint;
    private String icon;
    private String link;
    private int orientation;
    /**
     * otherRed, unRed, sort and type are plain ints with no range check, so any value, including a
     * negative one, is kept as given.
     */
    private int otherRed;
    private String showPoint;
    private int sort;
    private int type;
    private int unRed;

    public String getActiveName() {
        return activeName;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getClickPoint() {
        return clickPoint;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getOtherRed() {
        return otherRed;
    }

    public String getShowPoint() {
        return showPoint;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public int getUnRed() {
        return unRed;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    /**
     * Only this setter returns this, so new ActivityEntry().setActiveType(ACTIVE_TYPE_2) can start
     * a chain, but every other setter returns void and ends it.
     */
    public ActivityEntry setActiveType(int activeType) {
        this.activeType = activeType;
        return this;
    }

    public void setClickPoint(String clickPoint) {
        this.clickPoint = clickPoint;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOtherRed(int otherRed) {
        this.otherRed = otherRed;
    }

    public void setShowPoint(String showPoint) {
        this.showPoint = showPoint;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnRed(int unRed) {
        this.unRed = unRed;
    }
}
