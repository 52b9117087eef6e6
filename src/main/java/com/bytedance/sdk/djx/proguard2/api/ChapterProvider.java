package com.bytedance.sdk.djx.proguard2.api;

/**
 * The reader's chapter list.
 */
public interface ChapterProvider extends Bindable {
}
