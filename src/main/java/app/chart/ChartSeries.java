/*
 * Describes one chart series: a generic list of data points plus a title, two colours, a display
 * flag and scale and value numbers, all mutable through setters. Colours start as light grey and
 * the series starts visible; the data list can be supplied whole or built up item by item.
 */
package app.chart;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ChartSeries<T> {
    /**
     * Creates the list on first use, so a series with no list still accepts items; a list given
     * from outside is appended to directly and so is shared with its owner.
     */
    public void addItem(T item){
        if (lineData==null)lineData = new ArrayList<>();
        lineData.add(item);
    }
    public ChartSeries(){
        lineColor = Color.LTGRAY;
        secondaryColor=Color.LTGRAY;
        display = true;
    }

    public ChartSeries(List<T> lineData, String title, int lineColor) {
        // Runs the default constructor first so the secondary colour and display flag get their
        // defaults, then overwrites only the line colour.
        this();
        this.lineData = lineData;
        this.title = title;
        this.lineColor = lineColor;
    }


    public int getLineColor() {
        return lineColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public List<T> getLineData() {
        return lineData;
    }

    public double getLineValue() {
        return lineValue;
    }

    public int getScale() {
        return scale;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    private int lineColor,secondaryColor;
    private List<T> lineData;
    private double lineValue;
    private int scale;
    private String title;
    private double value;
    private boolean display;

    public void setLineData(List<T> lineData) {
        this.lineData = lineData;
    }

    public void setLineValue(double lineValue) {
        this.lineValue = lineValue;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
