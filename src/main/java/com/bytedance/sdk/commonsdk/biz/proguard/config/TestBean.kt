/*
 * Gson maps each JSON key to the property with the same single-letter name, giving two ConfigItem
 * values, an Int, a String and a ConfigMode.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config

data class TestBean(
    @com.google.gson.annotations.SerializedName("a")
    val a: ConfigItem,
    @com.google.gson.annotations.SerializedName("b")
    val b: ConfigItem,
    @com.google.gson.annotations.SerializedName("c")
    val c: Int,
    @com.google.gson.annotations.SerializedName("d")
    val d: String,
    @com.google.gson.annotations.SerializedName("e")
    val e: ConfigMode
)
