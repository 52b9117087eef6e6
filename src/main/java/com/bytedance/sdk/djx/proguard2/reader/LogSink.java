/*
 * Contract of a level threshold plus one write method per severity, each taking a tag and a
 * message.
 */
package com.bytedance.sdk.djx.proguard2.reader;

/**
 * Where the reader's Logger writes: messages below getLevel() are dropped.
 */
public interface LogSink {
    int getLevel();

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
