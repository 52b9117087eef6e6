/*
 * An immutable pair of chapter info and a list of parts of any type T. getParts returns the stored
 * list itself, so changes made through it show in this object.
 */
package com.bytedance.sdk.djx.proguard2.z;

import com.bytedance.sdk.djx.proguard2.w.ChapterInfoSource;

import java.util.List;

/**
 * A parsed chapter: its info and its parts.
 */
public class ParseResult<T> {
    private final ChapterInfoSource info;
    private final List<T> parts;

    public ParseResult(ChapterInfoSource info, List<T> parts) {
        this.info = info;
        this.parts = parts;
    }

    public ChapterInfoSource getInfo() { return info; }

    public List<T> getParts() { return parts; }
}
