// Stand-in for the DJX short-drama SDK (vendor repo only): how the drama player plays. With an
// unlock listener, episodes after freeSet are locked and each unlock opens the lockSet its flow answers.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public int freeSet;
    public IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;

    public static DJXDramaDetailConfig obtain(int freeSet, int lockSet, IDJXDramaUnlockListener unlockListener) {
        DJXDramaDetailConfig c = new DJXDramaDetailConfig();
        c.freeSet = freeSet;
        c.unlockListener = unlockListener;
        return c;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener l) { listener = l; return this; }
}
