/*
 * Serializable holder that pairs one ChanceSummaryModel with a list of TaskRewardModel entries,
 * read and written through plain accessors with no checks.
 */
package s2;

import java.io.Serializable;
import java.util.List;

public class ChanceModel implements Serializable {

    /**
     * These are Strings, so compare them with equals rather than ==.
     */
    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    private ChanceSummaryModel otherChanceModel;
    private List<TaskRewardModel> toDayChanceListModels;

    public ChanceSummaryModel getOtherChanceModel() {
        return otherChanceModel;
    }

    public List<TaskRewardModel> getToDayChanceListModels() {
        return toDayChanceListModels;
    }

    public void setOtherChanceModel(ChanceSummaryModel otherChanceModel) {
        this.otherChanceModel = otherChanceModel;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter. Null is accepted.
     */
    public void setToDayChanceListModels(List<TaskRewardModel> toDayChanceListModels) {
        this.toDayChanceListModels = toDayChanceListModels;
    }
}
