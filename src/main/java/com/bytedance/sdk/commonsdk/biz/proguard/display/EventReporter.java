/*
 * Static helpers that turn an event name, a status code and a start time into JSON dimension and
 * value objects and pass them, with the event name, to send. Durations are wall-clock milliseconds
 * measured from the given start, and level is a static setting kept alongside.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.content.Context;

import com.bytedance.sdk.djx.proguard2.reader.ReaderSetting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅读器相关事件上报
 */
public class EventReporter {

    public static int level;

    public static void setLevel(int level) {
        EventReporter.level = level;
    }

    public static void prepare(Context context, ReaderSetting setting) {

    }

    public static void reportStatus(String event, int status) {
        try {
            JSONObject dimen = new JSONObject();
            dimen.put("status", status);
            send(event, dimen, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportStatusDuration(String event, int status, long start) {
        try {
            long duration = System.currentTimeMillis() - start;
            JSONObject dimen = new JSONObject();
            JSONObject value = new JSONObject();
            dimen.put("status", status);
            // Durations of 100000 ms or more are left out, but the status is still sent with an
            // empty value object; a start 120 s ago gives only the status.
            if (duration < 100 * 1000) {
                value.put("duration", duration);
            }
            send(event, dimen, value, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportDuration(String event, long start) {
        try {
            long duration = System.currentTimeMillis() - start;
            // Unlike reportStatusDuration, nothing at all is sent once the duration reaches 100000
            // ms.
            if (duration < 100 * 1000) {
                JSONObject value = new JSONObject();
                value.put("duration", duration);
                send(event, null, value, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void send(String event, JSONObject dimen, JSONObject value, JSONObject extra) {

    }

}
