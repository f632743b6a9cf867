/*
 * Serializable holder for share data: the link, the text sent with it, and a limit flag kept as a
 * string. LIMIT_FLAG_YES holds the flag value that marks sharing as limited, and the class stores
 * all values as given without checking them.
 */
package com.brilaria.fastxtrend.module.share.entity;

import java.io.Serializable;

public class ShareContent implements Serializable {

    public static final String LIMIT_FLAG_YES = "1";

    String shareUrl;  // 分享链接
    String shareDesc; // 分享信息
    String isLimit;   // 是否限制分享

    public String getIsLimit() {
        return isLimit;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

}
