/*
 * Wraps an Android Handler so that posted runnables and the message callback are reached from the
 * queue only through weak references. Each post creates a RunnableNode linked after the sentinel
 * head. The node holds the runnable strongly, and the Handler queue receives only the node's
 * RunnableWrapper, which holds both node and runnable weakly. While this object is reachable the
 * list keeps posted work alive; once it is not, queued wrappers find cleared references and do
 * nothing. A wrapper unlinks its node when it runs, and removeCallbacks unlinks by identity before
 * taking the wrapper off the queue, while message methods skip the list entirely.
 */
package com.brilaria.fastxtrend.tools.glideutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

public class WeakHandler {

    private final Handler.Callback callback;
    private final WeakCallbackHandler handler;
    /**
     * Single lock shared by every node in this handler's list; it must be reentrant because
     * removeRunnable holds it while calling detach, which locks it again.
     */
    private Lock lock;
    @VisibleForTesting
    final RunnableNode head;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper; with no callback,
     * handleMessage discards every message sent here.
     */
    public WeakHandler() {
        lock = new java.util.concurrent.locks.ReentrantLock();
        head = new WeakHandler.RunnableNode(this.lock, (Runnable) null);
        this.callback = null;
        this.handler = new WeakCallbackHandler();
    }

    /**
     * Throws explicitly because the annotation is not checked at runtime; the new node goes right
     * after head, and only its wrapper is handed to the Handler.
     */
    private WeakHandler.RunnableWrapper wrap(@NonNull Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        } else {
            RunnableNode node = new RunnableNode(this.lock, runnable);
            this.head.insertFirst(node);
            return node.wrapper;
        }
    }

    /**
     * Detaches only the newest node whose runnable is identical to the argument, so if the same
     * runnable was posted twice the older wrapper stays queued; when nothing matches, the queue is
     * left untouched.
     */
    public final void removeCallbacks(Runnable runnable) {
        RunnableWrapper wrapper = this.head.removeRunnable(runnable);
        if (wrapper != null) {
            this.handler.removeCallbacks(wrapper);
        }

    }

    public final void removeCallbacks(Runnable runnable, Object token) {
        RunnableWrapper wrapper = this.head.removeRunnable(runnable);
        if (wrapper != null) {
            this.handler.removeCallbacks(wrapper, token);
        }

    }

    public WeakHandler(@Nullable Handler.Callback callback) {
        this.lock = new java.util.concurrent.locks.ReentrantLock();
        this.head = new WeakHandler.RunnableNode(this.lock, (Runnable) null);
        // Kept strongly here so the weak reference given to the handler stays valid for as long as
        // this object is reachable.
        this.callback = callback;
        this.handler = new WeakCallbackHandler(new WeakReference<Handler.Callback>(callback));
    }

    public WeakHandler(@NonNull Looper looper) {
        this.lock = new java.util.concurrent.locks.ReentrantLock();
        this.head = new WeakHandler.RunnableNode(this.lock, (Runnable) null);
        this.callback = null;
        this.handler = new WeakCallbackHandler(looper);
    }

    public WeakHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.lock = new java.util.concurrent.locks.ReentrantLock();
        this.head = new WeakHandler.RunnableNode(this.lock, (Runnable) null);
        this.callback = callback;
        this.handler = new WeakCallbackHandler(looper, new WeakReference<Handler.Callback>(callback));
    }

    public final Looper getLooper() {
        return this.handler.getLooper();
    }

    public final boolean hasMessages(int what) {
        return this.handler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object object) {
        return this.handler.hasMessages(what, object);
    }

    /**
     * Every post variant wraps first, so the queue never holds the caller's runnable directly.
     */
    public final boolean post(@NonNull Runnable runnable) {
        return this.handler.post(this.wrap(runnable));
    }

    public final boolean postAtFrontOfQueue(Runnable runnable) {
        return this.handler.postAtFrontOfQueue(this.wrap(runnable));
    }

    public final boolean postAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        return this.handler.postAtTime(this.wrap(runnable), uptimeMillis);
    }

    /**
     * The token travels with the wrapper into the queue, so token-based removal on the handler can
     * match this entry.
     */
    public final boolean postAtTime(Runnable runnable, Object token, long uptimeMillis) {
        return this.handler.postAtTime(this.wrap(runnable), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return this.handler.postDelayed(this.wrap(runnable), delayMillis);
    }

    public final void removeCallbacksAndMessages(Object token) {
        this.handler.removeCallbacksAndMessages(token);
    }

    public final void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        this.handler.removeMessages(what, object);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return this.handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return this.handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Messages are delivered unwrapped and reach WeakCallbackHandler.handleMessage; they never
     * enter the node list.
     */
    public final boolean sendMessage(Message msg) {
        return this.handler.sendMessage(msg);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return this.handler.sendMessageAtFrontOfQueue(msg);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return this.handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return this.handler.sendMessageDelayed(msg, delayMillis);
    }

    private static class WeakCallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        WeakCallbackHandler() {
            this.callbackRef = null;
        }

        WeakCallbackHandler(WeakReference<Handler.Callback> weakReference) {
            this.callbackRef = weakReference;
        }

        WeakCallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        WeakCallbackHandler(Looper looper, WeakReference<Handler.Callback> weakReference) {
            super(looper);
            this.callbackRef = weakReference;
        }

        /**
         * Runs only for messages without a runnable, since posted wrappers are run by
         * Handler.dispatchMessage instead; a message is dropped when no reference was given or the
         * callback has been collected.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (this.callbackRef != null) {
                Handler.Callback callback = this.callbackRef.get();
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }

        }
    }

    /**
     * Doubly linked list node pairing a posted runnable with the wrapper that is queued in its
     * place.
     */
    static class RunnableNode {
        @NonNull
        final Runnable runnable; //实际的runnable
        @NonNull
        Lock lock; //操作双向链表的时候引入锁
        @NonNull
        final RunnableWrapper wrapper;  //回调给使用者，真正的提交给handler
        @Nullable
        RunnableNode next;  //下一个节点，双向链表
        @Nullable
        RunnableNode prev;  //上一个节点，双向链表

        public RunnableNode(@NonNull Lock lock,@NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The wrapper points back weakly, so a queued wrapper does not keep the node or the
            // runnable alive.
            wrapper = new RunnableWrapper(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        //将目标节点插入到当前节点之后（双向链表）
        public void insertFirst(@NonNull WeakHandler.RunnableNode remove) {
            // Splices the argument in directly after this node: the old successor's prev is
            // repointed before this.next is overwritten, otherwise the old successor would be
            // lost; called on head, so the newest node comes first.
            this.lock.lock();
            try {
                if (this.next != null) {    //当前节点的next不为空，则把当前节点的下一个节点的prev给到remove
                    this.next.prev = remove;
                }
                remove.next = this.next;    //如上，当前节点下一个节点就变成了remove的下一个节点
                this.next = remove;         //当前节点的下一个节点变成了remove
                remove.prev = this;         //remove的上一个节点为当前节点
            } finally {
                this.lock.unlock();
            }

        }

        //从链表中断开节点（双向链表的基本操作）
        public WeakHandler.RunnableWrapper detach() {
            // Unlinks by joining the two neighbours, then clears its own links; a second call
            // finds both null and only returns the wrapper.
            this.lock.lock();
            try {
                if (this.prev != null) {    //如果有上一个节点
                    this.prev.next = this.next; //将上一个节点的下一个指向自己的下一个
                }

                if (this.next != null) {    //如果有下一个节点
                    this.next.prev = this.prev;
                }

                this.prev = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }

            return this.wrapper;
        }

        //从链表中删除指定的节点runnable
        @Nullable
        public WeakHandler.RunnableWrapper removeRunnable(Runnable runnable) {
            this.lock.lock();

            WeakHandler.RunnableWrapper result;
            try {
                // Starts after the sentinel; returning inside try still runs finally, releasing
                // the outer hold after detach has taken and released the same lock.
                for (RunnableNode node = this.next; node != null; node = node.next) {
                    if (node.runnable == runnable) {
                        return node.detach();
                    }
                }

                result = null;
            } finally {
                this.lock.unlock();
            }

            return result;
        }
    }

    static class RunnableWrapper implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<WeakHandler.RunnableNode> nodeRef;

        RunnableWrapper(WeakReference<Runnable> delegate, WeakReference<WeakHandler.RunnableNode> reference) {
            this.runnableRef = delegate;
            this.nodeRef = reference;
        }

        /**
         * Unlinks the node before running, so the list shrinks even if the runnable throws;
         * whichever reference was collected, that step is skipped.
         */
        @Override
        public void run() {
            Runnable runnable = this.runnableRef.get();
            RunnableNode node = this.nodeRef.get();
            if (node != null) {
                node.detach();      //如果能获取到node，则删除
            }

            if (runnable != null) { //如果能获取到Runnable，则执行
                runnable.run();
            }

        }
    }

}
