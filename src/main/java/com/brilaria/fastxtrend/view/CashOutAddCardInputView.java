/*
 * Builds a labelled text-entry row for a card form from a layout holding a label, an input, an
 * error icon, a tips view, a divider, a remark and a tag. The three-argument constructor reads the
 * title, tag, colours and enabled flag from XML, then initViews inflates the layout and applies
 * those values. The show* methods swap the label text for an error message and colour the label
 * and divider. resetError restores the title and normal colours, and a text watcher calls it once
 * non-blank text is entered. Click and focus events reach callers as an empty Message passed to a
 * Handler.Callback.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import res.AttrRes;

public class CashOutAddCardInputView extends LinearLayout {
    TextView label;
    TextView remark;
    TextView errorTips;
    EditText input;
    ImageView errorIcon;
    View divider;
    TextView tag;

    /**
     * These defaults apply when the XML leaves the colour attributes unset. normalLineColor has no
     * attribute, so the divider's normal colour stays fixed.
     */
    private int normalTextColor = Color.parseColor("#6D778B");
    private int errorColor = Color.parseColor("#FF445A");
    private int normalLineColor = Color.parseColor("#33426C");
    private boolean enabled = false;
    private boolean defaultEnabled = true;
    private String title;
    private String tagText;

    public CashOutAddCardInputView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, which is why the findViewById calls below can reach them.
        View v = View.inflate(context, R.layout.view_cashout_addcard_input, this);
        label = v.findViewById(R.id.text_input_lable);
        errorTips = v.findViewById(R.id.text_inputerror_tips);
        input = v.findViewById(R.id.edit_input);
        errorIcon = v.findViewById(R.id.img_input_error);
        divider = v.findViewById(R.id.view_spilt);
        remark = v.findViewById(R.id.text_remark);
        tag = v.findViewById(R.id.tv_input_tag);

        // The constructor has already read the attributes when this runs, so title, tagText and
        // normalTextColor hold their XML values. An unset title leaves the label empty.
        label.setTextColor(normalTextColor);
        label.setText(title);
        divider.setBackgroundColor(normalLineColor);
        if (StringUtils.isNotEmpty(tagText)) {
            tag.setVisibility(VISIBLE);
            tag.setText(tagText);
        } else {
            tag.setVisibility(GONE);
        }

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Only non-blank text clears an error. Typing "  " keeps the error shown, while
                // typing "4" restores the title and the normal colours.
                if (s.toString().trim().length() > 0) {
                    resetError();
                }
            }
        });
    }

    public void disableInput() {
        input.setEnabled(false);
        input.setFocusable(false);
    }

    /**
     * A row click and the input gaining focus both pass a fresh empty Message to
     * callback.handleMessage, so the callback cannot tell the two apart. A view holds one click
     * listener, so this replaces any listener set by enableFocusOnClick.
     */
    public void setOnActivateListener(final android.os.Handler.Callback callback) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a row click the input cannot take focus again until setEditable(true)
                // makes it focusable.
                input.setFocusable(false);

                Message msg = new Message();
                callback.handleMessage(msg);
            }
        });

        // set on focus change listener
        input.setOnFocusChangeListener((v, hasFocus) -> dispatchFocusChange(callback, v, hasFocus));
    }

    /**
     * INVISIBLE, unlike GONE, keeps the divider's space, so hiding the line does not shift the
     * rows. Returns this so calls can be chained.
     */
    public CashOutAddCardInputView setBottomLineVisible(boolean show) {
        if (show) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * setText(int) looks errorId up as a string resource. The message replaces the title in the
     * label until resetError puts the title back.
     */
    public void showError(int errorId) {
        label.setText(errorId);
        label.setTextColor(errorColor);
        errorIcon.setVisibility(VISIBLE);
        divider.setBackgroundColor(errorColor);
    }

    /**
     * Works like showError but takes literal text and leaves the icon's visibility unchanged.
     */
    public void showErrorNoIcon(String msg) {
        label.setText(msg);
        label.setTextColor(errorColor);
        divider.setBackgroundColor(errorColor);
    }

    /**
     * Also shows the tappable errorTips view whose listener setOnTextInputErrorTipsListener
     * installs.
     */
    public void showErrorWithTips(String msg) {
        label.setText(msg);
        label.setTextColor(errorColor);
        errorIcon.setVisibility(VISIBLE);
        divider.setBackgroundColor(errorColor);
        errorTips.setVisibility(VISIBLE);
    }

    /**
     * Undoes every show* variant. It also hides errorIcon even when setClearVisible showed it.
     */
    public void resetError() {
        label.setText(title);
        label.setTextColor(normalTextColor);
        errorIcon.setVisibility(GONE);
        divider.setBackgroundColor(normalLineColor);
        errorTips.setVisibility(GONE);
    }

    public void setRemark(String strRemark) {
        if (StringUtils.isEmpty(strRemark)) {
            remark.setVisibility(GONE);
        } else {
            remark.setText(strRemark);
            remark.setVisibility(VISIBLE);
        }
    }

    public void setEditHint(String hint, int color) {
        input.setHint(hint);
        input.setHintTextColor(color);
    }

    /**
     * setText fires the watcher, so a non-blank s also clears any error. The cursor moves to the
     * end only while the input holds focus: "1234" puts it at 4. A null or empty s leaves the
     * selection alone.
     */
    public void setEditInput(String s) {
        input.setText(s);
        if (input.hasFocus()) {
            if (!StringUtils.isEmpty(s)) {
                input.setSelection(s.length());
            }
        }
    }

    public void setInputTagText(String s) {
        // Tags set here pass through StringUtils.nullToEmpty. The XML tag attribute is shown as it
        // is.
        if (TextUtils.isEmpty(s)) {
            tag.setVisibility(GONE);
        } else {
            tag.setText(StringUtils.nullToEmpty(s));
            tag.setVisibility(VISIBLE);
        }
    }

    /**
     * Later resetError calls restore this title rather than the one from XML.
     */
    public void setTitle(String title) {
        this.title = title;
        label.setText(title);
    }

    public CashOutAddCardInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute indices are 0 title, 1 label colour, 2 error colour, 3 default enabled and 4
     * tag text. They must be read before initViews, which applies them.
     */
    public CashOutAddCardInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, AttrRes.TextViewStyleables.CashOutAddCardInputView, defStyleAttr, 0);
        title = ta.getString(0);
        tagText = ta.getString(4);
        defaultEnabled = ta.getBoolean(3, true);
        normalTextColor = ta.getColor(1, Color.parseColor("#6D778B"));
        errorColor = ta.getColor(2, Color.parseColor("#FF445A"));
        // recycle returns the TypedArray to the framework, so it must not be read after this line.
        ta.recycle();

        initViews(context);
    }

    /**
     * Only gaining focus notifies the callback; losing focus is ignored.
     */
    private static void dispatchFocusChange(android.os.Handler.Callback callback, View v, boolean hasFocus) {
        if (hasFocus) {
            Message msg = new Message();
            callback.handleMessage(msg);
        }
    }

    public EditText getEditText() {
        return this.input;
    }


    public ImageView getErrorIcon() {
        return this.errorIcon;
    }

    /**
     * The text is trimmed, so "  12 " returns "12" and blank input returns "".
     */
    public String getInputText() {
        return input.getText().toString().trim();
    }

    /**
     * Sets the row's single click listener, which replaces one from setOnActivateListener. The
     * cursor goes to the end of the text: "abc" puts it at 3, and empty text puts it at 0.
     */
    public void enableFocusOnClick() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                input.requestFocus();
                input.setSelection(TextUtils.isEmpty(input.getText().toString()) ? 0 : input.getText().toString().length());
            }
        });
    }


    public CashOutAddCardInputView setInputEnabled(boolean b) {
        this.enabled = b;
        return this;
    }

    /**
     * 错误提示栏的点击
     */
    public void setOnTextInputErrorTipsListener(OnClickListener onClickListener) {
        this.errorTips.setOnClickListener(onClickListener);
    }

    /** Read-only rows take no focus or typing; editable ones do. */
    public void setEditable(boolean editable) {
        // All three flags switch together, whereas disableInput clears only the first two.
        input.setEnabled(editable);
        input.setFocusable(editable);
        input.setFocusableInTouchMode(editable);
    }

    public void clearInputFocus() {
        input.clearFocus();
    }

    /** The error icon doubles as the clear button of the input. */
    public void setClearVisible(boolean visible) {
        errorIcon.setVisibility(visible ? VISIBLE : GONE);
    }
}
