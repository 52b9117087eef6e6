package com.bytedance.sdk.commonsdk.biz.proguard.misc

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// Reformats a date string from the input pattern to the output pattern; yields "" if it can't be parsed.
class DateConverter(inputDateFormatString: String, outputDateFormatString: String) {
    /**
     * SimpleDateFormat is not thread-safe, so one converter must not be shared across threads.
     */
    private val inputFormat = SimpleDateFormat(inputDateFormatString, Locale.getDefault())
    private val outputFormat = SimpleDateFormat(outputDateFormatString, Locale.getDefault())

    fun reformat(input: String): String {
        return try {
            // Lenient parsing may accept out-of-range fields; any ParseException yields "".
            inputFormat.parse(input)?.let { outputFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            ""
        }
    }
}
