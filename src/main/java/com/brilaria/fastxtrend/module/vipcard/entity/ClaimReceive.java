/*
 * Pairs a total claim amount with a list of ClaimItem entries, each naming an activity and its own
 * claim amount. Every value is a String, and every setter returns this. ClaimItem is static and
 * final, so it can be built alone and cannot be subclassed. The class does not sum the item
 * amounts into claimAmount; the two are set independently.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;
import java.util.List;

public class ClaimReceive implements Serializable {
    private String claimAmount;
    private List<ClaimItem> receiveListModels;

    public String getClaimAmount() {
        return claimAmount;
    }

    public List<ClaimItem> getReceiveListModels() {
        return receiveListModels;
    }

    public ClaimReceive setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
        return this;
    }

    public ClaimReceive setReceiveListModels(List<ClaimItem> receiveListModels) {
        this.receiveListModels = receiveListModels;
        return this;
    }

    public static final class ClaimItem implements Serializable {
        private String activityName;
        private String claimAmount;

        public String getActivityName() {
            return activityName;
        }

        public String getClaimAmount() {
            return claimAmount;
        }

        public ClaimItem setActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public ClaimItem setClaimAmount(String claimAmount) {
            this.claimAmount = claimAmount;
            return this;
        }
    }
}
