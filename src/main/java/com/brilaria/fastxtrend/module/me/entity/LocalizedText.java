/*
 * Holds one localized entry: an internationalization code, a display name and a description.
 * Because of its SerializedName annotation, Gson maps the code field to the JSON key "i18nCode"
 * rather than "code".
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.google.gson.annotations.SerializedName;

public class LocalizedText {
    /** 国际化编码。 **/
    @SerializedName("i18nCode")
    private String code;

    /** 显示名称。 **/
    private String name;

    /** 描述。 **/
    private String desc;

    /**
     * This is the only constructor, and it takes all three values. Without a no-argument
     * constructor, Gson creates instances without running it and then sets the fields from JSON.
     */
    public LocalizedText(String code, String name, String desc) {
        this.code = code;
        this.name = name;
        this.desc = desc;
    }



    /**
     * 国际化编码。 *
     * @return 国际化编码。
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 描述。 *
     * @return 描述。
     */
    public String getDesc() {
        return this.desc;
    }

    /**
     * 显示名称。 *
     * @return 显示名称。
     */
    public String getName() {
        return this.name;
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
}
