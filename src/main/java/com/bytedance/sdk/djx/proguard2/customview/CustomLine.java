package com.bytedance.sdk.djx.proguard2.customview;

import com.bytedance.sdk.djx.proguard2.model.PageDecoration;

/**
 * A page element with a host view that locks the page (a page holding one counts as locked).
 */
public abstract class CustomLine extends PageDecoration {
}
