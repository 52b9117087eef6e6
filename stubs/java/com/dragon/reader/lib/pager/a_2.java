// Stand-in for ByteDance's "dragon" reader engine bundled in the Nov SDK (not on Maven Central): the
// pager's controller. Plain: the reader client (c), the previous/current/next page views (d/e/f)
// and their pages (m/l/n); turn() moves to the next or previous page and says whether it moved.
package com.dragon.reader.lib.pager;

import android.view.View;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.model.PageData;

public abstract class a_2 {
    public abstract ApiClient c();

    public abstract View d();

    public abstract View e();

    public abstract View f();

    public abstract PageData l();

    public abstract PageData m();

    public abstract PageData n();

    public abstract boolean turn(boolean next);
}
