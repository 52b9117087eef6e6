/*
 * A PageRenderer that reports a zero bottom offset and uses the height of its contentRect as the
 * page height.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.draw;

import com.bytedance.sdk.djx.proguard2.page.PageRenderer;

/**
 * The page renderer the Nov reader uses: it also gives the content height and the space kept free below
 * the content for elements placed at the page bottom (none: the content rect already ends above the footer).
 */
public class NovPageDrawHelper extends PageRenderer {
    public float getBottomOffset() {
        return 0f;
    }

    public float pageHeight() {
        return contentRect.height();
    }
}
