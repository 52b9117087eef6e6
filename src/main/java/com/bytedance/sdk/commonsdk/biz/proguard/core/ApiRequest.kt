/*
 * Defines how a request drives a loading indicator and its message; intercept and setTag are
 * shorthands built on withLoading and setMessage.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.core

/**
 * Loading contract of a request: counted showLoading/hideLoading, an uncounted show, a message,
 * and intercept, which runs a call with loading shown (used by client.call(request)).
 */
interface ApiRequest {
    fun show(hint: String? = null)
    fun showLoading(hint: String? = null)
    fun hideLoading()
    fun reset()
    fun setMessage(message: String)
    fun isShow(): Boolean
    fun withLoading(run: (setMessage: (String) -> Unit) -> Unit)

    /**
     * The block never receives withLoading's message setter.
     */
    fun intercept(block: () -> Unit) = withLoading { block() }

    /** The tag of the running call is shown as the loading message. */
    fun setTag(tag: String) = setMessage(tag)
}
