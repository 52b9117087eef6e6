package com.bytedance.sdk.commonsdk.biz.proguard.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine context of the main thread. */
fun mainContext(): CoroutineContext = Dispatchers.Main
