/*
 * Builds codeLength single-digit EditTexts as children, and keeps the layout's own fields as the
 * settings every rebuild reapplies. Each setter stores its value and pushes it to the existing
 * boxes, while setCodeLength throws the boxes away and builds new ones. Focus moves forward from
 * each box's TextWatcher and back from its key listener. getCode reads the children in order, so
 * the child index is the digit's position. The listener is told after each text change, including
 * those made by backspace on an empty box.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;

/**
 * A row of one-digit boxes for a verification code. Typing moves on to the next box, delete on an
 * empty box goes back and clears the one before; every change is reported to the listener.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnTextChangedListener {
        void onTextChanged(VerificationCodeView view);
    }

    /**
     * The number of boxes. isInputComplete compares the length of the joined text against it.
     */
    private int codeLength = 4;
    private int editWidth;
    /**
     * In sp, applied with COMPLEX_UNIT_SP, so it scales with the user's font size.
     */
    private float editTextSize = 18;
    private int editTextColor = Color.WHITE;
    /**
     * Background resource id. 0 makes build keep the EditText's default background.
     */
    private int editBackground;
    private int imeOptions;
    private OnTextChangedListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Boxes are square, editWidth by editWidth, 48dp by default.
        editWidth = DensityUtils.dpToPx(context, 48);
        build();
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < codeLength; i++) {
            final int index = i;
            EditText et = new EditText(getContext());
            LayoutParams lp = new LayoutParams(editWidth, editWidth);
            if (i > 0) {
                // An 8dp gap goes before every box but the first, so the row has no leading
                // margin.
                lp.leftMargin = DensityUtils.dpToPx(getContext(), 8);
            }
            et.setLayoutParams(lp);
            et.setGravity(Gravity.CENTER);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) keeps each box to one character, so more typing into a filled box is
            // rejected rather than spilling into the next box.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
            et.setTextColor(editTextColor);
            et.setImeOptions(imeOptions);
            if (editBackground != 0) {
                et.setBackgroundResource(editBackground);
            }
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text moves focus to the next box, and the last box keeps
                    // focus. index is captured per box, so the chain follows child order.
                    if (s.length() > 0 && index < codeLength - 1) {
                        getEditText(index + 1).requestFocus();
                    }
                    if (listener != null) {
                        listener.onTextChanged(VerificationCodeView.this);
                    }
                }
            });
            et.setOnKeyListener((v, keyCode, event) -> {
                // Acts only on a delete in an empty box. In a filled box the key falls through and
                // the EditText deletes its own digit. For example, with 1,2,_ and focus on the
                // third box, delete clears the 2 and focuses the second box.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && et.getText().length() == 0 && index > 0) {
                    EditText prev = getEditText(index - 1);
                    // Clearing prev fires its watcher: the text is now empty, so focus does not
                    // jump forward, and the listener is told.
                    prev.setText("");
                    prev.requestFocus();
                    return true;
                }
                return false;
            });
            addView(et);
        }
    }

    public EditText getEditText(int position) {
        // Assumes every child is one of the EditTexts made by build.
        return (EditText) getChildAt(position);
    }

    public String getCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            // Empty boxes add nothing, so 1,_,3,_ gives "13" rather than a string with gaps.
            sb.append(getEditText(i).getText());
        }
        return sb.toString();
    }

    public boolean isInputComplete() {
        // True only when every box holds a digit, since no box can hold more than one character.
        return getCode().length() == codeLength;
    }

    public void clearCode() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getEditText(i).setText("");
        }
        // A codeLength of 0 leaves no children, hence this check before focusing the first box.
        if (getChildCount() > 0) {
            getEditText(0).requestFocus();
        }
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
        // Rebuilding drops the old boxes and any digits typed in them. The stored width, size,
        // colour, background and IME options are reapplied to the new boxes.
        build();
    }

    public void setEditWidth(int width) {
        editWidth = width;
        for (int i = 0; i < getChildCount(); i++) {
            // The existing LayoutParams are reused, so the 8dp left margin is kept.
            LayoutParams lp = (LayoutParams) getEditText(i).getLayoutParams();
            lp.width = width;
            lp.height = width;
            getEditText(i).setLayoutParams(lp);
        }
    }

    public void setEditTextSize(float size) {
        editTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            getEditText(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setEditTextColor(int color) {
        editTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            getEditText(i).setTextColor(color);
        }
    }

    public void setEditBackground(int resId) {
        editBackground = resId;
        for (int i = 0; i < getChildCount(); i++) {
            getEditText(i).setBackgroundResource(resId);
        }
    }

    public void setImeOptions(int options) {
        imeOptions = options;
        for (int i = 0; i < getChildCount(); i++) {
            getEditText(i).setImeOptions(options);
        }
    }

    public void setTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }
}
