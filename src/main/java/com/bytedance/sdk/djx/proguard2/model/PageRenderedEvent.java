package com.bytedance.sdk.djx.proguard2.model;

/**
 * A chapter's pages were laid out and shown.
 */
public class PageRenderedEvent {
}
