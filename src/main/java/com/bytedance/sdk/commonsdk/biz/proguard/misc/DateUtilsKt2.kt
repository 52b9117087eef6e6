package com.bytedance.sdk.commonsdk.biz.proguard.misc

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds a new SimpleDateFormat per call, so concurrent callers never share one formatter; the
 * pattern follows the given locale.
 */
fun Long.formatDate(outputDateFormatString: String, locale: Locale = Locale.getDefault()): String {
  val dateFormat = SimpleDateFormat(outputDateFormatString, locale)
  return dateFormat.format(Date(this))
}

/**
 * Parses the receiver with the input pattern and writes it back out with the output pattern
 * through DateConverter.
 */
fun String.reformatDate(inputDateFormatString: String, outputDateFormatString: String) = DateConverter(inputDateFormatString, outputDateFormatString).reformat(this)

/**
 * Shorthand for input already in yyyy-MM-dd form.
 */
fun String.reformatDateOnly(outputDateFormatString: String) = reformatDate("yyyy-MM-dd", outputDateFormatString)

/** Parse `yyyy-MM-dd` format struct */
fun String.parseDate(): Date? =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)

/** Parse `yyyy-MM-dd HH:mm:ss` format struct */
fun String.parseDateTime(): Date? =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)

/** Parse `yyyy-MM-dd HH:mm:ss` format to millis */
fun String.toTimeMillis(): Long =
    parseDateTime()?.time ?: 0L

/** Convert timestamp in milliseconds to a `Date` */
fun Long.toDate() = Date(this)
