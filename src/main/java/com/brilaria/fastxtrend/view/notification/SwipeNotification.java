/*
 * Swipeable banner frame: a GestureDetector turns drags into direct layout moves, with alpha
 * fading by offset. A release past a threshold, a fling, a tap with a click listener or a 5-second
 * timer starts a slide-out, which steps the view off screen one posted Runnable at a time. The end
 * of the slide calls the disappear listener so the owner can remove the view, while handleRelease
 * also calls the touch-disappear listener whenever it picks a direction. The disappearing flag is
 * shared by every path, so only the first slide-out runs. setContentView attaches the content and
 * schedules the auto-hide.
 */
package com.brilaria.fastxtrend.view.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import logging.Logger;


public class SwipeNotification extends FrameLayout {
    private static final String TAG = "SwipeNotification";

    private static final int AUTO_HIDE_DELAY = 5000; // 5秒后自动向右滑出消失
    private static final int DIRECTION_RIGHT = 1;
    private static final int DIRECTION_LEFT = 2;
    private static final int SPEED = 66;
    /**
     * Static: each new instance overwrites it with the display width in pixels, and all instances
     * read the latest value.
     */
    private static float screenWidth;

    /**
     * Set by the first startDisappear and never cleared, so each view slides out at most once and
     * later slide requests return immediately.
     */
    private boolean disappearing = false;

    private View.OnClickListener onClickListener;
    private DisappearListener onDisappearListener;
    private DisappearListener onTouchDisappearListener;
    private GestureDetector gestureDetector;
    private View contentView;

    public SwipeNotification(@NonNull Context context) {
        this(context, null);
    }

    public SwipeNotification(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeNotification(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector(context);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private void initGestureDetector(Context context) {
        screenWidth = getScreenWidth(context);

        // Only onSingleTapUp returns true, so after a drag or fling the ACTION_UP still counts as
        // unhandled and onTouchEvent passes it to onUp. After a fling, onUp returns at once
        // because the slide has already started.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Logger.log(TAG, "onFling: =" + (e2.getX() - e1.getX()) + " velocityX=" + velocityX);
                // Only the sign of the down-to-up displacement matters: positive slides right,
                // zero or negative slides left, and the velocity is only logged.
                float distanceX = e2.getX() - e1.getX();
                handleRelease(true, distanceX);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The incremental distanceX argument is overwritten with the total displacement
                // since the down event, and that total is added to the view's current bounds on
                // every scroll callback.
                distanceX = (int) (e2.getX() - e1.getX());
                layoutWithAlpha(getLeft() + (int) distanceX, getTop(), getRight() + (int) distanceX, getBottom());

                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Logger.log(TAG, "onSingleTapUp: ");
                // Without a click listener a tap neither slides the banner nor notifies anyone,
                // yet it is still consumed, so onUp does not run.
                if (onClickListener != null) {
                    startDisappear(DIRECTION_RIGHT);
                    onClickListener.onClick(contentView);
                }

                return true;
            }
        });
    }

    /**
     * layout时，根据左边距，修改透明度
     */
    private void layoutWithAlpha(int l, int t, int r, int b) {
        layout(l, t, r, b);
        // 按1080像素的宽度计算透明度
        float alpha1 = (1080.0f - Math.abs(getLeft())) / 1080.0f;
        Logger.log(TAG, "layoutWithAlpha: alpha = " + alpha1);
        // Alpha falls linearly with the left offset against a fixed 1080: left 270 gives 0.75, and
        // left 540 or -540 gives 0.5.
        setAlpha(alpha1);
    }

    private void onUp(MotionEvent event) {
        Logger.log(TAG, "onUp: ");
        if (disappearing) {
            return;
        }

        handleRelease(false, 0);
    }

    /**
     * 根据位置和滑动距离设置进出场方向
     * 1 向右，2 向左
     */
    private void handleRelease(boolean isFling, float distanceX) {
        if (!isFling) {
            // For a 1080 px screen: a left edge beyond 216 slides right, otherwise a right edge
            // below 864 slides left, otherwise the banner stays at its dragged offset and no
            // listener runs.
            if (getLeft() > screenWidth / 5.0f) {
                startDisappear(DIRECTION_RIGHT);
            } else if (getRight() < screenWidth * 4.0f / 5.0f) {
                startDisappear(DIRECTION_LEFT);
            } else {
                return;
            }
        } else {
            if (distanceX > 0) {
                startDisappear(DIRECTION_RIGHT);
            } else {
                startDisappear(DIRECTION_LEFT);
            }
        }

        // Runs even if startDisappear returned early because a slide was already under way.
        if (onTouchDisappearListener != null) {
            onTouchDisappearListener.onDisappear();
        }
    }

    /**
     * slide out animation
     */
    private void startDisappear(int direction) {
        // A slide that is already running is not started again.
        if (disappearing) {
            return;
        }
        disappearing = true;
        int speed = direction == DIRECTION_RIGHT ? SPEED : -SPEED;
        Logger.log(TAG, "disappear: speed=" + speed);
        post(new Runnable() {
            @Override
            public void run() {
                int left = getLeft();
                int right = getRight();
                layoutWithAlpha(left + speed, getTop(), right + speed, getBottom());
                Logger.log(TAG, "run: layout");
                // left and right were read before this step's move, so one extra step runs after
                // the view crosses an edge. Only then is onDisappearListener called, once per
                // view.
                if (left < screenWidth && right > 0) {
                    post(this);
                } else {
                    if (onDisappearListener != null) {
                        onDisappearListener.onDisappear();
                    }
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        boolean isUpEvent = action == MotionEvent.ACTION_UP;
        // Returns true for every event so this view receives the whole gesture; ACTION_UP reaches
        // onUp only when the detector reports it unhandled, which excludes taps.
        if (!gestureDetector.onTouchEvent(event)) {
            if (isUpEvent) {
                onUp(event);
            }
        }
        return true;
    }

    public void setContentView(View contentViewObj) {
        contentView = contentViewObj;
        addView(contentViewObj);
        // The auto-hide timer starts only once the hosting BaseActivity is resumed; if no live
        // activity is found, the banner has no auto-hide.
        BaseActivity activity = InputViewUtils.getBaseActivity(getContext());
        if (ActivityUtils.isAlive(activity)) {
            activity.runWhenResumed(this::scheduleAutoHide);
        }
    }

    private void slideOut() {
        startDisappear(DIRECTION_RIGHT);
    }

    private void scheduleAutoHide() {
        // After AUTO_HIDE_DELAY ms the banner slides right; this does nothing if a slide has
        // already begun.
        postDelayed(this::slideOut, AUTO_HIDE_DELAY);
    }

    public void setOnClickNotificationListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnDisappearListener(DisappearListener onDisappearListener) {
        this.onDisappearListener = onDisappearListener;
    }

    /**
     * Called only by handleRelease; taps and the auto-hide timer do not reach it.
     */
    public void setOnTouchDisappearListener(DisappearListener onTouchDisappearListener) {
        this.onTouchDisappearListener = onTouchDisappearListener;
    }

    public interface DisappearListener {
        void onDisappear();
    }
}
