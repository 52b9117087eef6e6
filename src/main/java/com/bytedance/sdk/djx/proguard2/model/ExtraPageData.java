/*
 * A page at the given index that starts with no decorations, for content outside the chapter text.
 */
package com.bytedance.sdk.djx.proguard2.model;

import java.util.Collections;

/**
 * A page outside the chapter text (not saved as reading progress).
 */
public class ExtraPageData extends PageData {
    public ExtraPageData(int pageIndex) {
        super(pageIndex, Collections.<PageDecoration>emptyList());
    }
}
