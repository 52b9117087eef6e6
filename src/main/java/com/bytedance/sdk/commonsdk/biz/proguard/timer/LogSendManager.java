/*
 * A second timer singleton with its own dispatcher thread. It fires a 30-second tick to its
 * registered listeners under the same scheme as the asynchronous event manager, but offers no
 * general task posting. Its listeners are therefore ticked on a thread separate from the other
 * timer's work.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

import java.util.concurrent.CopyOnWriteArraySet;

public class LogSendManager {

    private static final class SingletonHolder {
        private static final LogSendManager instance = new LogSendManager();
    }

    public static LogSendManager getInstance() {
        return SingletonHolder.instance;
    }

    private LogSendManager() {
        thread = new MessageDispatcher("LogSendManager-Thread");
        thread.start();
    }

    private volatile boolean running = true;
    private MessageDispatcher thread;

    private CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Each listener is called in turn on this manager's own thread, so a slow listener
                // delays the rest and the next tick.
                for (TimeListener listener : listeners) {
                    listener.onTimeEvent(System.currentTimeMillis());
                }
                if (running) {
                    // The repost is what keeps ticking going; one addListener call is enough to
                    // start a chain that continues on its own.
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
                    // Cancels the queued tick before posting a new one, so repeated registrations
                    // never stack parallel tick chains.
                    thread.removeCallbacks(tickTask);
                    thread.postDelayed(tickTask, intervalMs);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 30 seconds, expressed in milliseconds.
     */
    private static long intervalMs = 30 * 1000;

    private static long getInterval() {
        return intervalMs;
    }
}
