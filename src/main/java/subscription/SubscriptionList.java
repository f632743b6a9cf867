package subscription;

import rx.Subscription;

/**
 * Holds one Subscription for SerialSubscription / CompositeSubscription. Once unsubscribed, every
 * Subscription handed in is unsubscribed at once.
 */
public final class SubscriptionList {

    private Subscription current;
    private boolean unsubscribed;

    /** Holds s and unsubscribes the one held before. */
    public void replace(Subscription s) {
        Subscription old;
        synchronized (this) {
            if (unsubscribed) {
                old = s;
            } else {
                old = current;
                current = s;
            }
        }
        if (old != null) {
            old.unsubscribe();
        }
    }

    /** Holds s; the one held before is left running. */
    public void update(Subscription s) {
        synchronized (this) {
            if (!unsubscribed) {
                current = s;
                return;
            }
        }
        s.unsubscribe();
    }

    public synchronized Subscription get() {
        return current;
    }

    public synchronized boolean isUnsubscribed() {
        return unsubscribed;
    }

    /** Unsubscribes the held Subscription and every later one. */
    public void unsubscribe() {
        Subscription old;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            old = current;
            current = null;
        }
        if (old != null) {
            old.unsubscribe();
        }
    }
}
