/*
 * Converts unit counts into epoch-based Dates, does millisecond arithmetic on Dates and turns
 * millisecond Longs into whole units. plus and minus combine raw epoch millis, so a minus result
 * is a Date holding a duration, not a calendar instant.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

private fun millisToDate(millis: Long) = Date(millis)

fun fromDays(millis: Long): Date {
    // Example: fromDays(2) is 172,800,000 ms after the epoch.
    return millisToDate(millis * 24 * 60 * 60 * 1000L)
}

fun fromSeconds(millis: Long): Date {
    return millisToDate(millis * 1000L)
}

fun fromHours(millis: Long): Date {
    return millisToDate(millis * 60 * 60 * 1000L)
}

fun fromMinutes(millis: Long): Date {
    return millisToDate(millis * 60 * 1000L)
}

fun Date.minusMillis(millis: Int): Date {
    return plusMillis(-millis)
}

operator fun Date.minus(other: Date): Date {
    return millisToDate(this.time - other.time)
}

fun Date.plusMillis(millis: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.MILLISECOND, millis)
    return cal.time
}

operator fun Date.plus(other: Date): Date {
    return millisToDate(this.time + other.time)
}

fun Long.toDays(): Long {
    return TimeUnit.MILLISECONDS.toDays(this)
}

fun Long.toSeconds(): Long {
    return TimeUnit.MILLISECONDS.toSeconds(this)
}

fun Long.toHours(): Long {
    return TimeUnit.MILLISECONDS.toHours(this)
}

fun Long.toMinutes(): Long {
    // TimeUnit truncates toward zero, so 90,000 ms gives 1 minute.
    return TimeUnit.MILLISECONDS.toMinutes(this)
}
