package lottery;

/** How many lucky-draw chances the user has ("0" or empty: none). */
public class LotteryNumModel {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
