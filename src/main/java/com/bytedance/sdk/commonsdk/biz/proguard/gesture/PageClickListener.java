/*
 * Callbacks for pager taps, all empty by default, so an implementer overrides only the areas it
 * handles.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

/**
 * Taps on the pager: the previous/next areas, the middle (the menu), and the edge areas.
 */
public interface PageClickListener {
    default void onNextClick(ClickEvent event) { }

    default void onPreviousClick(ClickEvent event) { }

    default void onMiddleClick(ClickEvent event) { }

    default void onLeftAreaTap() { }

    default void onRightAreaTap() { }
}
