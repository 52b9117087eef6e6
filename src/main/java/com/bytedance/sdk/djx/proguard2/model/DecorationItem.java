/*
 * One child of a composite page element, exposing its view.
 */
package com.bytedance.sdk.djx.proguard2.model;

import android.view.View;

/**
 * A part of a composite page element.
 */
public interface DecorationItem {
    View getView();
}
