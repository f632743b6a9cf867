/*
 * Builds a password field from an inflated layout that holds a DeleteIconEditText and an eye icon
 * that toggles text masking. Every constructor runs initView, which binds both views, drops typed
 * single spaces through an input filter, and cuts the text back when StringUtils.isInvalidChar
 * flags an inserted character. setErrorInfo shows an outside error view and marks the field, then
 * hides that view once the inner field reports a text change. The other public methods forward to
 * the inner field.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import logging.Logger;


public class PasswordIconEditText extends LinearLayout {
    private DeleteIconEditText editText;
    private ImageView eyeIcon;
    /**
     * Flipped only by the eye click handler, which keeps the icon image in step with it.
     */
    private boolean passwordVisible = false;

    public PasswordIconEditText(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // 加载自定义布局
        LayoutInflater.from(context).inflate(R.layout.password_edittext_eye, this, true);
        editText = findViewById(R.id.et_eye_password);
        eyeIcon = findViewById(R.id.iv_eye_icon);
        // 设置默认字体，初始为隐藏模式
        editText.setTypeface(Typeface.DEFAULT);
        passwordVisible = false;
        eyeIcon.setBackgroundResource(R.mipmap.icon_password_eye_hide);

        // 设置眼睛图标的点击事件
        eyeIcon.setOnClickListener(view -> {
            // The click is reported to the statistics tracker before the state is toggled.
            ClickTracker.trackClick(view);
            if (passwordVisible) {
                // 如果当前是可见模式，切换为隐藏模式
                passwordVisible = false;
                setPasswordVisibility(editText, passwordVisible);
                eyeIcon.setBackgroundResource(R.mipmap.icon_password_eye_hide);
            } else {
                // 如果当前是隐藏模式，切换为可见模式
                passwordVisible = true;
                setPasswordVisibility(editText, passwordVisible);
                eyeIcon.setBackgroundResource(R.mipmap.icon_password_eye_show);
            }
        });
        // The whole inserted chunk is compared with one space, so typing " " inserts "" while a
        // pasted "a b" passes unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // source 是当前输入的字符
                // 如果输入的是空格，返回 ""（即不输入）
                return " ".equals(source.subSequence(start, end).toString()) ? "" : source;
            }
        };
        // setFilters replaces any filters already on the field, including one created from a
        // maxLength attribute.
        editText.setFilters(new InputFilter[]{filter});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.info("Log", "输入文本前 beforeTextChanged  s：" + s.length() + " -start " + start + " -count " + count + " -after " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.info("Log", "输入文本前 onTextChanged  s：" + s.length() + " -start " + start + " -count " + count + " -before " + before);
                // 禁止输入不允许的字符
                if (count > 0) {
                    // Only the newly inserted range is scanned; typing "x" at the end of "abc"
                    // checks index 3 only.
                    CharSequence chars = s.subSequence(start, start + count);
                    for (int i = 0; i < chars.length(); i++) {
                        if (StringUtils.isInvalidChar(chars.charAt(i))) {
                            // 如果输入不允许的字符，只保留输入位置之前的文本
                            editText.setText(s.subSequence(0, start));
                            // The cursor goes to the end because the old position may lie past the
                            // shortened text.
                            editText.setSelection(editText.getText().length());
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.info("Log", "输入文本前 afterTextChanged  s：" + s.length());
            }
        });
    }

    public void setDeleteFocusListener(DeleteIconEditText.FocusChangeListener changeListener) {
        if (editText != null) {
            editText.setFocusChangeListener(changeListener);
        }
    }

    /**
     * Changing the transformation method can move the cursor, so the selection end is saved first
     * and restored afterwards; -1, meaning no selection, is skipped. A null method shows plain
     * text, and the shared PasswordTransformationMethod masks it.
     */
    public void setPasswordVisibility(EditText editText, boolean visible) {
        int cursorPosition = editText.getSelectionEnd();
        if (visible) {
            editText.setTransformationMethod(null);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 设置光标位置
        if (cursorPosition >= 0) {
            editText.setSelection(cursorPosition);
        }
    }

    /**
     * A null errorView only skips showing and hiding the message; the field is still marked and
     * given the change listener.
     */
    public void setErrorInfo(TextView errorView, String error) {
        if (errorView != null) {
            errorView.setVisibility(VISIBLE);
            errorView.setText(error);
        }
        if (editText != null) {
            editText.setErrorInfo(true);
            // The listener only hides errorView with GONE, freeing its layout space, whatever the
            // new text is.
            editText.setTextChangeListener(sequence -> hideErrorView(errorView, sequence));
        }
    }

    public void setUnderscoreCheckColor(View view, int checkColor, int unCheckColor) {
        if (editText != null) {
            editText.setUnderscoreCheckColor(view, checkColor, unCheckColor);
        }
    }


    public PasswordIconEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PasswordIconEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private static void hideErrorView(TextView errorView, CharSequence sequence) {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    /**
     * Text set here passes through the same filter and watcher. Because start is 0, text
     * containing any flagged character is cleared entirely.
     */
    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
