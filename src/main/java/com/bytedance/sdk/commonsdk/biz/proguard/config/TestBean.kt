package com.bytedance.sdk.commonsdk.biz.proguard.config

/**
 * Each field is mapped to the serialized key named in its annotation, so renaming a property
 * leaves the key unchanged.
 */
data class TestBean(
    @com.bytedance.sdk.commonsdk.biz.proguard.jf.c("a")
    val a: ConfigItem,
    @com.bytedance.sdk.commonsdk.biz.proguard.jf.c("b")
    val b: ConfigItem,
    @com.bytedance.sdk.commonsdk.biz.proguard.jf.c("c")
    val c: Int,
    @com.bytedance.sdk.commonsdk.biz.proguard.jf.c("d")
    val d: String,
    @com.bytedance.sdk.commonsdk.biz.proguard.jf.c("e")
    val e: ConfigMode
)
