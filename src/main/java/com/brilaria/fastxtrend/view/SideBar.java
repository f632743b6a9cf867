/*
 * Draws a list of strings in equal-height rows down the view and maps the y position of a touch to
 * a row. The row index selectPos drives both the highlight colour and the change callback, so a
 * letter is reported only when the finger enters a new row. setLetter resets the selection.
 * setSelectPos lets the list side move the highlight without calling the listener.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index of letters beside a list: touching or dragging over it picks the letter under
 * the finger (highlighted) and reports it; lifting the finger reports the release.
 */
public class SideBar extends View {

    public interface OnCurrentLetterListener {
        void onLetterChanged(String letter);

        void onLetterReleased();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private int selectPos = -1;
    private OnCurrentLetterListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtils.dpToPx(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetter(List<String> letters) {
        // A null list is stored as an empty one, so onDraw and onTouchEvent can bail out with
        // isEmpty.
        this.letters = letters == null ? new ArrayList<>() : letters;
        selectPos = -1;
        invalidate();
    }

    public List<String> getLetters() {
        return letters;
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        invalidate();
    }

    public void setOnCurrentLetterListener(OnCurrentLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets an equal slice of the height: 26 letters on a 520px view give 20px
        // rows.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == selectPos ? Color.parseColor("#3D7BFF") : Color.parseColor("#8A93B0"));
            // Adding a third of the text size to the row's middle lowers the baseline so the glyph
            // sits near the row's vertical centre.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // With no letters, returning false lets the touch go to the views behind.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) {
                listener.onLetterReleased();
            }
            // selectPos is not reset on release, so the highlight stays, and touching the same row
            // again reports nothing new.
            return true;
        }
        // y=250 on a 520px view with 26 letters gives 250/520*26 = 12.5, truncated to row 12. The
        // clamp keeps a drag above or below the view on the first or last letter.
        int pos = (int) (event.getY() / getHeight() * letters.size());
        pos = Math.max(0, Math.min(pos, letters.size() - 1));
        if (pos != selectPos) {
            selectPos = pos;
            invalidate();
            if (listener != null) {
                listener.onLetterChanged(letters.get(pos));
            }
        }
        return true;
    }
}
