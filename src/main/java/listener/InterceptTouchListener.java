package listener;

/** A view took a touch for itself (a tab layout intercepting a tap). */
public interface InterceptTouchListener {
    void onInterceptTouch();
}
