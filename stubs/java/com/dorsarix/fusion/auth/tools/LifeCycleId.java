// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.tools;

import java.util.UUID;

public final class LifeCycleId {
    private static final LifeCycleId INSTANCE = new LifeCycleId();
    private final String sessionId = UUID.randomUUID().toString();

    public static LifeCycleId getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }
}
