/*
 * Groups the event type the reader reports when work starts and ends.
 */
package com.bytedance.sdk.djx.proguard2.host;

/**
 * Events of the reader's work (started, ended).
 */
public class ApiEvents {
    public static class Event {
    }
}
