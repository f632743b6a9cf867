/*
 * Builds a read-only card-form row that shows a label, a value text, an optional tag, an error
 * icon, a divider and a detail arrow. The constructor reads the title, colours and tag from XML
 * before initViews inflates the layout and applies them. Error methods replace the label with a
 * message and colour the label and divider. resetError undoes this, and a watcher on the value
 * text calls it when non-blank text is set. Taps reach callers through setClickCallback as an
 * empty Message.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import res.AttrRes;
import listener.ViewClickListener;

public class CashOutAddCardTextView extends LinearLayout {
    TextView label;
    TextView content;
    ImageView errorIcon;
    View divider;
    TextView tag;
    ImageView arrow;

    private int normalTextColor = Color.parseColor("#6D778B");
    private int errorColor = Color.parseColor("#FF445A");
    private int normalLineColor = Color.parseColor("#33426C");
    private String title;
    private String tagText;

    public CashOutAddCardTextView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        // Inflating with this as the root makes the layout's children direct children of this row.
        View v = View.inflate(context, R.layout.view_cashout_addcard_text, this);
        label = v.findViewById(R.id.text_input_lable);
        content = v.findViewById(R.id.edit_input);
        errorIcon = v.findViewById(R.id.img_input_error);
        divider = v.findViewById(R.id.view_spilt);
        tag = v.findViewById(R.id.tv_input_tag);
        arrow = v.findViewById(R.id.iv_to_details);

        label.setTextColor(normalTextColor);
        label.setText(title);
        divider.setBackgroundColor(normalLineColor);
        if (StringUtils.isNotEmpty(tagText)) {
            tag.setVisibility(VISIBLE);
            tag.setText(tagText);
        } else {
            tag.setVisibility(GONE);
        }

        // The watcher sits on the displayed value, so a non-blank setEditInput clears any error
        // shown.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    resetError();
                }
            }
        });
    }

    public void disableInput() {
        content.setEnabled(false);
        content.setFocusable(false);
    }

    public CashOutAddCardTextView setBottomLineVisible(boolean show) {
        if (show) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(INVISIBLE);
        }
        return this;
    }

    public void showError(int errorId) {
        // errorId is resolved as a string resource, and the message stays in the label until
        // resetError.
        label.setText(errorId);
        label.setTextColor(errorColor);
        errorIcon.setVisibility(VISIBLE);
        divider.setBackgroundColor(errorColor);
    }

    public void showErrorNoIcon(String msg) {
        label.setText(msg);
        label.setTextColor(errorColor);
        divider.setBackgroundColor(errorColor);
    }

    /**
     * Puts back the last title from XML or setTitle. This row has no tips view to hide.
     */
    public void resetError() {
        label.setText(title);
        label.setTextColor(normalTextColor);
        errorIcon.setVisibility(GONE);
        divider.setBackgroundColor(normalLineColor);
    }

    public void setTitle(String title) {
        this.title = title;
        label.setText(title);
    }

    public CashOutAddCardTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the same styleable and indices as CashOutAddCardInputView but skips index 3, the
     * enabled flag. All reads must come before recycle and before initViews applies the values.
     */
    public CashOutAddCardTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, AttrRes.TextViewStyleables.CashOutAddCardInputView, defStyleAttr, 0);
        title = ta.getString(0);
        normalTextColor = ta.getColor(1, Color.parseColor("#6D778B"));
        errorColor = ta.getColor(2, Color.parseColor("#FF445A"));
        tagText = ta.getString(4);
        ta.recycle();

        initViews(context);
    }

    public String getInputText() {
        return content.getText().toString().trim();
    }

    /**
     * Each click passes a new empty Message to the callback. It replaces any click listener set
     * earlier on this row.
     */
    public void setClickCallback(android.os.Handler.Callback callback) {
        this.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                Message msg = new Message();
                callback.handleMessage(msg);
            }
        });
    }

    /**
     * INVISIBLE keeps the arrow's space, so the content does not shift when the arrow is hidden.
     */
    public void setArrowGone() {
        this.arrow.setVisibility(INVISIBLE);
    }

    public void setArrowVisible() {
        this.arrow.setVisibility(VISIBLE);
    }

    /**
     * Null or empty text shows nothing and leaves any error in place, because the watcher ignores
     * blank text.
     */
    public void setEditInput(String s) {
        this.content.setText(s);
    }
}
