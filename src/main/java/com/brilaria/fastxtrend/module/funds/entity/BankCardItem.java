package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One field of the add-bank-account form, as the server sends it (/app/cashOut/.../bank fields)
 * and as BankBranchFieldsJson writes the local branch fields. type: 0 read-only text, 1 text
 * input, 2 pick from a list. value is what is submitted under name; nameValue is what is shown
 * for a picked value (a bank or branch name). bankBranchJsonFile is the address of the branch
 * list file that a bank field carries.
 */
public class BankCardItem implements Serializable {
    private String name;
    private String title;
    private String placeHolder;
    private int type;
    private String value;
    private String nameValue;
    private String remark;
    private int isRequired;
    private int isCanUpdate;
    private List<BankFiledsObj> bankFileds;
    private String bankBranchJsonFile;
    private Long bankBranchLastModifyTime;
    private int selectedIndex = -1;
    private String errorText;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNameValue() {
        return nameValue;
    }

    /** The text shown for the picked value (nameValue). */
    public void setDisplayText(String text) {
        this.nameValue = text;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public boolean isEditable() {
        return isCanUpdate == 1;
    }

    public void setEditable(boolean editable) {
        this.isCanUpdate = editable ? 1 : 0;
    }

    public List<BankFiledsObj> getBankFileds() {
        return bankFileds;
    }

    public String getBankBranchJsonFile() {
        return bankBranchJsonFile;
    }

    public long getBankBranchLastModifyTime() {
        return bankBranchLastModifyTime == null ? 0 : bankBranchLastModifyTime;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** The error shown on the field when it is left empty: the one set last, else its hint. */
    public String getErrorText() {
        return errorText != null ? errorText : placeHolder;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
