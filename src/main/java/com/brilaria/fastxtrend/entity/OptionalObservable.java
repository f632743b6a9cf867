package com.brilaria.fastxtrend.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one item of a list (a product or an order) and refreshes the view holders that show it
 * when a pushed update sets a new value. A recycled holder that was registered to another
 * observable since (its tag changed) is dropped instead of refreshed.
 */
public class OptionalObservable<T> {
    private static final AtomicInteger NEXT_TAG = new AtomicInteger(1);

    /** A view holder showing the item. */
    public interface Subscriber<T> {
        void refresh(T value);

        int getSubscriberTag();

        void setSubscriberTag(int tag);
    }

    private final int tag = NEXT_TAG.getAndIncrement();
    private final List<Subscriber<T>> subscribers = new ArrayList<>();
    private T value;

    public void register(Subscriber<T> subscriber) {
        subscriber.setSubscriberTag(tag);
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        Iterator<Subscriber<T>> it = subscribers.iterator();
        while (it.hasNext()) {
            Subscriber<T> s = it.next();
            if (s.getSubscriberTag() == tag) {
                s.refresh(value);
            } else {
                it.remove();
            }
        }
    }
}
