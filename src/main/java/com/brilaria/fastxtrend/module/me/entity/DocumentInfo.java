/*
 * Holds one document record as a serializable bean: a name, an integer kind, a picture type kept
 * both as an int and as a SupportPic model, and an integer status with its text. Each setter
 * stores its argument as given, and nothing keeps picType and picTypeModel in step.
 */
package com.brilaria.fastxtrend.module.me.entity;

import app.funds.SupportPic;

import java.io.Serializable;

public class DocumentInfo implements Serializable {
    /**
     * The class never reads these kind and state codes, so any int can land in documentType or
     * status. The state codes skip 4 and 6 to 10, so compare against the names rather than a
     * range.
     */
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FIVE = 5;
    public static final int STATE_ELEVEN = 11;
    public static final int STATE_TWELVE = 12;

    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * directly without the setters.
     */
    String documentName;
    int documentType;
    int picType;
    SupportPic picTypeModel;
    int status;
    String statusText;


    public String getDocumentName() {
        return documentName;
    }


    public int getDocumentType() {
        return documentType;
    }

    public int getPicType() {
        return picType;
    }

    public SupportPic getPicTypeModel() {
        return picTypeModel;
    }


    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public void setPicTypeModel(SupportPic picTypeModel) {
        this.picTypeModel = picTypeModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
