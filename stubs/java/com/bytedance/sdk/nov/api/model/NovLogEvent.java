// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): log events the host reports.
package com.bytedance.sdk.nov.api.model;

public enum NovLogEvent { ENTER_PAGE, STAY_PAGE, APP_ACTIVATE, CLIENT_SHOW }
