/*
 * A seek bar that moves a separately supplied label over its thumb on every draw and sets the
 * label text to the progress plus "%". The label's layout params are cast to RelativeLayout
 * params, so the label must sit in a RelativeLayout. setProgress and updateLabelPosition both call
 * onSizeChanged with the current size.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.trade211.R;

public class AboutYouSeekBar extends AppCompatSeekBar {

    private TextView progressLabel;

    public AboutYouSeekBar(@NonNull Context context) {
        super(context);
        setProgress(0);
        updateLabelPosition();
    }

    public AboutYouSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setProgress(0);
        updateLabelPosition();
    }

    public AboutYouSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setProgress(0);
        updateLabelPosition();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (null != progressLabel) {
            int txtW = progressLabel.getMeasuredWidth();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressLabel.getLayoutParams();
            // Example: padding 20 on each side, width 420, max 100, progress 50 and a label 40
            // wide give 20 - 20 + 0.5 * 380 = 190. Float.valueOf keeps the progress/max division
            // from truncating to zero.
            int left = (int) (getPaddingLeft() - txtW / 2 + Float.valueOf(getProgress()) / getMax() * (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()));

            ListUtils.getScreenWidth(getContext());
            getContext().getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
            // At exactly 100 the label moves a further half width left (190 becomes 170 in the
            // example); below 100 it moves half width minus 1dp.
            if (getProgress() == 100) {
                left -= txtW / 2;
            }else {
                left -= (txtW / 2) - getContext().getResources().getDimensionPixelOffset(R.dimen.margin_1dp);
            }

            // Below 10 the label moves back right by half its width minus 6 pixels.
            if (getProgress() < 10) {
                left = left + txtW / 2 - 6;
            }
            lp.leftMargin = left;
            progressLabel.setLayoutParams(lp);
            if (getProgress() == 0) {
                progressLabel.setBackgroundResource(R.drawable.bg_ay_progress);
            }else {
                progressLabel.setBackgroundResource(R.drawable.bg_ay_progress);
            }
            progressLabel.setText(getProgress() + "%");

        }
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Passes the current size with zero old dimensions after every progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void updateLabelPosition(){
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    /**
     * Must be called before drawing for the label to follow the thumb; until then onDraw leaves
     * the label alone.
     */
    public void setTextView(TextView tv) {
        progressLabel = tv;
    }
}
