/*
 * Offers two online checks: a live query of ConnectivityManager, and a cached flag that other code
 * updates.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online, as last seen by NetworkReceiver. */
public final class NetworkUtils {
    /**
     * Starts true, so the app counts as online until told otherwise; volatile makes a write from
     * one thread visible to readers on others.
     */
    private static volatile boolean networkAvailable = true;

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public static void setNetworkAvailable(boolean available) {
        networkAvailable = available;
    }
}
