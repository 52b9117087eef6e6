/*
 * A final FramePager subtype with no behaviour of its own, constructible only from this package.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.readermenu;

import com.dragon.reader.lib.pager.FramePager;

public final class ReaderFramePager extends FramePager {

    protected ReaderFramePager() {
        super(null);
    }

}
