/*
 * Reads an HTTP header block line by line from an okio source until the blank line that ends it,
 * and builds an OkHttp Headers object from those lines. One byte budget is shared by every line
 * read through the same reader.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bytedance.sdk.commonsdk.biz.proguard.httpheader

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(val source: BufferedSource) {

    private var headerLimit: Long = DEFAULT_LIMIT.toLong()

    companion object {
        const val DEFAULT_LIMIT = 256 * 1024
    }

    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        var line: String
        while (true) {
            line = readLine()
            if (line.isEmpty()) break
            builder.addLenient(line)
        }
        return builder.build()
    }

    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // Each line's length comes off the shared budget, so the 256 KiB limit covers the whole
        // block, and a line longer than what remains makes readUtf8LineStrict throw.
        headerLimit -= line.length
        return line
    }
}
