/*
 * Runs a countdown that is shown in a TextView. Each tick makes the view unclickable, shows the
 * subclass's formatTick output for the remaining whole seconds parsed as HTML, and applies the
 * tick colour. On finish the view becomes clickable again, the finish text and colour are set when
 * given, and the optional listener is notified. The setters return this so they can be chained
 * before start(). Colours are resource ids resolved through ContextCompat.getColor, and 0 means
 * leave the colour unchanged.
 */
package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * textView倒计时器，倒计时到 正常文本->倒计时文本->正常文本 这样转变
 */
public abstract class TextCountDownTimer extends CountDownTimer {

    /**
     * Helper constants
     */
    public static final long SECOND_MILLIS = 1000;
    public static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;

    private Activity activity;
    private TextView textView;
    //倒计时结束后显示的文字
    private String finishText;
    //倒计时结束后的文字颜色
    private int finishColor;
    //倒计时时显示的文字颜色
    private int tickColor;

    /**
     * The last value received in onTick. It is 0 before the first tick and is not reset when the
     * countdown finishes.
     */
    private long millisRemaining;
    // 计时完成后标识
    public boolean finished = false;

    public interface CountDownListener {
        /**
         * 剩余倒计时大于0的回调
         * @param millisUntilFinished 剩余倒计时
         */
        void onTick(long millisUntilFinished);

        /**
         * 倒计时结束的回调
         */
        void onFinish();
    }

    private CountDownListener callback;

    public TextCountDownTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
    }

    /**
     * 设置计时结束后的文本颜色
     */
    public TextCountDownTimer setFinishColor(int color) {
        finishColor = color;
        return this;
    }

    /**
     * 设置计时结束后的文本
     */
    public TextCountDownTimer setFinishText(String text) {
        finishText = text;
        return this;
    }

    /**
     * 格式化倒计时数字
     * @return 格式化后的字符串
     */
    abstract public String formatTick(int seconds);

    /**
     * 设置倒计时中的文本颜色
     */
    public TextCountDownTimer setTickColor(int color) {
        tickColor = color;
        return this;
    }

    @Override
    public void onFinish() {
        finished = true;
        // finishColor is a resource id, so it is resolved before setTextColor. Nothing changes
        // when it is 0 or when activity is null.
        if (activity != null && finishColor != 0) {
            textView.setTextColor(ContextCompat.getColor(activity, finishColor));
        }
        // 可点击
        textView.setClickable(true);
        // When finishText is null or empty, the last tick text stays on screen.
        if (StringUtils.isNotEmpty(finishText)) {
            textView.setText(StringUtils.nullToEmpty(finishText));
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时中不可点击
        if (textView.isClickable()) {
            textView.setClickable(false);
        }

        // Cleared on every tick, so a restarted timer reports as running again.
        finished = false;
        millisRemaining = millisUntilFinished;
        // The quotient keeps the dividend's scale of 0 and rounds up, so 4001 ms shows as 5
        // seconds and exactly 4000 ms as 4.
        BigDecimal second = new BigDecimal(millisUntilFinished).divide(new BigDecimal(SECOND_MILLIS), RoundingMode.UP);
        String countDownText = StringUtils.nullToEmpty(formatTick(second.intValue()));
        if (tickColor != 0 && activity != null) {
            textView.setTextColor(ContextCompat.getColor(activity, tickColor));
        }
        // The formatted text is parsed as HTML, so formatTick may return markup such as font tags.
        textView.setText(Html.fromHtml(countDownText));
        if (callback != null) {
            callback.onTick(millisUntilFinished);
        }
    }

    public long getMillisRemaining() {
        return millisRemaining;
    }

    public TextCountDownTimer setCallback(CountDownListener back) {
        this.callback = back;
        return this;
    }

}
