/*
 * Serializable search-history entry whose setters return this, so an item can be built in one
 * chained expression.
 */
package app.model;

import java.io.Serializable;

/**
 * 主页-输入搜索历史记录实体类
 */
public class HistoryItem implements Serializable {
    /**
     * 自选
     */
    public static final int TYPE_ONE = 1;

    /**
     * 交易品种
     */
    public static final int TYPE_TWO = 2;

    /**
     * Defaults to 0, which matches neither TYPE_ONE nor TYPE_TWO until setType is called.
     */
    private int type;

    private String historyId;

    /**
     * Null until setUsefulType is called. The class defines no equals, so any duplicate check must
     * compare this field itself.
     */
    private String usefulType;

    public String getHistoryId() {
        return historyId;
    }

    public int getType() {
        return type;
    }

    /**
     * 获取用于判断重复的类型
     */
    public String getUsefulType() {
        return usefulType;
    }

    public HistoryItem setHistoryId(String historyId) {
        this.historyId = historyId;
        return this;
    }

    public HistoryItem setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * 设置用于判断重复的类型
     */
    public HistoryItem setUsefulType(String usefulType) {
        this.usefulType = usefulType;
        return this;
    }


}
