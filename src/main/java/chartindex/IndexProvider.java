package chartindex;

import android.content.Context;

import com.brilaria.fastxtrend.kchart.util.ChildFragmentController;
import com.brilaria.fastxtrend.kchart.util.KLineDataUtil;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle.KLineView;

import java.util.ArrayList;
import java.util.List;

import app.chart.ChartOption;

/**
 * The chart's top indices: the list the index picker shows, and the lines of the chosen one drawn
 * over the candles.
 */
public class IndexProvider {
    public static final int INDEX_MA = 1;
    /** No top index (the chart's initial state). */
    public static final int INDEX_NONE = -100;

    public static List<ChartOption> getIndexList() {
        List<ChartOption> list = new ArrayList<>();
        list.add(new ChartOption("MA", INDEX_MA));
        return list;
    }

    /**
     * Recomputes the chosen index from the view's candles; any other value clears the lines.
     * Cycles "2", "min5" and "10" use the minute periods, the others the second periods.
     */
    public static void updateIndex(Context context, KLineView klineView, int index) {
        if (klineView == null) {
            return;
        }
        if (index == INDEX_MA && klineView.getkCandleObjList() != null) {
            String cycle = klineView.getCycle();
            boolean secondCycle = !("2".equals(cycle) || "min5".equals(cycle) || "10".equals(cycle));
            klineView.setMainNormal(index);
            klineView.setMainLineData(KLineDataUtil.calculateMainLine(klineView.getkCandleObjList(),
                    ChildFragmentController.getMainLineParams(context, secondCycle)));
        } else {
            klineView.setMainNormal(INDEX_NONE);
            klineView.setMainLineData(null);
        }
    }
}
