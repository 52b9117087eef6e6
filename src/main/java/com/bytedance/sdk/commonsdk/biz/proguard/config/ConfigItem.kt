package com.bytedance.sdk.commonsdk.biz.proguard.config

/** The type of TestBean's fields `a` and `b`; nothing shows what it holds. */
class ConfigItem
