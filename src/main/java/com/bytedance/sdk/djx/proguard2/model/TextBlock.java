package com.bytedance.sdk.djx.proguard2.model;

/**
 * A text line the selection can address by range (mode 2 selections).
 */
public class TextBlock extends TextLine {
}
