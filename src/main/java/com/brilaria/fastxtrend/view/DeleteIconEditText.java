/*
 * Edit text with a clear icon at its end, an optional separate underline view and an optionally
 * self-drawn hint. Focus and text changes both go through updateDeleteIcon, which shows or hides
 * the icon, tells the focus listener and recolors the underline from the error flag and focus. On
 * touch-up, a hit inside the icon's bounds clears the text, records a tracking event for some host
 * activities and calls the delete callback; other touches call the edit-text callback. When a
 * custom hint is set, the standard hint is blanked and onDraw paints the custom hint while the
 * text is empty.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.common.lib.language.LanguageUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import logging.Logger;


public class DeleteIconEditText extends AppCompatEditText {
    /**
     * The clear and error icons share the bounds below, so the touch hit test treats either the
     * same way.
     */
    private Drawable clearDrawable;
    private Drawable errorDrawable;
    private int drawableLeft, drawableTop, drawableRight, drawableBottom;
    private TextChangeListener textChangeListener;
    private FocusChangeListener focusChangeListener;
    private EditTextClickListener clickListener;
    /**
     * Read only by updateDeleteIcon, so a change through setError shows on the underline at the
     * next focus or text change.
     */
    private boolean isError = false;
    private View underscoreView;
    /**
     * checkColor, uncheckColor and hintColor hold color resource ids, resolved with ContextCompat
     * or getResources at draw or recolor time.
     */
    private int checkColor;
    private int uncheckColor;
    private String customHint;
    private float hintTextSize;
    private int hintColor;

    public DeleteIconEditText(Context context) {
        super(context);
        initView(context);
    }

    public DeleteIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeleteIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        clearDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_login_edit_delete_v2);
        drawableLeft = 0;
        drawableTop = 0;
        drawableRight =  getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
        drawableBottom = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
        // The icon bounds are a 16dp-by-16dp square at the origin; setCompoundDrawablesRelative
        // needs these bounds set, or the icon would not show.
        clearDrawable.setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);

        setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        hintTextSize = getTextSize();
        setBackground(null);
    }

    /**
     * isFocused decides only the icon; hasFocus decides the underline color, with the error state
     * taking precedence over focus.
     */
    private void updateDeleteIcon(boolean isFocused, boolean hasFocus) {
        setCompoundDrawablesRelative(null, null, isFocused ? clearDrawable : null, null);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(hasFocus);
        }
        if (underscoreView != null) {
            Logger.log("Log", "下划线颜色  ：  " + hasFocus + " -" + String.valueOf(getHint()));
            if (isError) {
                underscoreView.setBackgroundColor(ContextCompat.getColor(underscoreView.getContext(), R.color.color_FF4164));
            } else if (hasFocus) {
                underscoreView.setBackgroundColor(ContextCompat.getColor(underscoreView.getContext(), checkColor));
            } else {
                underscoreView.setBackgroundColor(ContextCompat.getColor(underscoreView.getContext(), uncheckColor));
            }

        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The custom hint is drawn only while the field is empty and a non-empty hint was given
        // via setCustomHint, which also overwrites hintTextSize, so the size is always the one
        // passed there and is treated as sp.
        if (!StringUtils.isEmpty(customHint) && getText().length()==0){
            SpannableString ss = new SpannableString(customHint);
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px((int) hintTextSize)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextPaint textPaint = new TextPaint();
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            textPaint.setColor(getContext().getResources().getColor(hintColor));
            textPaint.setTextSize(ScreenUtil.sp2px((int) hintTextSize));//占位字体大小

            //占位文字
            Rect topRectF = new Rect(5, 0, getWidth(), getHeight());
            // Centers the baseline vertically using the field's own font metrics. Height 100, top
            // -30, bottom 8: dis = 100 - 8 - 30 = 62 and baseline = 31 + 30 = 61.
            float dis = (topRectF.bottom - topRectF.top - fontMetrics.bottom) + fontMetrics.top;
            int baseLine = (int) (topRectF.top + dis / 2 - fontMetrics.top);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // drawText receives the plain string, so the drawn size comes from textPaint; x starts
            // 5 px from the left.
            canvas.drawText(String.valueOf(ss), topRectF.left, baseLine, textPaint);//绘制占位文字
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On focus the icon appears only if there is already text; on focus loss it is removed.
        boolean shouldShowClearIcon = focused && length() > 0;
        updateDeleteIcon(shouldShowClearIcon, hasFocus());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Here the icon follows non-empty text alone, not focus, and the text listener is called
        // after the icon update.
        updateDeleteIcon(text.length() > 0, hasFocus());
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the end drawable, which is the clear icon or the error icon when shown,
            // or null when hidden.
            Drawable drawable = getCompoundDrawablesRelative()[2];
            // In Arabic the icon sits on the left. The hit area runs from paddingEnd to paddingEnd
            // plus the icon width.
            if (LanguageUtils.getLanguage(getContext()).startsWith("ar")) {
                if (drawable != null) {
                    if (event.getX() <= getPaddingEnd() + drawable.getBounds().width() && event.getX() >= getPaddingEnd()) {
                        setText("");


                        // Only these host activities record a tracking event; for the option trade
                        // screen only when its tab button is checked. Other hosts just clear the
                        // text.
                        if (getContext()!=null&& getContext() instanceof CashInNewActV2) {
                            EventTracker.track(getContext(), "deposit_enter_x_click_new");
                        } else if (getContext()!=null&& getContext() instanceof CashInVerticalAct) {
                            EventTracker.track(getContext(), "deposit_enter_x_click_v");
                        }else if (getContext()!=null&& getContext() instanceof OptionTradeMainAct) {//判断tab选中
                            if (((OptionTradeMainAct)  getContext()).tabButton.isChecked()) {
                                EventTracker.track(getContext(), "deposit_enter_x_click_tab");
                            }
                        }


                        if (clickListener != null) {
                            clickListener.onDeleteIconClick();
                        }
                    } else {
                        // 处理点击除了清除按钮以外的其他地方的逻辑
                        if (clickListener != null) {
                            clickListener.onEditTextClick();
                        }
                    }
                } else {
                    // 处理点击除了清除按钮以外的其他地方的逻辑
                    if (clickListener != null) {
                        clickListener.onEditTextClick();
                    }
                }
            } else {
                if (drawable != null) {
                    // In left-to-right layouts the hit area is the icon width just inside the
                    // right padding. Width 300, paddingRight 20, icon 48: x from 232 to 280
                    // clears.
                    if (event.getX() <= (getWidth() - getPaddingRight()) && event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width())) {
                        setText("");

                        if (getContext()!=null&& getContext() instanceof CashInNewActV2) {
                            EventTracker.track(getContext(), "deposit_enter_x_click_new");
                        } else if (getContext()!=null&& getContext() instanceof CashInVerticalAct) {
                            EventTracker.track(getContext(), "deposit_enter_x_click_v");
                        }else if (getContext()!=null&& getContext() instanceof OptionTradeMainAct) {//判断tab选中
                            if (((OptionTradeMainAct)  getContext()).tabButton.isChecked()) {
                                EventTracker.track(getContext(), "deposit_enter_x_click_tab");
                            }
                        }

                        if (clickListener != null) {
                            clickListener.onDeleteIconClick();
                        }
                    } else {
                        // 处理点击除了清除按钮以外的其他地方的逻辑
                        if (clickListener != null) {
                            clickListener.onEditTextClick();
                        }
                    }
                } else {
                    // 处理点击除了清除按钮以外的其他地方的逻辑
                    if (clickListener != null) {
                        clickListener.onEditTextClick();
                    }
                }
            }
        }

        // The event always goes on to the normal handler, so cursor placement and focus still
        // happen after a clear.
        return super.onTouchEvent(event);
    }


    /**
     * Blanks the built-in hint so only the self-drawn one appears; textSize is in sp and hintColor
     * a color resource id.
     */
    public void setCustomHint(String customHint, int textSize,int hintColor) {
        setHint("");
        this.customHint = customHint;
        this.hintTextSize = textSize;
        this.hintColor=hintColor;
        invalidate();
    }


    //显示错误信息
    public void setErrorInfo(boolean isError) {
        // With true, shows the error icon only when there is text, and recolors the underline if
        // one is set; false does nothing, and the isError flag is not changed here.
        if (isError) {
            errorDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_login_edit_delete);
            if (errorDrawable != null&&!StringUtils.isEmpty(getText().toString())) {
                errorDrawable.setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
                setCompoundDrawablesRelative(null, null, errorDrawable, null);
            }

            if (underscoreView != null) {
                underscoreView.setBackgroundColor(ContextCompat.getColor(underscoreView.getContext(), R.color.color_FF445A));
            }
        }
    }

    public void setErrorInfo(TextView mTvTip, String text) {
        if (mTvTip != null) {
            mTvTip.setVisibility(VISIBLE);
            mTvTip.setText(text);
        }
        setErrorInfo(true);
        // Replaces any earlier text listener; the tip view is hidden on the next text change, and
        // that listener stays installed.
        setTextChangeListener(s -> hideTextView(mTvTip, s));
    }

    private static void hideTextView(TextView tvTip, CharSequence s) {
        if (tvTip != null) {
            tvTip.setVisibility(GONE);
        }
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    public boolean isErrorState() {
        return isError;
    }

    public DeleteIconEditText setClickListener(EditTextClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Must be called before focus changes for the underline to be recolored; both colors are
     * resource ids.
     */
    public void setUnderscoreCheckColor(View lineView, int underscoreCheckColor, int underscoreUnCheckColor) {
        this.underscoreView = lineView;
        this.uncheckColor = underscoreUnCheckColor;
        this.checkColor = underscoreCheckColor;
    }

    public void setLineViewColor(int colorId) {
        // underscoreView must have been set through setUnderscoreCheckColor first; colorId is a
        // color resource id.
        underscoreView.setBackgroundColor(ContextCompat.getColor(underscoreView.getContext(), colorId));
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s);
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface EditTextClickListener {
        void onDeleteIconClick();

        void onEditTextClick();
    }
}
