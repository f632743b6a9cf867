/*
 * Serializable margin-ratio settings: a current int ratio, the set of choices kept as one raw
 * string, and a list of switches. Values pass through the getters and setters unchanged, and
 * splitting or parsing marginRatioArray is left to callers.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;
import java.util.List;

public class MarginRatioConfig implements Serializable {
    /**
     * This constant equals the int field default, so a marginRatio that was never set already
     * reads as this value.
     */
    public static final int DEFAULT_MARGIN_RATIO = 0;
    private int marginRatio;
    private String marginRatioArray;
    private List<SwitchItem> switchList;

    /**
     * SwitchItem is a non-static inner class, so each instance keeps a hidden reference to an
     * enclosing MarginRatioConfig and must be created as outer.new SwitchItem(). Serializing an
     * item also serializes that outer object.
     */
    public class SwitchItem implements Serializable {
        private String code;
        private String desc;
        private String name;
        private int status;

        public SwitchItem() {
        }

        public String getCode() {
            return this.code;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getName() {
            return this.name;
        }

        public int getStatus() {
            return this.status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public int getMarginRatio() {
        return this.marginRatio;
    }

    public String getMarginRatioArray() {
        return this.marginRatioArray;
    }

    public List<SwitchItem> getSwitchList() {
        return this.switchList;
    }

    public void setMarginRatio(int marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setMarginRatioArray(String marginRatioArray) {
        this.marginRatioArray = marginRatioArray;
    }

    public void setSwitchList(List<SwitchItem> switchList) {
        this.switchList = switchList;
    }
}
