package com.brilaria.fastxtrend.view.marqueeview;

/** One row kind of a MarqueeAdapter: its layout, which items it takes, and how it binds them. */
public interface MarqueeItemDelegate<T> {
    int getLayoutId();

    boolean isForViewType(T item, int position);

    void convert(MarqueeViewHolder holder, T item, int position);
}
