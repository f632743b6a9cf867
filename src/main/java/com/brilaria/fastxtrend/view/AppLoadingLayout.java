/*
 * A loading indicator with a spinning icon and an optional caption. The three-argument constructor
 * reads icon, text and colour from styled attributes before init inflates the layout, so
 * createView can apply them. Rotation is either the loaded animation or a fixed angle set through
 * rotateTo.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import res.AttrRes;

public class AppLoadingLayout extends RelativeLayout {
    private Drawable icon;
    /**
     * This grey is also the fallback when the colour attribute is absent.
     */
    private int textColor = android.graphics.Color.parseColor("#b4b9cb");
    private String text;
    private TextView textView;
    private ImageView imageView;
    private Animation rotateAnimation;
    private Matrix matrix;

    /**
     * Goes through the three-argument constructor with null attributes, so the default colour
     * applies.
     */
    public AppLoadingLayout(Context context) {
        this(context, null);
    }

    /**
     * Uses the imageView that createView assigned, so createView has to run first.
     */
    private void init(Context context) {
        View rootView = createView(context);
        addView(rootView);
        matrix = new Matrix();
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
        // Clears any animation and sets a zero-degree matrix before the spin starts.
        resetRotation();
        imageView.startAnimation(rotateAnimation);
    }

    protected View createView(Context context) {
        // Inflated with no parent and then added through addView, so it gets this layout's default
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progressbar, null);
        this.imageView = view.findViewById(R.id.imgView);
        this.textView = view.findViewById(R.id.apptextview);
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
        textView.setTextColor(textColor);
        if (!StringUtils.isEmpty(text)) {
            textView.setText(text);
        }
        return view;
    }


    public void rotateTo(float progress) {
        // Progress 1 gives 180 degrees and 2 a full turn; with no pivot given, the rotation is
        // about the image's top-left corner.
        matrix.setRotate(360 * (progress / 2));
        imageView.setImageMatrix(matrix);
    }

    public void resetRotation() {
        imageView.clearAnimation();
        matrix.setRotate(0);
        imageView.setImageMatrix(matrix);
    }


    public AppLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 0 is read as the icon, 1 as the text and 2 as the colour.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrRes.TextViewStyleables.AppLoadingLayout, defStyle, 0);
        icon = a.getDrawable(0);
        textColor = a.getColor(2, android.graphics.Color.parseColor("#b4b9cb"));
        text = a.getString(1);
        // Recycling happens after every read, and the TypedArray is not used afterwards.
        a.recycle();
        init(context);
    }

    public TextView getTextView() {
        return textView;
    }
    public void startRotation(){
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Swaps only the stored reference; the inflated caption stays in the layout.
     */
    public void setApptextview(TextView apptextview) {
        this.textView = apptextview;
    }
}
