/*
 * Contract for a page to report whether it is currently shown.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

/** A page that knows whether it is shown to the user. */
interface Showable {
    fun isShow(): Boolean
}
