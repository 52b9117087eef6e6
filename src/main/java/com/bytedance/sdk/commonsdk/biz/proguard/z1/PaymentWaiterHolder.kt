/*
 * Creates one shared PaymentWaiter, and with it one OkHttpClient, on first access.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.z1

object PaymentWaiterHolder {

    private val lazyInstance = lazy { PaymentWaiter() }

    val instance: PaymentWaiter
        get() = lazyInstance.value
}
