/*
 * Joins items with commas and no brackets or spaces: [1, 2] gives 1,2.
 */
package com.bytedance.sdk.djx.proguard2.shortstory

fun List<Any>.toStringWithoutBrackets(): String {
    val sb = StringBuilder()
    forEach {
        sb.append(it.toString())
        sb.append(',')
    }
    if (sb.length > 1) {
        sb.deleteCharAt(sb.lastIndex)
    }
    return sb.toString()
}
