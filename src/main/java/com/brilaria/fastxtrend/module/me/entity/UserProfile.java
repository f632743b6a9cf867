/*
 * Holds the user's profile and verification progress: contact data, flags for which verification
 * sections are shown, and per-document statuses with display texts. hasPendingAction combines the
 * show flags with the statuses to decide whether anything is still asked of the user.
 * formatStatusText and buildEventName each turn a prefix, a suffix or action and a status into a
 * key. The two map numbers differently: formatStatusText treats 1 as review and 2 as passed, while
 * buildEventName treats 1 as verify and 2 as review.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class UserProfile implements Serializable {
    /**
     * FLAG_TRUE_TEXT is a String and must be compared with equals, whereas FLAG_TRUE is the int
     * form.
     */
    public static final String FLAG_TRUE_TEXT = "1";
    public static final int FLAG_TRUE = 1;
    public static final int FLAG_FALSE = 0;
    /**
     * These STATUS_ codes are the values formatStatusText recognizes, except STATUS_5, which it
     * maps to the empty string.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_REVIEW = 1;
    public static final int STATUS_PASSED = 2;
    public static final int STATUS_REJECT = 3;
    public static final int STATUS_5 = 5;
    public static final int STATUS_EXPIRED_SOON = 11;
    public static final int STATUS_EXPIRED = 12;
    public static final int EMAIL_ACTIVE = 1;
    public static final int EMAIL_INACTIVE = 0;
    public static final int MOBILE_BOUND = 1;
    public static final int MOBILE_UNBOUND = 0;
    public static final int PWD_SET = 1;
    public static final int PWD_NOT_SET = 0;
    public static final int SHOW = 1;
    public static final int HIDE = 0;
    /**
     * These SOF_STATUS_ codes apply to sofCardStatus. hasPendingAction treats 0, 3 and 4 as
     * needing action here, while the other documents use 0, 3, 11 and 12.
     */
    public static final int SOF_STATUS_DEFAULT = 0;
    public static final int SOF_STATUS_REVIEW = 1;
    public static final int SOF_STATUS_PASSED = 2;
    public static final int SOF_STATUS_REJECT = 3;
    public static final int SOF_STATUS_4 = 4;
    public static final int SOF_STATUS_5 = 5;
    /**
     * VISIBLE has the same value as SHOW. hasPendingAction compares the show flags against the
     * literal 1.
     */
    public static final int VISIBLE = 1;
    private int aboutYouStatus;
    private String aboutYouStatusText;
    private String accountNum;
    private String avatar;
    private String earnGuaranteeText;
    private String email;
    /**
     * emailActive, mobileBind and pwdSetting have matching EMAIL_, MOBILE_ and PWD_ codes above,
     * but their setters store any int unchanged.
     */
    private int emailActive;
    private String ipTelCode;
    private int mobileBind;
    private String mobileNum;
    /**
     * mobileNum and mobileNumber are separate fields with separate accessors; setting one leaves
     * the other untouched.
     */
    private String mobileNumber;
    private long nationalityId;
    private String nickName;
    /**
     * Each status text field is independent of its int status, and nothing here recomputes the
     * text when the status changes.
     */
    private int poiCardStatus;
    private String poiCardStatusText;
    private int porCardStatus;
    private String porCardStatusText;
    private int profileStatus;
    private String profileStatusText;
    private int pwdSetting;
    /**
     * hasPendingAction reads showAy, showPoi, showPro and showSof; showOpenIm and showOther are
     * only stored and returned.
     */
    private int showAy;
    private int showOpenIm;
    private int showOther;
    private int showPoi;
    private int showPro;
    private int showSof;
    private int sofCardStatus;
    private String sofCardStatusText;
    private String telCode;
    private String username;
    private String versionRed;

    // True when any shown verification section still needs the user's input.
    public boolean hasPendingAction() {
        // The about-you section counts only while shown and at status 0. Any other status, such as
        // 1, does not count.
        if (getShowAy() == 1 && this.aboutYouStatus == 0) {
            return true;
        }
        // The identity document needs action at 0, 3, 11 or 12. For example, showPoi 1 with status
        // 11 returns true, while status 1 or 2 falls through.
        if (getShowPoi() == 1 && (this.poiCardStatus == 0 || 3 == this.poiCardStatus || 11 == this.poiCardStatus || 12 == this.poiCardStatus)) {
            return true;
        }
        // The same status set applies here, keyed on the showPro field and porCardStatus.
        if (this.showPro == 1 && (this.porCardStatus == 0 || 3 == this.porCardStatus || 11 == this.porCardStatus || 12 == this.porCardStatus)) {
            return true;
        }
        // This check is written in inverted form: it returns false unless showSof is 1 and
        // sofCardStatus is 0, 3 or 4. For example, showSof 1 with status 4 gives true, but showSof
        // 1 with status 11 gives false.
        if (this.showSof != 1 || (this.sofCardStatus != 3 && this.sofCardStatus != 4 && this.sofCardStatus != 0)) {
            return false;
        }
        return true;
    }

    // Builds a key of the form prefix_<status name>_suffix; unknown statuses give "".
    public String formatStatusText(String prefix, String suffix, int status) {
        // Each STATUS_ code is checked in turn, and 12 is reached only in the final else, after
        // every other unmatched status has returned "". For example, ("poi", "title", 11) gives
        // "poi_expired_soon_title", and a null prefix is joined as the text null.
        if (status == 0) {
            return prefix + "_default_" + suffix;
        } else if (1 == status) {
            return prefix + "_review_" + suffix;
        } else if (2 == status) {
            return prefix + "_passed_" + suffix;
        } else if (3 == status) {
            return prefix + "_reject_" + suffix;
        } else if (11 == status) {
            return prefix + "_expired_soon_" + suffix;
        } else if (12 != status) {
            return "";
        } else {
            return prefix + "_expired_" + suffix;
        }
    }

    public int getShowSof() {
        return this.showSof;
    }

    public int getSofCardStatus() {
        return this.sofCardStatus;
    }

    public String getSofCardStatusText() {
        return this.sofCardStatusText;
    }

    public String getTelCode() {
        return this.telCode;
    }

    public String getUsername() {
        return this.username;
    }

    public String getVersionRed() {
        return this.versionRed;
    }

    public void setAboutYouStatus(int aboutYouStatus) {
        this.aboutYouStatus = aboutYouStatus;
    }

    public void setAboutYouStatusText(String aboutYouStatusText) {
        this.aboutYouStatusText = aboutYouStatusText;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEarnGuaranteeText(String earnGuaranteeText) {
        this.earnGuaranteeText = earnGuaranteeText;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailActive(int emailActive) {
        this.emailActive = emailActive;
    }

    public void setIpTelCode(String ipTelCode) {
        this.ipTelCode = ipTelCode;
    }

    public void setMobileBind(int mobileBind) {
        this.mobileBind = mobileBind;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNationalityId(long nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoiCardStatus(int poiCardStatus) {
        this.poiCardStatus = poiCardStatus;
    }

    public void setPoiCardStatusText(String poiCardStatusText) {
        this.poiCardStatusText = poiCardStatusText;
    }

    public void setPorCardStatus(int porCardStatus) {
        this.porCardStatus = porCardStatus;
    }

    public void setPorCardStatusText(String porCardStatusText) {
        this.porCardStatusText = porCardStatusText;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setProfileStatusText(String profileStatusText) {
        this.profileStatusText = profileStatusText;
    }

    public int getAboutYouStatus() {
        return this.aboutYouStatus;
    }

    public void setPwdSetting(int pwdSetting) {
        this.pwdSetting = pwdSetting;
    }

    public String getAboutYouStatusText() {
        return this.aboutYouStatusText;
    }

    public void setShowAy(int showAy) {
        this.showAy = showAy;
    }

    public String getAccountNum() {
        return this.accountNum;
    }

    public void setShowOpenIm(int showOpenIm) {
        this.showOpenIm = showOpenIm;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setShowOther(int showOther) {
        this.showOther = showOther;
    }

    public String getEarnGuaranteeText() {
        return this.earnGuaranteeText;
    }

    public void setShowPoi(int showPoi) {
        this.showPoi = showPoi;
    }

    public String getEmail() {
        return this.email;
    }

    public void setShowPro(int showPro) {
        this.showPro = showPro;
    }

    public int getEmailActive() {
        return this.emailActive;
    }

    public void setShowSof(int showSof) {
        this.showSof = showSof;
    }

    public String getIpTelCode() {
        return this.ipTelCode;
    }

    public void setSofCardStatus(int sofCardStatus) {
        this.sofCardStatus = sofCardStatus;
    }

    public int getMobileBind() {
        return this.mobileBind;
    }

    public void setSofCardStatusText(String sofCardStatusText) {
        this.sofCardStatusText = sofCardStatusText;
    }

    public String getMobileNum() {
        return this.mobileNum;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getNationalityId() {
        return this.nationalityId;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public UserProfile setVersionRed(String versionRed) {
        this.versionRed = versionRed;
        return this;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getPoiCardStatus() {
        return this.poiCardStatus;
    }

    public String getPoiCardStatusText() {
        return this.poiCardStatusText;
    }

    public int getPorCardStatus() {
        return this.porCardStatus;
    }

    public String getPorCardStatusText() {
        return this.porCardStatusText;
    }

    public int getProfileStatus() {
        return this.profileStatus;
    }

    public String getProfileStatusText() {
        return this.profileStatusText;
    }

    public int getPwdSetting() {
        return this.pwdSetting;
    }

    public int getShowAy() {
        return this.showAy;
    }

    public int getShowOpenIm() {
        return this.showOpenIm;
    }

    public int getShowOther() {
        return this.showOther;
    }

    public int getShowPoi() {
        return this.showPoi;
    }

    public int getShowPro() {
        return this.showPro;
    }

    /**
     * Tracking name of a document row for its review status, named as the source-of-funds row
     * names its own: prefix_default, _verify, _review, _expired_part or _verify_part, then the
     * action. For example ("poi", "show", 2) gives "poi_review_show".
     */
    public String buildEventName(String prefix, String action, int status) {
        String state;
        // Cases 4 and 5 share a label through fall-through, and every other value, including 0, 11
        // and 12, lands in default. For example, ("sof", "click", 12) gives "sof_default_click".
        switch (status) {
            case 1:
                state = "verify";
                break;
            case 2:
                state = "review";
                break;
            case 3:
                state = "expired_part";
                break;
            case 4:
            case 5:
                state = "verify_part";
                break;
            default:
                state = "default";
                break;
        }
        // The parts are always joined with underscores. A null prefix or action becomes the text
        // null, as in "null_default_show".
        return prefix + "_" + state + "_" + action;
    }
}
