/*
 * Serializable holder for an entrance response: a list of activity entries, a loss-compensation
 * status and a check-in status, each with a plain getter and setter.
 * LossBackViewModel.requestEntrance may remove one entry from activityListModels while handling
 * it, so that list must be mutable.
 */
package com.brilaria.fastxtrend.module.lossback.entity;

import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInStatusObj;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;

import java.io.Serializable;
import java.util.List;

public class LossBackHome implements Serializable {


    private List<ActivityEntry> activityListModels;
    private LossCompensateStatus lossCompensateStatusModel;
    private UserCheckInStatusObj signStatus;

    public List<ActivityEntry> getActivityListModels() {
        return activityListModels;
    }

    public LossCompensateStatus getLossCompensateStatusModel() {
        return lossCompensateStatusModel;
    }

    public UserCheckInStatusObj getSignStatus() {
        return signStatus;
    }

    public void setActivityListModels(List<ActivityEntry> activityListModels) {
        this.activityListModels = activityListModels;
    }

    public void setLossCompensateStatusModel(LossCompensateStatus lossCompensateStatusModel) {
        this.lossCompensateStatusModel = lossCompensateStatusModel;
    }

    public void setSignStatus(UserCheckInStatusObj signStatus) {
        this.signStatus = signStatus;
    }
}
