package com.bytedance.sdk.djx.proguard2.z

/**
 * A chapter entry of a book: its index and name.
 */
open class ChapterItem(val index: String, val name: String)
