/*
 * Callback asking the implementer to refresh and to bind a KLineEntity.
 */
package app.listener;

import app.chart.KLineEntity;

public interface ChartCallback {

    public void refresh();
    public void bindSeries(KLineEntity obj);
}
