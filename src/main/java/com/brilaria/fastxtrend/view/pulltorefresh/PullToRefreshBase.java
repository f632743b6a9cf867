/*
 * Lets the user pull the wrapped content down or up to trigger a refresh or a load, moving the
 * whole container through its own scrollY: negative values reveal the header, positive ones the
 * footer. Negative padding set in refreshLoadingViewsSize keeps both out of sight at scrollY 0.
 * onInterceptTouchEvent decides whether a vertical move belongs to this container, onTouchEvent
 * follows the finger with friction and turns the spinners, and onRelease either settles into a
 * refreshing state and calls the listener or scrolls back. headerState and footerState go from
 * none to pulling to refreshing; a short release returns pulling to none, and only the complete
 * methods end refreshing.
 */
package com.brilaria.fastxtrend.view.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.view.AppPullLoadingLayout;
import com.brilaria.trade211.R;

/**
 * A vertical container holding a header (pull_to_refresh_header), the refreshable view and a
 * footer (pull_to_load_footer). Pulling down at the top of the content past the header's height
 * and letting go starts a refresh (onPullDownToRefresh); pulling up at its end past the footer's
 * height starts a load (onPullUpToRefresh). The header or footer stays shown until the matching
 * onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * onPullDownToRefresh also comes from doPullRefreshing, not only from a user pull.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Scroll moves half as far as the finger: a 100 px pull shifts the content 50 px.
     */
    private static final float FRICTION = 2.0f;
    /**
     * PULLING lasts while a side is dragged and not released; REFRESHING lasts from a release past
     * the threshold until the matching complete call.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;

    private final View headerView;
    private final View footerView;
    private final AppPullLoadingLayout headerLoading;
    private final AppPullLoadingLayout footerLoading;
    private final TextView headerTimeText;
    private final FrameLayout contentWrapper;
    private final T refreshableView;
    /**
     * Distance in pixels a finger must pass before a drag is claimed, unless the header or footer
     * is already partly shown.
     */
    private final int touchSlop;
    private OnRefreshListener<T> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    /**
     * Last measured heights of header and footer; they are the release thresholds and stay 0
     * before the first layout.
     */
    private int headerHeight;
    private int footerHeight;
    private int headerState = STATE_NONE;
    private int footerState = STATE_NONE;
    private float lastMotionY = -1;
    private boolean isBeingDragged;
    /**
     * Only one settle animation runs at a time; smoothScrollTo cancels the previous one.
     */
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
        footerView = inflater.inflate(R.layout.pull_to_load_footer, this, false);
        headerLoading = headerView.findViewById(R.id.loadingView);
        footerLoading = footerView.findViewById(R.id.loadingView);
        headerTimeText = headerView.findViewById(R.id.pull_to_refresh_header_time);
        // createRefreshableView runs inside this constructor, so an override runs before its own
        // class's field initializers and must not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        contentWrapper = new FrameLayout(context);
        contentWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 gives the content all the height left between header and
        // footer.
        addView(contentWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content is at its top, so a downward pull refreshes. */
    protected boolean isReadyForPullDown() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** True when the content is at its end, so an upward pull loads more. */
    protected boolean isReadyForPullUp() {
        return !refreshableView.canScrollVertically(1);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setLastUpdatedLabel() {
        if (headerTimeText != null) {
            // Shows the current time of day as hours and minutes; the header layout may lack the
            // label, hence the null check.
            headerTimeText.setText(DateFormat.format("HH:mm", System.currentTimeMillis()));
        }
    }

    /** Ends a pull-down refresh: the header slides out of sight. */
    public void onPullDownRefreshComplete() {
        // Does nothing unless a refresh is running, so extra calls are harmless.
        if (headerState == STATE_REFRESHING) {
            headerState = STATE_NONE;
            smoothScrollTo(0);
        }
    }

    /** Ends a pull-up load: the footer slides out of sight. */
    public void onPullUpRefreshComplete() {
        if (footerState == STATE_REFRESHING) {
            footerState = STATE_NONE;
            smoothScrollTo(0);
        }
    }

    /**
     * Starts a refresh from code after delayMillis, showing the header as if pulled; smoothScroll
     * animates the header in.
     */
    public void doPullRefreshing(final boolean smoothScroll, long delayMillis) {
        // headerHeight is read when the task runs; if no layout has happened by then it is 0, so
        // the header is not revealed though the listener is still called.
        postDelayed(() -> {
            headerState = STATE_REFRESHING;
            if (smoothScroll) {
                smoothScrollTo(-headerHeight);
            } else {
                scrollTo(0, -headerHeight);
            }
            if (refreshListener != null) {
                refreshListener.onPullDownToRefresh(this);
            }
        }, delayMillis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLoadingViewsSize();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshLoadingViewsSize();
    }

    /** Header and footer sit just outside the visible area through negative padding. */
    private void refreshLoadingViewsSize() {
        int hh = headerView.getHeight();
        int fh = footerView.getHeight();
        // Posts only when a height or the padding is out of step, so once they match the layouts
        // that follow do not post again. With a 60 px header the top padding becomes -60, placing
        // the header just above the visible area.
        if (hh != headerHeight || fh != footerHeight || getPaddingTop() != -hh || getPaddingBottom() != -fh) {
            headerHeight = hh;
            footerHeight = fh;
            // Posted rather than set at once because a padding change asks for a new layout while
            // this one runs; the fields are read when the task runs.
            post(() -> setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up and cancel end any drag and leave the touch to the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionY = event.getY();
            isBeingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float deltaY = event.getY() - lastMotionY;
            // A move counts once it passes the slop, or at once while the header or footer is
            // already partly shown.
            if (Math.abs(deltaY) > touchSlop || getScrollY() != 0) {
                // Downward at rest, or with the header showing, targets the header; anything else
                // targets the footer. Each side needs its flag on, no refresh running there and
                // the content at that edge.
                if ((deltaY > 0 && getScrollY() == 0) || getScrollY() < 0) {
                    isBeingDragged = pullRefreshEnabled && headerState != STATE_REFRESHING && isReadyForPullDown();
                } else {
                    isBeingDragged = pullLoadEnabled && footerState != STATE_REFRESHING && isReadyForPullUp();
                }
                if (isBeingDragged) {
                    // Moves the base to here so the first scroll does not jump by the slop
                    // distance.
                    lastMotionY = event.getY();
                }
            }
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                // Drags start only through onInterceptTouchEvent, so a down reaching here is not
                // consumed.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    return false;
                }
                float deltaY = event.getY() - lastMotionY;
                lastMotionY = event.getY();
                // Example: scrollY -20 and a 30 px move down give -20 - 15 = -35.
                int newScrollY = (int) (getScrollY() - deltaY / FRICTION);
                // The header branch caps scrollY at 0 from below and the footer branch from above,
                // so one pull never crosses from revealing the header to revealing the footer.
                if (getScrollY() <= 0 && (deltaY > 0 || getScrollY() < 0) && pullRefreshEnabled) {
                    scrollTo(0, Math.min(0, newScrollY));
                    headerState = STATE_PULLING;
                    if (headerHeight > 0) {
                        // Spinner progress is the shown share of the header: scrollY -30 with a 60
                        // px header gives 0.5, growing past 1 beyond the threshold.
                        headerLoading.rotateTo(-getScrollY() / (float) headerHeight);
                    }
                } else if (pullLoadEnabled) {
                    scrollTo(0, Math.max(0, newScrollY));
                    footerState = STATE_PULLING;
                    if (footerHeight > 0) {
                        footerLoading.rotateTo(getScrollY() / (float) footerHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isBeingDragged) {
                    return false;
                }
                isBeingDragged = false;
                onRelease();
                return true;
            default:
                return false;
        }
    }

    private void onRelease() {
        int scrollY = getScrollY();
        if (scrollY < 0 && headerState == STATE_PULLING) {
            // Needs the whole header shown and a measured header: with 60 px, a release at -75
            // settles at -60 and refreshes, one at -40 scrolls back to 0.
            if (-scrollY >= headerHeight && headerHeight > 0) {
                headerState = STATE_REFRESHING;
                smoothScrollTo(-headerHeight);
                if (refreshListener != null) {
                    refreshListener.onPullDownToRefresh(this);
                }
            } else {
                headerState = STATE_NONE;
                smoothScrollTo(0);
            }
        } else if (scrollY > 0 && footerState == STATE_PULLING) {
            if (scrollY >= footerHeight && footerHeight > 0) {
                footerState = STATE_REFRESHING;
                smoothScrollTo(footerHeight);
                if (refreshListener != null) {
                    refreshListener.onPullUpToRefresh(this);
                }
            } else {
                footerState = STATE_NONE;
                smoothScrollTo(0);
            }
        } else {
            // Neither side was pulled: a running refresh keeps its state, pulling states are
            // cleared and the view scrolls back to 0.
            headerState = headerState == STATE_REFRESHING ? STATE_REFRESHING : STATE_NONE;
            footerState = footerState == STATE_REFRESHING ? STATE_REFRESHING : STATE_NONE;
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int y) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Starts from the current scroll, so an interrupted animation continues from where it
        // stopped, over 200 ms.
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(a -> scrollTo(0, (Integer) a.getAnimatedValue()));
        scrollAnimator.start();
    }
}
