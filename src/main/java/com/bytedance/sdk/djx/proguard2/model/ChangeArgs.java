package com.bytedance.sdk.djx.proguard2.model;

/**
 * What changed in a layout change (text size, spacing, font, turn mode); the change type says which.
 */
public class ChangeArgs {
}
