/*
 * Broadcast receiver that, on a connectivity change or either of two Wi-Fi state actions, rechecks
 * whether the network is available and passes the result to NetworkUtils.setNetworkAvailable; any
 * other action is ignored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@Deprecated
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()) && !"android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction()) && !"android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
            return;
        }
        NetworkUtils.setNetworkAvailable(NetworkUtils.isNetworkAvailable(context));
    }
}
