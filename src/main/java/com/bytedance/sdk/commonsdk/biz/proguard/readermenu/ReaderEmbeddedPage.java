/*
 * A reader page view that adds nothing to PageContentView and can be created only from within this
 * package.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.readermenu;

import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContentView;

public final class ReaderEmbeddedPage extends PageContentView {

    protected ReaderEmbeddedPage() {
        super(null);
    }

}
