package rx.subscriptions;

import rx.Subscription;
import subscription.SubscriptionList;

/**
 * 持有一个 {@link Subscription} 的容器，操作都委托给内部的 {@link SubscriptionList}
 */
public final class CompositeSubscription implements Subscription {
    /**
     * Every operation delegates to this list, which is created once and never reassigned in this
     * class.
     */
    final SubscriptionList subscriptions = new SubscriptionList();

    public CompositeSubscription() {
    }

    /**
     * 设置一个新的Subscription
     *
     * @param s 要设置的 {@link Subscription}
     * @throws IllegalArgumentException 如果s为null
     */
    public void add(Subscription s) {
        // Null is rejected before delegating, so the list never receives null through add.
        if (s == null)
            throw new IllegalArgumentException("Subscription can not be null");
        subscriptions.update(s);
    }

    public Subscription getSubscription() {
        return subscriptions.get();
    }

    /**
     * 返回是否已取消订阅。
     *
     * @return 如果已取消订阅，则为true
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
