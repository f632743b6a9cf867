/*
 * A banner view with a tinted header, a close icon and a tappable content area. It only reports
 * taps to a callback. The header tint comes from index 1 of the TradeActivityLimitDateView
 * styleable, and falls back to a default color resource when the attribute or the attrs are
 * missing.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.trade211.R;

import res.AttrRes;

public class ActivityLimitDateView extends LinearLayout implements View.OnClickListener {

    private View rootView;

    private RelativeLayout headLayout;
    private ImageView closeIcon;
    private RelativeLayout contentLayout;

    private int color;

    private ActivityLimitCallBack callBack;

    public ActivityLimitDateView(Context context) {
        super(context);
        initViews(context, null);
    }

    public ActivityLimitDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ActivityLimitDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public ActivityLimitDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * All constructors end here. Without attrs, the default color resource is used; with attrs,
     * the TypedArray is recycled after the color is read.
     */
    private void initViews(Context context, AttributeSet attrs) {
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrRes.TextViewStyleables.TradeActivityLimitDateView);
            this.color = typedArray.getColor(1, ContextCompat.getColor(context,R.color.color_FD6709));
            typedArray.recycle();
        }else{
            this.color = ContextCompat.getColor(context,R.color.color_FD6709);
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.view_activity_limit_date, this);
        headLayout = rootView.findViewById(R.id.rlt_head);
        closeIcon = rootView.findViewById(R.id.iv_close);
        contentLayout = rootView.findViewById(R.id.rlt_content);

        // The tint is applied only here at construction, and no method changes it afterwards.
        headLayout.setBackgroundTintList(ColorStateList.valueOf(color));

        closeIcon.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // The close icon calls close and the content area calls onContentClick. With no callback
        // set, a tap is only tracked.
        if(view.getId() == R.id.iv_close){
            if(callBack != null)
                callBack.close();
        }else if(view.getId() == R.id.rlt_content){
            if(callBack != null)
                callBack.onContentClick();
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public ActivityLimitDateView setCallBack(ActivityLimitCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void reset() {

    }

    /**
     * The interface is declared without public, so only code in this package can implement it.
     */
    interface ActivityLimitCallBack{
        void close();
        void onContentClick();
    }
}
