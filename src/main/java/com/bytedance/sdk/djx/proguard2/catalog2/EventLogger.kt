/*
 * Turns incoming NovLog events into analytics events sent through EventBuilder, each tagged with
 * interface_type "api". Two shared fields pair an ENTER_PAGE with the next STAY_PAGE so that the
 * stay report carries the time spent on the list page. Event types not handled below are dropped.
 */
package com.bytedance.sdk.djx.proguard2.catalog2

import android.os.SystemClock
import com.bytedance.sdk.djx.proguard2.applog.EventBuilder
import com.bytedance.sdk.nov.api.model.NovLog
import com.bytedance.sdk.nov.api.model.NovLogEvent

/**
 * 事件统计
 */
object EventLogger {

    /**
     * Monotonic elapsedRealtime timestamp of the last enter, so wall-clock changes do not skew
     * stay_time.
     */
    private var lastEnterTime = 0L
    /**
     * True only between an ENTER_PAGE and the next STAY_PAGE.
     */
    private var pageVisible = false

    fun logEvent(log: NovLog) {
        when (log.event) {
            NovLogEvent.ENTER_PAGE -> {
                lastEnterTime = SystemClock.elapsedRealtime()
                pageVisible = true

                newEvent("enter_category")
                    .addString("pos_name", "listpage")
                    .send()
            }
            NovLogEvent.STAY_PAGE -> {
                // A stay without a preceding enter, or a second stay, is dropped.
                if (!pageVisible) return
                // Example: enter at 10000 ms and stay at 13500 ms gives stay_time 3500.
                val stayTime = SystemClock.elapsedRealtime() - lastEnterTime

                newEvent("stay_category")
                    .addString("pos_name", "listpage")
                    .addLong("stay_time", stayTime)
                    .send()

                pageVisible = false
                lastEnterTime = SystemClock.elapsedRealtime()
            }

            NovLogEvent.APP_ACTIVATE -> {
                newEvent("app_activate")
                    .addString("content_style", "dev_story")
                    .send()
            }

            NovLogEvent.CLIENT_SHOW -> {
                newEvent("client_show")
                    .addInt("book_id", log.story?.id ?: 0)
                    .addInt("category_id", log.story?.categoryId ?: 0)
                    .send()
            }

            else -> {}
        }
    }


    private fun newEvent(eventCode: String) =
        EventBuilder.newEvent(eventCode).addString("interface_type", "api")

}
