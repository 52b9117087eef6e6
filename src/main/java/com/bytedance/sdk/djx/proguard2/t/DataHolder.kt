package com.bytedance.sdk.djx.proguard2.t

/**
 * Holds one value for the reader.
 */
open class DataHolder<T>(val data: T)
