/*
 * Level-filtered logging facade: each static method drops a null message that has no throwable,
 * then asks delegate.isLoggable before forwarding to the replaceable delegate, which by default
 * hands calls to the log package's Logger. Priorities run from 2 for verbose up to 6 for error,
 * and the base LogDelegate allows a call when level is at most that priority. With the starting
 * level of 4, info, warn and error pass, while debug and verbose are dropped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import android.util.Log;

@Deprecated
public class Logger {
    public static final String TAG = "Logger";
    /**
     * Lowering this to 3 or below also turns on the isDebugEnabled extras in logIllegalState and
     * printThrowable.
     */
    public static int level = 4;
    /**
     * Until setDelegate is called, every call goes to the shared DefaultLogDelegate instance.
     */
    public static LogDelegate delegate = DefaultLogDelegate.getInstance();

    public static void logIllegalState(String msg) {
        if (isDebugEnabled()) {
            // The exception is created only to capture the current stack, which is then logged as
            // an error-level message.
            error(Log.getStackTraceString(new IllegalStateException(msg)));
        }
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (msg != null && delegate.isLoggable(3)) {
            delegate.debug(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        // Unlike the two-argument form, this one still forwards a null message when a throwable is
        // present.
        if ((msg != null || tr != null) && delegate.isLoggable(3)) {
            delegate.debug(tag, msg, tr);
        }
    }

    public static boolean isDebugEnabled() {
        // Reads the level field directly, so a delegate that overrides isLoggable does not change
        // this test.
        return level <= 3;
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        if (msg != null && delegate.isLoggable(6)) {
            delegate.error(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if ((msg != null || tr != null) && delegate.isLoggable(6)) {
            delegate.error(tag, msg, tr);
        }
    }

    public static int getLevel() {
        return level;
    }

    public static String simpleName(String className) {
        // Keeps the text after the last character with code 46; if there is none, the whole name
        // is returned unchanged.
        int idx = className.lastIndexOf(46);
        return idx < 0 ? className : className.substring(idx + 1);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (msg != null && delegate.isLoggable(4)) {
            delegate.info(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if ((msg != null || tr != null) && delegate.isLoggable(4)) {
            delegate.info(tag, msg, tr);
        }
    }

    @Deprecated
    public static void debugLegacy(String msg) {
        debugLegacy(TAG, msg);
    }

    @Deprecated
    public static void debugLegacy(String tag, String msg) {
        // Unlike debug, there is no null check on the message here.
        if (delegate.isLoggable(3)) {
            delegate.debugLegacy(tag, msg);
        }
    }

    public static void setDelegate(LogDelegate delegate) {
        Logger.delegate = delegate;
    }

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void logCallerChain(String tag, int depth) {
        // Throwing captures the current stack so the calling methods can be logged
        try {
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] trace = e.getStackTrace();
            StringBuilder chain = new StringBuilder();
            // Index 0 is logCallerChain itself, so frames start at 1 and depth counts that skipped
            // frame: depth 4 logs trace[1] to trace[3], three callers, each on its own line as
            // SimpleName.method.
            for (int i = 1; i < Math.min(depth, trace.length); i++) {
                if (i > 1) {
                    chain.append("\n");
                }
                chain.append(simpleName(trace[i].getClassName()));
                chain.append(".");
                chain.append(trace[i].getMethodName());
            }
            // Sent at verbose priority, so with the default level of 4 the chain is dropped.
            verbose(tag, chain.toString());
        }
    }

    public static void printThrowable(Throwable e) {
        if (e != null) {
            // The stack trace is always printed; the extra error-level log that wraps it happens
            // only in debug.
            e.printStackTrace();
            if (isDebugEnabled()) {
                error(Log.getStackTraceString(new RuntimeException("Error! Now in debug, we alert to you to correct it !", e)));
            }
        }
    }

    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        if (msg != null && delegate.isLoggable(2)) {
            delegate.verbose(tag, msg);
        }
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if ((msg != null || tr != null) && delegate.isLoggable(2)) {
            delegate.verbose(tag, msg, tr);
        }
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if (msg != null && delegate.isLoggable(5)) {
            delegate.warn(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if ((msg != null || tr != null) && delegate.isLoggable(5)) {
            delegate.warn(tag, msg, tr);
        }
    }

    /**
     * Every output method is an empty no-op, so a subclass overrides just the ones it needs;
     * isLoggable is the only method with behaviour.
     */
    public static abstract class LogDelegate {
        public void debug(String tag, String msg) {
        }

        public void debug(String tag, String msg, Throwable tr) {
        }

        public void error(String tag, String msg) {
        }

        public void error(String tag, String msg, Throwable tr) {
        }

        public void info(String tag, String msg) {
        }

        public void info(String tag, String msg, Throwable tr) {
        }

        public boolean isLoggable(int priority) {
            return Logger.getLevel() <= priority;
        }

        public void debugLegacy(String tag, String msg) {
        }

        public void verbose(String tag, String msg) {
        }

        public void verbose(String tag, String msg, Throwable tr) {
        }

        public void warn(String tag, String msg) {
        }

        public void warn(String tag, String msg, Throwable tr) {
        }
    }

    /**
     * Forwards every output call except debugLegacy to the same-named method of the log package's
     * Logger; debugLegacy keeps the base no-op and isLoggable keeps the level check.
     */
    public static final class DefaultLogDelegate extends LogDelegate {
        /**
         * Holder class: INSTANCE is built on the first getInstance call, which Logger's delegate
         * field triggers during Logger's own class initialisation.
         */
        public static class InstanceHolder {
            public static final DefaultLogDelegate INSTANCE = new DefaultLogDelegate();

            public static DefaultLogDelegate get() {
                return INSTANCE;
            }
        }

        public DefaultLogDelegate() {
        }

        public static DefaultLogDelegate getInstance() {
            return InstanceHolder.get();
        }

        @Override
        public void debug(String tag, String msg) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.debug(tag, msg);
        }

        @Override
        public void debug(String tag, String msg, Throwable tr) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.debug(tag, msg, tr);
        }

        @Override
        public void error(String tag, String msg) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.error(tag, msg);
        }

        @Override
        public void error(String tag, String msg, Throwable tr) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.error(tag, msg, tr);
        }

        @Override
        public void info(String tag, String msg) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.info(tag, msg);
        }

        @Override
        public void info(String tag, String msg, Throwable tr) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.info(tag, msg, tr);
        }

        @Override
        public void verbose(String tag, String msg) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.verbose(tag, msg);
        }

        @Override
        public void verbose(String tag, String msg, Throwable tr) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.verbose(tag, msg, tr);
        }

        @Override
        public void warn(String tag, String msg) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.warn(tag, msg);
        }

        @Override
        public void warn(String tag, String msg, Throwable tr) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.warn(tag, msg, tr);
        }
    }
}
