/*
 * Lets a user select part of a TextView's text with two draggable handles, highlight it, and act
 * on it through a copy and reply bar. attachTo must run first: it makes the text spannable, builds
 * the bar, the full-screen touch popup and the handles, selects all the text, and positions the
 * handles and bar after layout. A handle drag maps the finger to a character offset through
 * TextSelectUtils.getTouchOffset. applySelection then updates the shared SelectionRange and the
 * highlight span and notifies the listener, and the handles swap roles when one crosses the other.
 * A touch outside the bar and the handles clears the highlight and hides everything.
 */
package com.brilaria.fastxtrend.module.openim.selecthelper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.module.openim.util.MessageSelectListener;
import com.brilaria.trade211.R;

/**
 * Android 原生TextView实现 Text部分选择，类copy功能
 */

public class TextSelectHelper {

    private static final String TAG = "TextHelper";
    private Context context;
    /**
     * Layout holding the copy and reply buttons; it is nested inside the bar's popup content.
     */
    private View operateView;

    private TextView textView;                  // text指定控件
    /**
     * The TextView's own Spannable, so a span set on it shows directly in the view.
     */
    private Spannable selectableText;          // 可选择的文本
    private final int defaultColor = R.color.color_3D56FF;        // 滑块颜色

    // 当前所选内容
    private final SelectionRange selection = new SelectionRange();
    private SelectActionBar actionBar;         // 复制、回复操作栏
    private OperatePopup operatePopup;         // 全屏触摸拦截窗口
    /**
     * One reused span instance. clearHighlight removes it and nulls it, and the next
     * applySelection recreates it with the current selectedColor.
     */
    private BackgroundColorSpan highlightSpan; // highlight层
    /**
     * The start and end handles are not fixed: isLeft flips when they cross, so getHandle looks
     * them up by their current role.
     */
    private CursorHandle startHandle;          // 起始滑块
    private CursorHandle endHandle;            // 结束滑块

    private MessageSelectListener selectActionListener;

    /**
     * A color resource id, later resolved through getResources().getColor, so setSelectedColor
     * expects an id, not an ARGB value.
     */
    private int selectedColor = R.color.color_3D56FF;

    public TextSelectHelper() {
    }

    /**
     * Places a handle below the line that holds its offset: the start handle uses the start offset
     * and the end handle the end offset. It does nothing while the layout is null, which is why
     * attachTo posts this call.
     */
    private void updateHandle(CursorHandle handle) {
        Layout layout = textView.getLayout();
        Log.d(TAG, "content:"+textView.getText().toString()+" - "+layout);
        if (layout != null) {
            int offset = handle.isLeft ? selection.getStartOffset(textView) : selection.getEndOffset(textView);
            int line = layout.getLineForOffset(offset);
            // 滑块定位在下方
            handle.showAt((int) layout.getPrimaryHorizontal(offset), layout.getLineBottom(line));
        }
    }

    private CursorHandle getHandle(boolean isLeft) {
        return startHandle.isLeft == isLeft ? startHandle : endHandle;
    }

