/*
 * Callback interface with start, retry, result, error, cancel and completion notifications,
 * several carrying an integer code and a message, plus three shared int constants.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

@Deprecated
public interface ReportListener {
    int RETRY_DELAY_MS = 2000;
    int SHORT_DELAY_MS = 1500;
    int TIMEOUT_MS = 3500;

    void onCancel(String message);

    void onComplete();

    void onError(int code, String message);

    void onResult(int code, String message, int firstValue, int secondValue);

    void onRetry(String message, int attempt, int maxAttempts);

    void onStart(int code, String message);
}
