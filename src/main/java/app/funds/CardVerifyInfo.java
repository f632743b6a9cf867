/*
 * Carries a card verification record: two picture references, a card type, upload and approval
 * times, a numeric status with its display text, a failure reason and the list of supported
 * picture kinds. Every field is set and read through accessors with no checks, so strings and the
 * list stay null and the status 0 until set.
 */
package app.funds;

import java.io.Serializable;
import java.util.List;

public class CardVerifyInfo implements Serializable {

    /**
     * STATUS_1 to STATUS_3 are the values compared against getStatus; a new object holds 0, which
     * matches none of them.
     */
    public static int STATUS_1 = 1;
    public static int STATUS_2 = 2;
    public static int STATUS_3 = 3;

    private String cardFailReason;
    private String cardPic1;
    private String cardPic2;
    private String cardType;
    private String picApproveTime;
    private String picUploadTime;
    private int status;
    private String statusText;
    /**
     * Null until setSupportPics runs; the getter returns the stored list itself, so changes made
     * through it show here.
     */
    private List<SupportPic> supportPics;

    public String getCardFailReason() {
        return cardFailReason;
    }

    public String getCardPic1() {
        return cardPic1;
    }

    public String getCardPic2() {
        return cardPic2;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPicApproveTime() {
        return picApproveTime;
    }

    public String getPicUploadTime() {
        return picUploadTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public List<SupportPic> getSupportPics() {
        return supportPics;
    }

    public void setCardFailReason(String cardFailReason) {
        this.cardFailReason = cardFailReason;
    }

    public void setCardPic1(String cardPic1) {
        this.cardPic1 = cardPic1;
    }

    public void setCardPic2(String cardPic2) {
        this.cardPic2 = cardPic2;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPicApproveTime(String picApproveTime) {
        this.picApproveTime = picApproveTime;
    }

    public void setPicUploadTime(String picUploadTime) {
        this.picUploadTime = picUploadTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setSupportPics(List<SupportPic> supportPics) {
        this.supportPics = supportPics;
    }
}
