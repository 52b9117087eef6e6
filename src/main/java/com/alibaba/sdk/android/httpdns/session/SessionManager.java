/*
 * Holds one process-wide instance that carries a random 12-character alphanumeric session id and
 * turns the network detector's integer type into a short label. The nested holder class creates
 * that instance on first access, and JVM class initialization makes the creation happen once even
 * when several threads ask.
 */
package com.alibaba.sdk.android.httpdns.session;

import com.alibaba.sdk.android.httpdns.network.NetworkDetector;
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger;

import java.util.Random;

public class SessionManager {
    /**
     * Stays null if the constructor throws, because the catch only logs.
     */
    private String sessionId;

    private SessionManager() {
        try {
            Random random = new Random();
            // Each of the 12 positions takes base.charAt(random.nextInt(62)), so a draw of 0 gives
            // 'A' and a draw of 61 gives '9'.
            String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            char[] chars = new char[12];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = base.charAt(random.nextInt(base.length()));
            }
            sessionId = new String(chars);
        } catch (Exception e) {
            Logger.log("SessionTrackMgr", e.getMessage(), e);
        }
    }

    public static final class SingletonHolder {
        private static final SessionManager instance = new SessionManager();

        public static SessionManager getInstance() {
            return instance;
        }
    }

    public static SessionManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNetworkTypeName()
    {
        // Codes 1 to 4 get labels; 0 and any other value, such as 5 or -1, fall through to
        // "unknown".
        int networkType = NetworkDetector.getInstance().getNetworkType();
        switch (networkType) {
            case 0:
            default:
                return "unknown";
            case 1:
                return "wifi";

            case 2:
                return "2g";
            case 4:
                return "4g";
            case 3:
                return "3g";
        }
    }
}
