/*
 * A process-wide singleton that owns one background dispatcher thread, runs arbitrary tasks on it
 * and delivers a periodic tick to registered listeners. The tick task calls every listener with
 * the current wall-clock time, then reposts itself after the interval while running is true.
 * Adding a listener restarts that cycle, so the next tick comes one interval after the latest
 * registration. Listeners sit in a copy-on-write set, so a registration during a tick does not
 * disturb the ongoing iteration.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

import java.util.concurrent.CopyOnWriteArraySet;

public class AsyncEventManager {

    /**
     * Holder idiom: the instance, and with it the dispatcher thread, is created on the first
     * getInstance call. Class initialisation guarantees this happens once across threads.
     */
    private static final class SingletonHolder {
        private static final AsyncEventManager instance = new AsyncEventManager();
    }

    public static AsyncEventManager getInstance() {
        return SingletonHolder.instance;
    }

    private AsyncEventManager() {
        thread = new MessageDispatcher("AsyncEventManager-Thread");
        thread.start();
    }

    private volatile boolean running = true;
    private MessageDispatcher thread;

    private CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // 按固定间隔回调监听者
            try {
                // Iterates a snapshot of the set. Every listener in one round receives a fresh
                // currentTimeMillis reading, so the values can differ slightly between listeners.
                for (TimeListener listener : listeners) {
                    listener.onTimeEvent(System.currentTimeMillis());
                }
                if (running) {
                    thread.postDelayed(this, getInterval());
                }
            } catch (OutOfMemoryError e) {
            }
        }
    };

    public void addListener(TimeListener listener) {
        if (listener != null) {
            try {
                listeners.add(listener);
                if (running) {
                    // Removing the pending tick first keeps a single tick chain. Without it, each
                    // registration would start another chain, and listeners would be called
                    // several times per interval.
                    thread.removeCallbacks(tickTask);
                    thread.postDelayed(tickTask, intervalMs);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Null tasks are dropped. Other tasks run on the dispatcher thread as soon as possible, held
     * in its buffer if its Handler is not ready yet.
     */
    public void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        thread.post2(runnable);
    }


    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        thread.postDelayed(runnable, delayMillis);
    }


    /**
     * 30 * 1000 ms, i.e. one tick every 30 seconds.
     */
    private static long intervalMs = 30 * 1000;

    private static long getInterval() {
        return intervalMs;
    }
}
