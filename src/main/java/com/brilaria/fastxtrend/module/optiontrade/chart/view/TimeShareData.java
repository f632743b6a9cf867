package com.brilaria.fastxtrend.module.optiontrade.chart.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.chart.KLineEntity;

/**
 * The points of the time-share (price line) chart. Live quotes add a point or replace the last one;
 * the chart redraws unless it is drawing the line at that moment.
 */
public class TimeShareData {
    private final List<KLineEntity> list = new ArrayList<>();
    private final View chart;
    boolean drawing;

    public TimeShareData(View chart) {
        this.chart = chart;
    }

    public List<KLineEntity> getList() {
        return list;
    }

    public boolean isDrawing() {
        return drawing;
    }

    public void onLastPointChanged() {
        chart.postInvalidate();
    }

    public void onPointAdded() {
        chart.postInvalidate();
    }
}
