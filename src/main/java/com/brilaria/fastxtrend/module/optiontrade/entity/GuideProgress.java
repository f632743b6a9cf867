/*
 * Records a guide type and the step reached within it, both as plain ints.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class GuideProgress implements Serializable {
    public static final int GUIDE_TYPE_1 = 1;
    public static final int GUIDE_TYPE_2 = 2;
    /**
     * Both fields default to 0, and 0 matches neither GUIDE_TYPE constant, so an unset guideType
     * reads as neither 1 nor 2.
     */
    private int currentStep;
    private int guideType;

    public int getCurrentStep() {
        return currentStep;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }
}
