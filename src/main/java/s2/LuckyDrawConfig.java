/*
 * Serializable bean of fourteen fields. Balances, counts, credit and tip texts are kept as
 * Strings, the start and end times as longs, and the prizes as a list of IconTextModel. Every
 * accessor reads or writes its field directly with no checks, so unset strings stay null and unset
 * times stay 0.
 */
package s2;

import java.io.Serializable;
import java.util.List;

public class LuckyDrawConfig implements Serializable {
    /**
     * These amounts are Strings, so callers must parse them and handle null or non-numeric text
     * before doing any arithmetic.
     */
    private String allModeBalance;
    private String balance;
    private String continuousBubbleTipText;
    private String continuousRed;
    private String count;
    /**
     * Plain long values with no check that startTime comes before endTime. Both default to 0.
     */
    private long endTime;
    private String maxCredit;
    private String moreBubbleTipText;
    private String moreChanceRed;
    /**
     * Because the class is Serializable, both the list implementation and its IconTextModel
     * elements must be serializable, or writing this object fails.
     */
    private List<IconTextModel> prizeListModels;
    private String ruleUrl;
    private long startTime;
    private String symbol;
    private String unRed;

    /**
     * These are Strings, so any check of a field against them must use equals, not ==.
     */
    public static final String VALUE_1 = "1";
    public static final String VALUE_0 = "0";

    /**
     * setSymbol and setUnRed sit ahead of the getters but work like every other setter here: a
     * direct field assignment.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUnRed(String unRed) {
        this.unRed = unRed;
    }

    public String getAllModeBalance() {
        return allModeBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getContinuousBubbleTipText() {
        return continuousBubbleTipText;
    }

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getCount() {
        return count;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMaxCredit() {
        return maxCredit;
    }

    public String getMoreBubbleTipText() {
        return moreBubbleTipText;
    }

    public String getMoreChanceRed() {
        return moreChanceRed;
    }

    public List<IconTextModel> getPrizeListModels() {
        return prizeListModels;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUnRed() {
        return unRed;
    }

    public void setAllModeBalance(String allModeBalance) {
        this.allModeBalance = allModeBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setContinuousBubbleTipText(String continuousBubbleTipText) {
        this.continuousBubbleTipText = continuousBubbleTipText;
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxCredit(String maxCredit) {
        this.maxCredit = maxCredit;
    }

    public void setMoreBubbleTipText(String moreBubbleTipText) {
        this.moreBubbleTipText = moreBubbleTipText;
    }

    public void setMoreChanceRed(String moreChanceRed) {
        this.moreChanceRed = moreChanceRed;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are visible through
     * getPrizeListModels.
     */
    public void setPrizeListModels(List<IconTextModel> prizeListModels) {
        this.prizeListModels = prizeListModels;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    /**
     * No ordering check against endTime is made here.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