    /**
     * Passing -1 for either bound keeps that bound as it is. Reversed bounds are swapped, so start
     * 8 and end 3 become 3..8. The method then stores the selected text, moves the highlight span
     * to the range and passes the text to the listener's onCopy on every change, not only when the
     * user copies.
     */
    private void applySelection(int startPos, int endPos) {
        if (startPos != -1) {
            selection.setStart(startPos);
        }
        if (endPos != -1) {
            selection.setEnd(endPos);
        }
        // 顺序调整
        if (selection.getStartOffset(textView) > selection.getEndOffset(textView)) {
            int temp = selection.getStartOffset(textView);
            selection.setStart(selection.getEndOffset(textView));
            selection.setEnd(temp);
        }
        // 显示高亮
        if (selectableText != null) {
            // Created lazily, so a color change takes effect only after clearHighlight has nulled
            // the old span.
            if (highlightSpan == null) {
                highlightSpan = new BackgroundColorSpan(context.getResources().getColor(selectedColor));
            }
            selection.mSelectionContent = selectableText.subSequence(selection.getStartOffset(selectableText), selection.getEndOffset(selectableText)).toString();
            // Setting a span that is already attached moves it, so the one span follows the
            // selection.
            selectableText.setSpan(highlightSpan, selection.getStartOffset(textView), selection.getEndOffset(textView), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (selectActionListener != null) {
                selectActionListener.onCopy(getSelectedText());
            }
        }
    }


    /**
     * Any positive padding throws a RuntimeException. Every other method needs the context, the
     * view and the popups set here. Re-setting the text with BufferType.SPANNABLE makes getText
     * return a Spannable that can carry the highlight.
     */
    public void attachTo(TextView textView) {
        if ((textView.getPaddingLeft() > 0|| textView.getPaddingRight() > 0 || textView.getPaddingTop() > 0 || textView.getPaddingBottom() > 0 || textView.getPaddingStart() > 0 || textView.getPaddingEnd() > 0)) {
            throw new RuntimeException("不可给TextView设置padding");
        }

        context = textView.getContext();
        this.textView = textView;
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);

        // 初始化
        if (actionBar == null) {
            actionBar = new SelectActionBar(context);
        }
        if (operatePopup == null) {
            operatePopup = new OperatePopup(context);
        }
        dismissAll();
        // Runs before selectableText is reassigned, so it removes the highlight from the
        // previously attached text.
        clearHighlight();
        // Handles are built once, after context is set, because their constructor reads it.
        if (startHandle == null) {
            startHandle = new CursorHandle(true);
        }
        if (endHandle == null) {
            endHandle = new CursorHandle(false);
        }

        // 选中全部
        int pos = this.textView.length();
        if (this.textView.getText() instanceof Spannable) {
            selectableText = (Spannable) this.textView.getText();
        }
        // Empty text shows nothing. Otherwise the whole text is selected and the handles and bar
        // wait for the next frame, when layout exists.
        if (selectableText != null && this.textView.getText().length() > 0) {
            applySelection(0, pos);
            operatePopup.show();
            this.textView.post(new Runnable() {
                @Override
                public void run() {
                    updateHandle(startHandle);
                    updateHandle(endHandle);
                }
            });
            actionBar.refreshDelayed();

        }
    }

