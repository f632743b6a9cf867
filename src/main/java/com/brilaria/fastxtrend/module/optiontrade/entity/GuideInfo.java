/*
 * Groups the content of a guide popup: two text lines, a list of GiftInfo packages, a link for
 * more questions, a list of SecurityQuestion question-and-answer entries, a guide type and a
 * recharge-gift marker. guideType is compared with GUIDE_TYPE_FIRST (0) or GUIDE_TYPE_SECOND (1).
 * Because an unset int is 0, a missing type compares equal to GUIDE_TYPE_FIRST. The lists start
 * null, and their getters return the stored instances.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.module.funds.entity.SecurityQuestion;

import java.io.Serializable;
import java.util.List;

public class GuideInfo implements Serializable {
    String contentOne;
    String contentTwo;
    List<GiftInfo> giftList;
    String moreQuestionUrl;
    List<SecurityQuestion> queAnswerList;
    int guideType;
    /**
     * Stored as an int rather than a boolean and reads 0 when absent. No constants here name its
     * other values.
     */
    int isRechargeGift;
    //第一类弹窗
    public static final int GUIDE_TYPE_FIRST = 0;
    //第二类弹窗的
    public static final int GUIDE_TYPE_SECOND = 1;


    public String getContentOne() {
        return contentOne;
    }

    public String getContentTwo() {
        return contentTwo;
    }

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public int getGuideType() {
        return guideType;
    }

    public int getIsRechargeGift() {
        return isRechargeGift;
    }

    public String getMoreQuestionUrl() {
        return moreQuestionUrl;
    }

    public List<SecurityQuestion> getQueAnswerList() {
        return queAnswerList;
    }

    public void setContentOne(String contentOne) {
        this.contentOne = contentOne;
    }

    public void setContentTwo(String contentTwo) {
        this.contentTwo = contentTwo;
    }

    public void setGiftList(List<GiftInfo> giftList) {
        this.giftList = giftList;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public void setIsRechargeGift(int isRechargeGift) {
        this.isRechargeGift = isRechargeGift;
    }

    public void setMoreQuestionUrl(String moreQuestionUrl) {
        this.moreQuestionUrl = moreQuestionUrl;
    }

    public void setQueAnswerList(List<SecurityQuestion> queAnswerList) {
        this.queAnswerList = queAnswerList;
    }
}
