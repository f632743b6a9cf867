/*
 * Keeps the newest items up to a fixed capacity. Every method locks the instance, so the size
 * check and drop in offer cannot interleave with another thread's call.
 */
package com.brilaria.fastxtrend.tools.queue;

import java.util.ArrayDeque;

/** The last few items seen (at most capacity): offering one more drops the oldest. Thread-safe. */
public class BoundedQueue<E> {

    private final int capacity;
    private final ArrayDeque<E> items;

    public BoundedQueue(int capacity) {
        // A capacity below 1 becomes 1, so after dropping the oldest item, offer always has room
        // for the new one.
        this.capacity = Math.max(1, capacity);
        this.items = new ArrayDeque<>(this.capacity);
    }

    public synchronized boolean offer(E item) {
        if (items.size() == capacity) {
            items.pollFirst();
        }
        return items.offerLast(item);
    }

    public synchronized boolean contains(E item) {
        return items.contains(item);
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void clear() {
        items.clear();
    }
}
