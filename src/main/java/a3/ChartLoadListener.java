package a3;

/** Chart gestures and state changes a chart fragment may react to; each does nothing unless overridden. */
public interface ChartLoadListener {
    default void onKChartLongPress() {
    }

    default void onKChartScaled(int scale) {
    }

    default void onChartTypeChanged(int type) {
    }

    default void onChartReset() {
    }
}
