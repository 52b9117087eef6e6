package com.tencent.mmkv;

/** Stand-in for com.tencent:mmkv's log levels (see MMKV in this folder). */
public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
