package chartindex;

import java.util.ArrayList;
import java.util.List;

import app.chart.ChartOption;

/**
 * The chart indicators the trade screen offers in its index list. The type is handed back to
 * the chart (OptionTradeChartFragment.setTopIndex) when the user picks one; the K-line view
 * draws moving averages (KLineDataUtil.calculateMainLine).
 */
public final class IndexProvider {
    public static final int INDEX_MA = 1;

    private IndexProvider() {
    }

    public static List<ChartOption> getIndexList() {
        List<ChartOption> list = new ArrayList<>();
        list.add(new ChartOption("MA", INDEX_MA));
        return list;
    }
}
