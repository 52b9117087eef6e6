/*
 * A callback for periodic ticks. It receives the wall-clock time in milliseconds read just before
 * the call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timer;

public interface TimeListener {

    void onTimeEvent(long currentTimeMills);

}
