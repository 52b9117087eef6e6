/*
 * Base broadcast receiver that registers itself either with the system context or with the
 * app-local broadcast manager, and records which way so unregister removes it from the matching
 * ones. Both paths use the application context taken at construction. onReceive drops broadcasts
 * with a null context, a null intent or an empty action, logs the rest and hands them to the
 * subclass's onAction.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseReceiver extends BroadcastReceiver {

    /**
     * The application context is kept rather than the one passed in, so the receiver holds no
     * reference to a shorter-lived caller.
     */
    public final Context appContext;
    /**
     * Set by register so unregister only calls the manager this receiver was added to; both flags
     * can be true after registering both ways.
     */
    public boolean registeredLocal = false;
    public boolean registeredGlobal = false;

    public BaseReceiver(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Nullable
    public Intent registerActions(boolean global, String... actions) {
        // A null or empty array returns null without registering anything; empty strings inside
        // the array are dropped from the filter.
        if (actions == null || actions.length == 0) return null;
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            if (!TextUtils.isEmpty(action)) filter.addAction(action);
        }
        return register(global, filter);
    }

    @Nullable
    public Intent register(boolean global, IntentFilter filter) {
        if (filter == null) return null;
        if (global) {
            registeredGlobal = true;
            // Only global registration returns what registerReceiver gives back, such as a current
            // sticky intent; local registration always returns null.
            return getContext().registerReceiver(this, filter);
        }
        registeredLocal = true;
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this, filter);
        return null;
    }

    public void unregister() {
        if (registeredLocal) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this);
        if (registeredGlobal) getContext().unregisterReceiver(this);
    }

    public void registerLocalActions(String... actions) {
        if (actions == null || actions.length == 0) return;
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            if (!TextUtils.isEmpty(action)) filter.addAction(action);
        }
        register(false, filter);
    }

    @NonNull
    public final Context getContext() {
        return appContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null) return;
        if (intent == null) return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Logger.debug("broadcast receive action = %s", action);
        onAction(context, intent, action);
    }

    public abstract void onAction(@NonNull Context context, @NonNull Intent intent, @NonNull String action);

}
