package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

/**
 * Answer of /user/tip/show: the popup type and, for the new-user guide, its guide info.
 */
public class TipShowInfo implements Serializable {

    private int popupType;
    private GuideInfo2 guideInfo;

    public int getPopupType() {
        return popupType;
    }

    public GuideInfo2 getGuideInfo() {
        return guideInfo;
    }
}
