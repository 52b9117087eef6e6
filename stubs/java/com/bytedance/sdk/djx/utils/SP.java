// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): named stores.
package com.bytedance.sdk.djx.utils;

public class SP {
    public static SPUtils ttPlayerGlobalSpeed() {
        return SPUtils.getInstance("djxsdk_tt_player");
    }

    public static SPUtils novReader(String name) {
        return SPUtils.getInstance("nov_book_" + name);
    }
}
