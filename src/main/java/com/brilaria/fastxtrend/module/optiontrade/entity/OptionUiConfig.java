/*
 * Stores one text setting, optionUiV130, that ORMLite can persist as a database column.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class OptionUiConfig implements Serializable {

    /**
     * The annotation has no arguments, so ORMLite uses the field name as the column name; renaming
     * the field renames the column.
     */
    @DatabaseField
    public String optionUiV130;

    public String getOptionUiV130() {
        return optionUiV130;
    }

    public void setOptionUiV130(String optionUiV130) {
        this.optionUiV130 = optionUiV130;
    }
}
