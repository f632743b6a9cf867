/*
 * Serializable bean holding an end time, a list of TaskRewardModel entries and a total amount kept
 * as text.
 */
package s2;

import java.io.Serializable;
import java.util.List;

public class ChanceSummaryModel implements Serializable {
    /**
     * Stays 0 when it is never set.
     */
    private long endTime;
    private List<TaskRewardModel> otherChanceListModels;
    /**
     * Kept as a String, so any arithmetic needs the caller to parse it and to handle null.
     */
    private String totalTradeAmt;

    public long getEndTime() {
        return endTime;
    }

    public List<TaskRewardModel> getOtherChanceListModels() {
        return otherChanceListModels;
    }

    public String getTotalTradeAmt() {
        return totalTradeAmt;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setOtherChanceListModels(List<TaskRewardModel> otherChanceListModels) {
        this.otherChanceListModels = otherChanceListModels;
    }

    public void setTotalTradeAmt(String totalTradeAmt) {
        this.totalTradeAmt = totalTradeAmt;
    }
}
