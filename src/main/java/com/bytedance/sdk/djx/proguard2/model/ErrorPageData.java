/*
 * A placeholder page at the given index with no decorations, for a chapter that failed to load.
 */
package com.bytedance.sdk.djx.proguard2.model;

import java.util.Collections;

/**
 * A page standing for a chapter that failed to load.
 */
public class ErrorPageData extends PageData {
    public ErrorPageData(int pageIndex) {
        super(pageIndex, Collections.<PageDecoration>emptyList());
    }
}
