/*
 * Each constant pairs a fixed negative code, from -101 down to -103, with a fixed English message.
 */
package com.bytedance.sdk.djx.proguard2.shortstory

/**
 * Errors StoryRepository reports before sending a request.
 */
enum class NovErrCode(val code: Int, val msg: String) {
    SEARCH_QUERY_EMPTY(-101, "search keyword is empty"),
    QEQ_STORY_PARAMS(-102, "category id must be positive"),
    QEQ_STORY_PARAMS2(-103, "story id list is empty")
}
