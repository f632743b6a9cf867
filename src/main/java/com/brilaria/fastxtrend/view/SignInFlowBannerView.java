/*
 * Shows a row of inflated banner items and, when that row is wider than the view, scrolls it
 * sideways in a continuous loop. setOptionalList creates the BannerFlowHelper and builds one item
 * per model into a single LinearLayout child. onMeasure measures that child at its full natural
 * width into contentWidth. dispatchDraw then moves the child by a time-based offset and redraws
 * every frame. Touches record a position in content coordinates, and onClick maps that position
 * back to the item under the finger.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.trade211.R;

import java.util.List;

import logging.Logger;
import s2.HeadTextModel;

/**
 * Banner that scrolls its content horizontally in a loop when the content is wider than the view.
 */
public class SignInFlowBannerView extends FrameLayout implements View.OnClickListener {
    private static final int SCROLL_SPEED_DP = 30;
    private static final String TAG = "SignInFlowBannerView";
    /**
     * The models shown, in order; onClick uses the same order to turn a child index into a model.
     */
    List<HeadTextModel> optionalList;
    public BannerFlowHelper flowHelper;
    /**
     * Natural width of the item row from onMeasure; the scroll offset wraps around at this value.
     */
    private float contentWidth;
    /**
     * Touch position in content coordinates, so it already includes the current scroll.
     */
    private float touchX;
    private float scrollOffset;
    /**
     * Wall-clock time of the previous scrolled frame; zero means no frame has been drawn yet.
     */
    private long lastFrameTime;
    /**
     * Scroll speed in pixels per second, fixed at construction from the display density.
     */
    private final float speedPx;

    private boolean isOverflowing() {
        // Relies on measured widths, so it gives a meaningful answer only after onMeasure has run.
        return getChildCount() > 0 && getChildAt(0).getMeasuredWidth() > getMeasuredWidth();
    }

    /**
     * Discards the old row and builds a fresh one, wiring each item's image and text views into
     * its FlowInfo before binding it. If any model has no FlowInfo, the method returns before the
     * row is attached or the click listener is set, so the banner stays empty.
     */
    private void rebuildViews() {
        removeAllViews();
        flowHelper.setItems(optionalList);
        LinearLayout linearLayout = new LinearLayout(getContext());
        for (HeadTextModel h : optionalList) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.layout_lucky_flow_banner, linearLayout, false);
            String id = h.getId();
            BannerFlowHelper.FlowInfo flowInfo = flowHelper.infos.get(id);
            if (flowInfo == null) {
                Logger.d("SignInFlowBannerView", "infoView == null");
                return;
            }
            flowInfo.imageView = item.findViewById(R.id.iv_default);
            flowInfo.textView = item.findViewById(R.id.tv_flow_content);
            flowInfo.model = h;
            flowHelper.bindItem(h);
            linearLayout.addView(item);
        }
        // WRAP_CONTENT width is what onMeasure checks before it measures the row at its full
        // natural width.
        addView(linearLayout, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        setOnClickListener(this);
    }

    public SignInFlowBannerView(Context context) {
        this(context, null);
    }

    public SignInFlowBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInFlowBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // For example, a density of 2 gives 60 pixels per second.
        speedPx = density * 30.0F;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Scrolls only when the row is wider than the view; otherwise children are drawn normally
        // and no further frames are requested.
        if (isOverflowing() && getChildCount() > 0) {
            View child = getChildAt(0);
            long currentTime = System.currentTimeMillis();
            // The first frame gets a delta of zero, so the banner does not jump when scrolling
            // starts.
            if (lastFrameTime == 0) {
                lastFrameTime = currentTime;
            }
            long deltaTime = currentTime - lastFrameTime;
            lastFrameTime = currentTime;
            // At 60 px/s, a 16 ms frame advances the offset by 0.96 px.
            float deltaX = deltaTime / 1000f * speedPx;
            scrollOffset += deltaX;
            if (scrollOffset > contentWidth) {
                scrollOffset = scrollOffset - contentWidth;
            }
            int saveTo = canvas.save();
            long drawingTime = getDrawingTime();
            canvas.translate(-scrollOffset, 0);
            drawChild(canvas, child, drawingTime);
            // draw a second copy so the loop appears seamless
            if (scrollOffset > contentWidth - getMeasuredWidth()) {
                canvas.translate(contentWidth, 0);
                drawChild(canvas, child, drawingTime);
            }
            canvas.restoreToCount(saveTo);
            // Requests the next frame, which keeps the animation going for as long as the content
            // overflows.
            invalidate();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Converts the view-relative x into row coordinates so a later click can be matched to
            // an item.
            touchX = ev.getX() + scrollOffset;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (getChildCount() > 0) {
            ViewGroup scrollLayout = (ViewGroup) getChildAt(0);
            // A touch on the second, wrapped copy is folded back onto the first copy.
            if (touchX > scrollLayout.getMeasuredWidth()) {
                touchX -= scrollLayout.getMeasuredWidth();
            }
            int start = 0;
            int index = -1;
            for (int i = 0; i < scrollLayout.getChildCount(); i++) {
                View child = scrollLayout.getChildAt(i);
                int w = child.getMeasuredWidth();
                // Spans are half-open at the start: with widths 100 and 150, touchX 120 falls in
                // (100, 250] and gives index 1, and touchX 0 matches no item.
                if (touchX > start && touchX <= start + w) {
                    index = i;
                    break;
                } else {
                    start += w;
                }
            }
            if (index != -1 && index < optionalList.size()) {
                optionalList.get(index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
                // A very large AT_MOST width lets the row measure wider than the banner, which is
                // what makes overflow detectable.
                int availableWidth = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
                // Keeps the height the child received in the first measure pass.
                int availableHeight = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                child.measure(availableWidth, availableHeight);
                contentWidth = child.getMeasuredWidth();
            }
        }
    }

    /**
     * Must be called before the banner shows anything, because it creates flowHelper and the item
     * row; it replaces both on every call.
     */
    public void setOptionalList(List<HeadTextModel> optionalList) {
        this.optionalList = optionalList;
        flowHelper = new BannerFlowHelper(InputViewUtils.getBaseActivity(getContext()), optionalList);
        rebuildViews();
    }
}
