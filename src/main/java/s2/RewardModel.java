/*
 * Serializable bean holding one reward value as a String. It is null until set and is never
 * checked.
 */
package s2;

import java.io.Serializable;

public class RewardModel implements Serializable {
    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
