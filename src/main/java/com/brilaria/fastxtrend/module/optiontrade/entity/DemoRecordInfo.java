/*
 * Carries demo-fund trading totals and a list of individual demo records, each with an amount, a
 * creation time and a status text. Monetary values are kept as preformatted strings, while count
 * and otherCount are ints that read 0 when absent. DemoRecord is a non-static inner class, so each
 * record is created through an enclosing DemoRecordInfo instance.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class DemoRecordInfo implements Serializable {
//    "1000000.00",  体验金table
//        "2",   总次数
//        "600000.00",  已赚
//        "0"  已亏
    private int count;
    private String symbol;
    private String amount;
    private String otherAmount;
    private int otherCount;
    /**
     * Null until set. The getter returns this same list, so a caller that edits it changes this
     * object's records.
     */
    private List<DemoRecord> demoRecordModels;

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public List<DemoRecord> getDemoRecordModels() {
        return demoRecordModels;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public String getSymbol() {
        return symbol;
    }

    public DemoRecordInfo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Every setter here returns this, so the totals and the list can be filled in one chain.
     */
    public DemoRecordInfo setCount(int count) {
        this.count = count;
        return this;
    }

    public DemoRecordInfo setDemoRecordModels(List<DemoRecord> demoRecordModels) {
        this.demoRecordModels = demoRecordModels;
        return this;
    }

    public DemoRecordInfo setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

    public DemoRecordInfo setOtherCount(int otherCount) {
        this.otherCount = otherCount;
        return this;
    }

    public DemoRecordInfo setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    /**
     * A single demo record; its setters also return this for chaining.
     */
    public class DemoRecord implements Serializable{
    //        "1000000.00", 体验金记录
//            "已赚"
        private String amount;
        private String createTime;
        private String statusDesc;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public DemoRecord setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public DemoRecord setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public DemoRecord setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
            return this;
        }
    }
}
