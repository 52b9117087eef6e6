package com.bytedance.sdk.djx.proguard2.customview;

import com.bytedance.sdk.djx.proguard2.model.PageDecoration;

/**
 * A page element with a host view (an ad line or page).
 */
public abstract class CustomPageLine extends PageDecoration {
}
