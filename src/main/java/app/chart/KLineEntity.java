package app.chart;

import java.io.Serializable;

import config.CycleConfig;

/**
 * One candle of the K-line chart (open/high/low/close over one cycle starting at time), or one
 * point of an indicator line (value). close2 keeps the close as the server wrote it, so the chart
 * can count its decimals.
 */
public class KLineEntity implements Serializable {
    public String close2;
    private long id;
    private long time;
    private long closeTime;
    private double open;
    private double high;
    private double low;
    private double close;
    private double volume;
    private double value;
    private boolean replace;
    private String cycle;

    public KLineEntity() {
    }

    public KLineEntity(long time, double open, double high, double low, double close) {
        this.time = time;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** Start of the candle's cycle, in milliseconds. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTimestamp() {
        return time;
    }

    /** End of the candle's cycle: the server's value, else start plus the cycle's length. */
    public long getCloseTime() {
        if (closeTime != 0) {
            return closeTime;
        }
        Long d = cycle == null ? null : CycleConfig.CYCLE_DURATIONS.get(cycle);
        return d == null ? time : time + d;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getVolume() {
        return volume;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /** The close as text: as the server wrote it when known. */
    public String getDisplayValue() {
        return close2 != null ? close2 : String.valueOf(close);
    }

    /** True when this candle updates the last one drawn instead of starting a new one. */
    public boolean isReplace() {
        return replace;
    }

    public void setReplace(boolean replace) {
        this.replace = replace;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }
}
