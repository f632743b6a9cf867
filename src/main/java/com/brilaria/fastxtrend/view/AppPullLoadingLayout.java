/*
 * A pull-to-refresh indicator that inflates its own layout, spins an icon and follows the host
 * lifecycle when the context is a LifecycleOwner. Pause stops the spin, resume restarts it and
 * destroy unregisters the observer. Each attach to a window resets the angle and restarts the
 * spin.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brilaria.trade211.R;

public class AppPullLoadingLayout extends RelativeLayout {
    private TextView textView;
    private ImageView imageView;
    private Animation rotateAnimation;
    private Matrix matrix;
    /**
     * On destroy this observer removes itself, so the host lifecycle stops calling into the view.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                imageView.clearAnimation();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                imageView.startAnimation(rotateAnimation);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
            }
        }
    };
    public AppPullLoadingLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View rootView = createView(context);
        addView(rootView);
        // The lookups come after addView because findViewById searches this layout's children.
        imageView = findViewById(R.id.imgView);
        textView = findViewById(R.id.apptextview);
        matrix = new Matrix();
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
        resetRotation();
        imageView.startAnimation(rotateAnimation);
        // A context that is not a LifecycleOwner keeps spinning through pause and resume.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    private void resetRotation() {
        imageView.clearAnimation();
        matrix.setRotate(0);
        imageView.setImageMatrix(matrix);
    }

    public void rotateTo(float progress) {
        // Same mapping as the other loader: progress 1 gives 180 degrees about the top-left
        // corner.
        matrix.setRotate(360 * (progress / 2));
        imageView.setImageMatrix(matrix);
    }

    protected View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_pull_progressbar, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each reattach starts the spin over from zero degrees.
        resetRotation();
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Attributes go only to the superclass; this class reads none of them.
     */
    public AppPullLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
