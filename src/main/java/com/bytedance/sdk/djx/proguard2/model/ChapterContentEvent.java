/*
 * Names by id the chapter whose laid-out content was dropped.
 */
package com.bytedance.sdk.djx.proguard2.model;

/**
 * A chapter's laid-out content was dropped (it is reloaded).
 */
public class ChapterContentEvent {
    public final String chapterId;

    public ChapterContentEvent(String chapterId) {
        this.chapterId = chapterId;
    }
}
