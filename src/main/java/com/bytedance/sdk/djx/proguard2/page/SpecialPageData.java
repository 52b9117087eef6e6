/*
 * Adds no state or behaviour to PageData, so only its type sets such pages apart. Construction
 * copies the element list just as PageData does.
 */
package com.bytedance.sdk.djx.proguard2.page;

import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;

import java.util.List;

/**
 * A page that is not chapter content (published with isContentPage false).
 */
public class SpecialPageData extends PageData {
    public SpecialPageData(int pageIndex, List<? extends PageDecoration> decorations) {
        super(pageIndex, decorations);
    }
}