    /**
     * Uses the selected text as both the clip label and its content.
     */
    public void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = selection.mSelectionContent;
        ClipData clip = ClipData.newPlainText(text, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 重置
     */
    public void reset() {
        clearHighlight();
        dismissAll();
    }

    /**
     * Null checks let this run before attachTo has built anything. It leaves the highlight in
     * place.
     */
    public void dismissAll() {
        Log.w(TAG, "关闭所有");
        if (startHandle != null) {
            startHandle.hide();
        }
        if (endHandle != null) {
            endHandle.hide();
        }
        if (actionBar != null) {
            actionBar.dismiss();
        }
        if (operatePopup != null) {
            operatePopup.dismiss();
        }
    }

    public boolean isActionBarShowing() {
        return actionBar != null && actionBar.isShowing();
    }

    public void clearHighlight() {
        selection.mSelectionContent = null;
        if (selectableText != null && highlightSpan != null) {
            selectableText.removeSpan(highlightSpan);
            highlightSpan = null;
        }
    }


    /**
     * Unlike attachTo, this positions the handles and shows the bar at once, so the TextView must
     * already be laid out.
     */
    public void selectAll() {
        dismissAll();
        applySelection(0, textView.getText().length()); // 全选
        operatePopup.show(); // 显示触摸拦截窗口
        updateHandle(startHandle);
        updateHandle(endHandle);
        actionBar.show(); // 显示操作栏
    }

    public void setSelectActionListener(MessageSelectListener selectActionListener) {
        this.selectActionListener = selectActionListener;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getSelectedText() {
        return selection.mSelectionContent;
    }

    public SelectionRange getSelection() {
        return selection;
    }

    /**
     * Screen coordinates; the bar position and the handle drag math use them.
     */
    public int getLocationX() {
        // 获取控件在屏幕中的位置
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        return location[0];
    }

    public int getLocationY() {
        // 获取控件在屏幕中的位置
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        return location[1];
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * 复制、回复操作栏
     */
    private class SelectActionBar {
        private FrameLayout rootLayout;
        private PopupWindow popupWindow;
        private View contentView;
        private int screenWidth;
        private int verticalMargin; // 垂直间距

        TextView copyView;
        TextView replyView;

        /**
         * Measures the bar's content once so its size is known before the first show. Both buttons
         * hand the current text to the listener, then clear the highlight and close all popups;
         * the copy button calls bindText and does not write the clipboard itself.
         */
        @SuppressLint("InflateParams")
        public SelectActionBar(final Context context) {
            operateView = LayoutInflater.from(TextSelectHelper.this.context).inflate(R.layout.open_im_message_select_action_layout, null);
            copyView = operateView.findViewById(R.id.tv_copy);
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    //回调给点击事件
                    String selectText = TextSelectHelper.this.getSelectedText();
                    TextView textView = TextSelectHelper.this.getTextView();
                    if (selectActionListener!=null){
                        selectActionListener.bindText(textView,selectText);
                    }
                    clearHighlight();
                    dismissAll();
                }
            });
            replyView = operateView.findViewById(R.id.tv_reply);
            replyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    //回调给点击事件
                    if (selectActionListener!=null){
                        selectActionListener.onReply(TextSelectHelper.this.getSelectedText());
                    }
                    clearHighlight();
                    dismissAll();
                }
            });
            // 获取屏幕宽度
            screenWidth = TextSelectUtils.getScreenWidth(TextSelectHelper.this.context);
            // The 13dp margin is both the gap above the selected line and the minimum distance
            // from the screen edges.
            verticalMargin = TextSelectUtils.dpToPx(TextSelectHelper.this.context, 13);

            // Setup the new select pop-up window
            contentView = LayoutInflater.from(context).inflate(R.layout.opem_im_select_text_operate_windows, null);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthSpec, heightSpec);

            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setClippingEnabled(false);

            rootLayout = contentView.findViewById(R.id.cv_root);
            rootLayout.addView(operateView);
        }

        /**
         * Measures again if the first measure gave 0. getContentWidth does the same for the width.
         */
        private int getContentHeight() {
            int height = contentView.getMeasuredHeight();
            if (height == 0) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                contentView.measure(widthSpec, heightSpec);
                height = contentView.getMeasuredHeight();
            }
            return height;
        }

        private int getContentWidth() {
            int width = contentView.getMeasuredWidth();
            if (width == 0) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                contentView.measure(widthSpec, heightSpec);
                width = contentView.getMeasuredWidth();
            }
            return width;
        }

        /**
         * Half the horizontal extent of the selection on its first line. On one line with start
         * x=40 and end x=200 it gives 80. Otherwise it is half the distance from the start x to
         * the view's right edge. show() adds it to center the bar over the selection.
         */
        private int getArrowOffset() {
            Layout layout = textView.getLayout();
            int startOffset = (int) layout.getPrimaryHorizontal(selection.getStartOffset(textView));
            int endOffset = (int) layout.getPrimaryHorizontal(selection.getEndOffset(textView));

            // 是否同行
            boolean flag = layout.getLineTop(layout.getLineForOffset(selection.getStartOffset(textView))) == layout.getLineTop(layout.getLineForOffset(selection.getEndOffset(textView)));
            // 起始为同行，则做差，否则相反，取纵中
            return ((endOffset > startOffset && flag ? endOffset - startOffset : textView.getWidth() - startOffset) / 2);
        }

        /**
         * Centers the bar above the start line: start x plus view x, minus half the bar width,
         * plus the arrow offset. The top is the line top minus the bar height and the margin. The
         * result is then clamped: x stays at least one margin from the left, a negative y becomes
         * one margin, and the right edge stays one margin inside the screen width.
         */
        public void show() {
            Layout layout = textView.getLayout();
            if (layout == null) {
                return;
            }
            // 计算显示位置
            int x = (int) layout.getPrimaryHorizontal(selection.getStartOffset(textView)) + getLocationX() - getContentWidth() / 2 + getArrowOffset();
            int y = layout.getLineTop(layout.getLineForOffset(selection.getStartOffset(textView))) + getLocationY() - getContentHeight() - verticalMargin;
            Log.i(TAG, "显示操作工具栏位置 11 (  " + x + " : " + y + ")");

            Log.w(TAG,"显示操作工具栏位置 :"+(layout.getLineTop(layout.getLineForOffset(selection.getStartOffset(textView)))));
            Log.w(TAG,"显示操作工具栏位置 :"+(getLocationY()));
            Log.w(TAG,"显示操作工具栏位置 :"+(getContentHeight()));
            Log.w(TAG,"显示操作工具栏位置 :"+(verticalMargin));
            if (x < verticalMargin) {
                x = verticalMargin;
            }
            if (y < 0) {
                y = verticalMargin;
            }
            if (x + getContentWidth() > screenWidth - verticalMargin) {
                x = screenWidth - getContentWidth() - verticalMargin;
            }
            if (textView != null && selection != null && replyView != null) {
                // Reply is enabled only when the raw range covers the whole text.
                if (selection.getStart() == 0 && selection.getEnd() == textView.getText().length()) {
                    //全选
                    replyView.setEnabled(true);
                } else {
                    replyView.setEnabled(false);
                }
            }

            popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
        }

        public void dismiss() {
            popupWindow.dismiss();
        }

        /**
         * Runs after the next layout pass, then shows the bar, dismisses it and shows it again.
         */
        public void refreshDelayed() {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // 获取控件在屏幕中的位置
                    int[] location = new int[2];
                    textView.getLocationInWindow(location);
                    Log.d(TAG,"mTextview 位置："+location[0]+" - "+location[1]);
                    show();
                    dismiss();
                    show();
                }
            });
        }

        public boolean isShowing() {
            return popupWindow.isShowing();
        }

    }

    /**
     * 全屏触摸拦截窗口
     */
    private class OperatePopup {
        private PopupWindow window;

        public void dismiss() {
            window.dismiss();
        }

        /**
         * A full-screen, non-focusable popup whose interceptor returns true, so it consumes every
         * touch. A touch outside the bar and both handles clears the highlight and dismisses
         * everything.
         */
        @SuppressLint("ClickableViewAccessibility")
        public OperatePopup(Context context) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.opem_im_select_text_operate_windows, null);

            window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

            window.setClippingEnabled(false);
            window.setTouchInterceptor(new View.OnTouchListener() { // 点击任意其他地方
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (actionBar == null || actionBar.contentView == null) {
                        OperatePopup.this.dismiss();
                    }
                    if (!TextSelectUtils.isTouchInside(actionBar.contentView, event)) {
                        if (startHandle != null && endHandle != null) {
                            // 不为菜单，不为滑块
                            if (!TextSelectUtils.isTouchInside(startHandle, event) && !TextSelectUtils.isTouchInside(endHandle, event)) {
                                clearHighlight();
                                dismissAll();
                            }
                        } else {
                            dismissAll();
                        }
                    }
                    return true;
                }
            });
        }

        public void show() {
            window.showAtLocation(textView, Gravity.NO_GRAVITY, 0, 0);
        }

    }
    /**
     * 选取滑块
     */
    @SuppressLint("ViewConstructor")
    class CursorHandle extends View {
        /**
         * Clamped start and end captured at ACTION_DOWN. dragTo keeps the far end fixed at these
         * values and uses them to detect a crossing.
         */
        private int anchorStart, anchorEnd;     //start、anchor锚点
        private Paint paint;
        private PopupWindow window;
        /**
         * Sizes are raw pixels: radius 24 and a 48×48 shape, in a window 48+2×25=98 wide and
         * 48+12=60 high.
         */
        private final int handleSize = 48;                    // 控制大小，不包含小圆球
        private int radius = handleSize / 2;                  // 小圆球半径

        private int handleWidth = radius * 2;                           // 控件区域宽、高（包含小圆球）
        private int handleHeight = radius * 2;

        /**
         * Horizontal padding around the drawn shape inside the window; getOffsetX subtracts it so
         * the shape, not the window edge, lines up with the text.
         */
        private int xOffset = 25;                     // padding offset
        private int[] location = new int[2];
        private int touchDownX, touchDownY;                 // 开始触屏位置

        private boolean isLeft;


        @SuppressLint("InflateParams")
        public CursorHandle(boolean isLeft) {
            super(context);
            this.isLeft = isLeft;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(context.getResources().getColor(defaultColor));
            window = new PopupWindow(this);
            window.setClippingEnabled(false);
            window.setWidth(handleWidth + xOffset * 2);
            window.setHeight(handleHeight + xOffset / 2);
            invalidate();
        }

        // 反向，左右控制键互换位置
        private void toggleSide() {
            isLeft = !isLeft;
            invalidate();
        }

        /**
         * Moves the already shown window; -1 keeps its size. A left handle is placed handleWidth
         * to the left of its character's x.
         */
        private void updatePopup() {
            textView.getLocationInWindow(location);
            Layout layout = textView.getLayout();

            // 更新控制键最新位置
            if (isLeft) {
                window.update((int) layout.getPrimaryHorizontal(selection.getStartOffset(textView)) - handleWidth + getOffsetX(), layout.getLineBottom(layout.getLineForOffset(selection.getStartOffset(textView))) + getOffsetY(), -1, -1);
            } else {
                window.update((int) layout.getPrimaryHorizontal(selection.getEndOffset(textView)) + getOffsetX(), layout.getLineBottom(layout.getLineForOffset(selection.getEndOffset(textView))) + getOffsetY(), -1, -1);
            }
        }

        /**
         * location is refreshed first because getOffsetX and getOffsetY read it.
         */
        public void showAt(int x, int y) {
            textView.getLocationInWindow(location);

            int offset = isLeft ? handleWidth : 0;
            window.showAtLocation(textView, Gravity.NO_GRAVITY, x - offset + getOffsetX(), y + getOffsetY());
        }


        /**
         * Converts y into TextView coordinates using the window position; callers pass x already
         * relative to the view. Nothing happens unless the offset changes. A left handle dragged
         * past anchorEnd swaps roles with the right one: with 5..10 and a drag to 14, the
         * selection becomes 10..14. A right handle dragged before anchorStart works the same way,
         * so 5..10 with a drag to 2 becomes 2..5.
         */
        public void dragTo(int x, int y) {
            textView.getLocationInWindow(location);
            int offset = isLeft ? selection.getStartOffset(textView) : selection.getEndOffset(textView);
            y = y - location[1];  // y轴使用局部坐标系
            offset = TextSelectUtils.getTouchOffset(textView, x, y, offset);

            if (offset != (isLeft ? selection.getStartOffset(textView) : selection.getEndOffset(textView))) {
                clearHighlight();

                if (isLeft) {
                    if (offset > anchorEnd) {
                        CursorHandle rightHandle = getHandle(false);
                        toggleSide();
                        rightHandle.toggleSide();
                        anchorStart = anchorEnd;
                        applySelection(anchorStart, offset);
                        rightHandle.updatePopup();
                    } else {
                        applySelection(offset, -1);
                    }
                    updatePopup();

                } else {
                    if (offset < anchorStart) {
                        CursorHandle leftHandle = getHandle(true);
                        leftHandle.toggleSide();
                        toggleSide();
                        anchorEnd = anchorStart;
                        applySelection(offset, anchorEnd);
                        leftHandle.updatePopup();
                    } else {
                        applySelection(anchorStart, offset);
                    }
                    updatePopup();
                }
            }

        }


        @Override
        protected void onDraw(Canvas canvas) {
            // The circle spans x 25..73 and y 0..48. A left handle squares its top-right quarter,
            // whose corner at x=73 lands exactly on the start character: the window sits at
            // charX−48−25, plus the TextView position. A right handle squares its top-left
            // quarter, whose corner at x=25 lands on the end character.
            canvas.drawCircle(xOffset + radius, radius, radius, paint);

            if (isLeft) {
                canvas.drawRect(xOffset + radius, 0, xOffset + radius * 2, radius, paint);
            } else {
                canvas.drawRect(xOffset, 0, xOffset + radius, radius, paint);
            }
        }

        /**
         * Returning true for every action keeps MOVE and UP coming to this handle. Moving hides
         * the bar and showing it again waits for UP or CANCEL. The drag point adds back where the
         * finger first touched inside the handle.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    anchorStart = selection.getStartOffset(textView);
                    anchorEnd = selection.getEndOffset(textView);
                    touchDownX = (int) ev.getX();
                    touchDownY = (int) ev.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    actionBar.dismiss();
                    int rawX = (int) ev.getRawX();
                    int rawY = (int) ev.getRawY();
                    dragTo(rawX + touchDownX - handleWidth - getLocationX(), rawY + touchDownY - handleHeight);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    actionBar.show();
                    break;
                default:
                    break;
            }
            return true;
        }

        public void hide() {
            window.dismiss();
        }

        /**
         * Window x of the TextView, minus the drawing padding, plus left padding, which attachTo
         * rejects when positive.
         */
        public int getOffsetX() {
            return (location[0] - xOffset + textView.getPaddingLeft());
        }

        public int getOffsetY() {
            return (location[1] + textView.getPaddingTop());
        }

    }
}
