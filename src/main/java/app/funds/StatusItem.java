/*
 * Models one step in a status list with an integer state, a title and a time string, optionally
 * linked to a card verification record or a source detail object.
 */
package app.funds;

public class StatusItem {

    /**
     * The four state values 0 to 3 are plain ints; setState accepts any int without checking it
     * against them.
     */
    public static final int STATE_3 = 3;

    public static final int STATE_2 = 2;

    public static final int STATE_0 = 0;

    public static final int STATE_1 = 1;

    /**
     * 状态
     */
    private int state;

    /**
     * 标题
     */
    private String title;

    /**
     * 时间
     */
    private String time;

    /**
     * Both linked objects stay null until their setters run, since the constructor fills only
     * state, title and time.
     */
    private CardVerifyInfo poiObj;
    private FundsSource.SourceDetail sofObj;


    public StatusItem(int state, String title, String time) {
        this.state = state;
        this.title = title;
        this.time = time;
    }

    public CardVerifyInfo getPoiObj() {
        return poiObj;
    }

    public FundsSource.SourceDetail getSofObj() {
        return sofObj;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setPoiObj(CardVerifyInfo poiObj) {
        this.poiObj = poiObj;
    }

    public void setSofObj(FundsSource.SourceDetail sofObj) {
        this.sofObj = sofObj;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
