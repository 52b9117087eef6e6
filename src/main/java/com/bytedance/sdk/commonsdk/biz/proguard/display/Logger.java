/*
 * Static logging front end that formats a message and routes it by priority to one shared sink.
 * Each level has a tagged variant and a shortcut with the fixed tag ReaderLog, and every one goes
 * through log, which drops the message when no sink is set or its priority is below the sink's
 * level. A failed format falls back to the raw pattern.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.djx.proguard2.reader.LogSink;

/**
 * 日志输出
 */
public class Logger {

    public static LogSink sink;

    public static void setSink(LogSink s) {
        sink = s;
    }

    public static void debugWithTag(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    public static void debug(String msg, Object... args) {
        debugWithTag("ReaderLog", msg, args);
    }

    public static void infoWithTag(String tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void info(String msg, Object... args) {
        infoWithTag("ReaderLog", msg, args);
    }

    public static void responseInfo(String msg, Object... args) {
        infoWithTag("ReaderLog-阅读器响应时长", msg, args);
    }

    public static void operationInfo(String msg, Object... args) {
        infoWithTag("ReaderLog-阅读器操作", msg, args);
    }

    public static void warnWithTag(String tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void warn(String msg, Object... args) {
        warnWithTag("ReaderLog", msg, args);
    }

    public static void errorWithTag(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    public static void error(String msg, Object... args) {
        errorWithTag("ReaderLog", msg, args);
    }

    public static void log(int level, String tag, String msg, Object... args) {
        // Priorities are android.util.Log constants, which rise from DEBUG to ERROR, so a sink
        // level of Log.WARN keeps only warn and error calls.
        if (sink == null || level < sink.getLevel()) {
            return;
        }
        msg = format(msg, args);
        // Any other level, such as Log.VERBOSE, can pass the threshold yet reaches no sink method.
        switch (level) {
            case Log.DEBUG:
                sink.debug(tag, msg);
                break;
            case Log.INFO:
                sink.info(tag, msg);
                break;
            case Log.WARN:
                sink.warn(tag, msg);
                break;
            case Log.ERROR:
                sink.error(tag, msg);
                break;
            default:
                break;
        }
    }

    @NonNull
    public static String format(String msg, Object... args) {
        // With no pattern the arguments are just concatenated, so format(null, "a", 1) gives "a1".
        if (TextUtils.isEmpty(msg)) {
            return join(args);
        }

        try {
            // A pattern that doesn't fit its arguments, such as %d given a string, throws; the
            // error goes to the other logger and the unformatted pattern is returned.
            return String.format(msg, args);
        } catch (Exception e) {
            com.bytedance.sdk.commonsdk.biz.proguard.log.Logger.log("ReaderLog", "log format = " + msg + "\n格式化失败 -> error = " + Log.getStackTraceString(e));
        }

        return msg;
    }

    @NonNull
    public static String join(Object... args) {
        if (args == null || args.length == 0) {
            return "";
        }

        StringBuilder action = new StringBuilder();
        for (Object arg : args) {
            action.append(arg);
        }
        return action.toString();
    }

}
