/*
 * Serializable bean that pairs a list of TaskModel entries with a day total and a reward total,
 * both kept as Strings.
 */
package s2;

import java.io.Serializable;
import java.util.List;

/**
 * 连续抽奖
 */
public class LuckyDrawModel implements Serializable {
    /**
     * Stores the caller's list reference. Its implementation and its TaskModel elements must be
     * serializable for this object to serialize.
     */
    private List<TaskModel> continuousLuckyDrawListModelList;
    /**
     * Both totals are text, so parse them before any arithmetic and handle null.
     */
    private String totalDay;
    private String totalReward;

    public List<TaskModel> getContinuousLuckyDrawListModelList() {
        return continuousLuckyDrawListModelList;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public void setContinuousLuckyDrawListModelList(List<TaskModel> continuousLuckyDrawListModelList) {
        this.continuousLuckyDrawListModelList = continuousLuckyDrawListModelList;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }
}
