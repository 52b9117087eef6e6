/*
 * Wraps a HandlerThread so callers can post runnables before its Looper exists. Until the looper
 * is prepared, posts go to a pending buffer together with their absolute uptime. Once the thread
 * creates its Handler, it posts a flusher that first moves the front buffer to the head of the
 * Handler queue, then sends the pending messages at their recorded times, so early delays are
 * kept. removeCallbacks clears a runnable from both buffers and from the Handler. start must be
 * called before anything runs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectionUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class MessageDispatcher {

    private final HandlerThread thread;
    private volatile Handler handler;
    private final Queue<PendingMessage> pendingMessages = new ConcurrentLinkedQueue<>();
    private final Queue<Message> messageQueue = new ConcurrentLinkedQueue<>();
    /**
     * Guards the switch from buffering to Handler delivery. Enqueue re-checks the Handler under
     * this lock, and the Handler is assigned under it too.
     */
    private final Object lock = new Object();

    public MessageDispatcher(String threadName) {
        this.thread = new LooperThread(threadName);
    }

    private final boolean enqueueMessage(Message msg, long delayMillis) {
        // Negative delays are clamped to 0. The target is absolute uptime: at uptime 10,000 ms a
        // 30,000 ms delay gives 40,000. That time stays correct even if the message first waits in
        // the pending buffer.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        long when = SystemClock.uptimeMillis() + delayMillis;
        return this.enqueueMessageAtTime(msg, when);
    }

    public final boolean post2(Runnable r) {
        return enqueueMessage(obtainMessage(r), 0);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return enqueueMessage(obtainMessage(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        // The emptiness check skips both buffer scans in the usual case after startup. The Handler
        // removal below covers messages already handed over.
        if (!pendingMessages.isEmpty() || !messageQueue.isEmpty()) {
            CollectionUtils.removeMatching(pendingMessages, r, pendingMatcher);
            CollectionUtils.removeMatching(messageQueue, r, messageMatcher);
        }
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }

    private static final CollectionUtils.Matcher<PendingMessage, Runnable> pendingMatcher = new CollectionUtils.Matcher<PendingMessage, Runnable>() {

        @Override
        public boolean matches(PendingMessage message, Runnable runnable) {
            // A null runnable matches null entries and entries whose message carries no callback.
            if (runnable == null) {
                return (message == null) || (message.message == null) || message.message.getCallback() == null;
            }

            return (message != null) && (message.message != null) && runnable.equals(message.message.getCallback());
        }
    };

    /**
     * Same rule as the pending matcher, applied to bare messages.
     */
    private static final CollectionUtils.Matcher<Message, Runnable> messageMatcher = new CollectionUtils.Matcher<Message, Runnable>() {

        @Override
        public boolean matches(Message message, Runnable runnable) {
            if (runnable == null) {
                return (message == null) || message.getCallback() == null;
            }

            return (message != null) && runnable.equals(message.getCallback());
        }
    };


    public void start() {
        thread.start();
    }

    static class PendingMessage {
        Message message;
        long time;

        public PendingMessage(Message message, long time) {
            this.message = message;
            this.time = time;
        }
    }

    private final boolean enqueueMessageAtTime(Message msg, long uptimeMillis) {
        // Double check: the unlocked read is the fast path once the Handler exists. The locked
        // re-read makes sure a message is either buffered before the Handler is assigned, and so
        // flushed later, or sent to the new Handler.
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    pendingMessages.add(new PendingMessage(msg, uptimeMillis));
                    return true;
                }
            }
        }
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    private final Message obtainMessage(Runnable r) {
        // Before the Handler exists this passes null, giving a message without a target.
        // Handler.sendMessageAtTime later sets the target to the Handler that sends it.
        Message message = Message.obtain(handler, r);
        return message;
    }


    private class LooperThread extends HandlerThread {

        public LooperThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (lock) {
                // Created inside onLooperPrepared, so the no-argument Handler binds to this
                // thread's Looper.
                handler = new Handler();
            }
            // 有可能该Handler还没说死的时候就已经有消息塞到消息队列了，下面把缓冲队列里面的消息刷到Handler去。
            handler.post(new QueueFlusher());

            // Looper.loop is re-entered after any Throwable, so a task that throws does not stop
            // the thread.
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                }
            }
        }

    }

    private class QueueFlusher implements Runnable {
        @Override
        public void run() {
            // 有可能该Handler还没说死的时候就已经有消息塞到消息队列了，下面把缓冲队列里面的消息刷到Handler去。
            flushFrontMessages();
            // Front messages go first so they sit at the head of the queue. Pending ones then land
            // at their recorded uptimes.
            flushDelayedMessages();
        }

        private void flushFrontMessages() {
            Message msg;
            while (!messageQueue.isEmpty()) {
                // 清理缓冲队列里面的消息，确保消息队列里面的消息块在最前面。
                if (handler != null) {
                    msg = messageQueue.poll();
                    handler.sendMessageAtFrontOfQueue(msg);
                }
            }
        }

        private void flushDelayedMessages() {
            PendingMessage msg;
            while (!pendingMessages.isEmpty()) {
                // 清理缓冲队列里面的消息，确保消息队列里面的消息块在缓冲队列前面。
                msg = pendingMessages.poll();
                if (handler != null) {
                    // Entries whose recorded time has already passed are delivered by the Handler
                    // straight away, in uptime order.
                    handler.sendMessageAtTime(msg.message, msg.time);
                }
            }
        }

    }
}
