package com.brilaria.fastxtrend.kchart.chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import app.chart.KLineEntity;

/**
 * The chart's latest price: a queue of live candles waiting to enter the chart. Each one is taken
 * in turn and its close is animated from the chart's last close; at the end it replaces the last
 * candle (isReplace) or is appended as a new one, and the next waiting candle follows.
 */
public class LatesView {

    /** The chart the waiting candles go into. */
    public interface Host {
        List<KLineEntity> getCandleList();

        /** Called before a new candle is appended: a window showing the newest candle keeps doing so. */
        void prepareAddCandle();

        float getPriceY(double price);

        void postInvalidate();
    }

    private static final long DURATION_MS = 300;

    private final Host host;
    private final List<KLineEntity> list = new ArrayList<>();
    private KLineEntity current;
    private KLineEntity shown;
    private ValueAnimator animator;

    public LatesView(Host host) {
        this.host = host;
    }

    /** Candles waiting to enter the chart. */
    public List<KLineEntity> getList() {
        return list;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /** The candle being animated in, or null. */
    public KLineEntity getCurrent() {
        return current;
    }

    /** Y of the animated price, or -1 when nothing is animated. */
    public float getPointY() {
        return shown == null ? -1 : host.getPriceY(shown.getClose());
    }

    /** The animated candle as it stands now (its close moving toward the target). */
    public KLineEntity getShown() {
        return shown;
    }

    /** Takes the first waiting candle and animates it in; does nothing when none waits. */
    public void start() {
        if (isRunning() || list.isEmpty()) {
            return;
        }
        final KLineEntity target = list.remove(0);
        if (target == null) {
            start();
            return;
        }
        List<KLineEntity> candles = host.getCandleList();
        double from = candles == null || candles.isEmpty() ? target.getClose() : candles.get(candles.size() - 1).getClose();
        current = target;
        shown = copy(target);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        final double to = target.getClose();
        animator.addUpdateListener(a -> {
            double close = from + (to - from) * (float) a.getAnimatedValue();
            shown.setClose(close);
            shown.setHigh(Math.max(target.getHigh(), close));
            shown.setLow(Math.min(target.getLow(), close));
            host.postInvalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                commit(target);
                current = null;
                shown = null;
                host.postInvalidate();
                start();
            }
        });
        animator.start();
    }

    /** Stops the animation without committing its candle (the caller commits getCurrent()). */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void clear() {
        cancel();
        list.clear();
        current = null;
        shown = null;
    }

    private void commit(KLineEntity candle) {
        List<KLineEntity> candles = host.getCandleList();
        if (candles == null) {
            return;
        }
        if (candle.isReplace() && !candles.isEmpty()) {
            candles.set(candles.size() - 1, candle);
        } else {
            host.prepareAddCandle();
            candles.add(candle);
        }
    }

    private static KLineEntity copy(KLineEntity k) {
        KLineEntity c = new KLineEntity(k.getTime(), k.getOpen(), k.getHigh(), k.getLow(), k.getClose());
        c.close2 = k.close2;
        c.setCycle(k.getCycle());
        c.setReplace(k.isReplace());
        return c;
    }
}
