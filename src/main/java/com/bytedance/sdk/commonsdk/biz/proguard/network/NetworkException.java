/*
 * Carries an HTTP status alongside the message of a failed network request.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

/** A failed request of HttpClient, with its HTTP status (0 when none came back). */
public class NetworkException extends Exception {
    /**
     * Set once in the constructor and read back through getStatusCode.
     */
    private final int statusCode;

    public NetworkException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
