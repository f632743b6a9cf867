/*
 * Holds one inner SubscriptionList and forwards every call to it, so the subscription state lives
 * only in that list. set, getSubscription, isUnsubscribed and unsubscribe each delegate to it
 * directly.
 */
package rx.subscriptions;

import rx.Subscription;
import subscription.SubscriptionList;

/**
 * 持有一个 {@link Subscription} 的容器，设置时替换内部的Subscription
 */
public final class SerialSubscription implements Subscription {
    final SubscriptionList subscriptions = new SubscriptionList();

    public SerialSubscription() {
    }

    /**
     * Rejects null before delegating, so the list never receives null. Unlike
     * CompositeSubscription.add, it calls replace on the list instead of update.
     */
    public void set(Subscription s) {
        if (s == null)
            throw new IllegalArgumentException("Subscription can not be null");
        subscriptions.replace(s);
    }

    public Subscription getSubscription() {
        return subscriptions.get();
    }

    /**
     * 检查此实例是否已取消订阅。
     *
     * @return 如果此实例已取消订阅，则为true
     */
    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    /**
     * 取消订阅
     */
    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
