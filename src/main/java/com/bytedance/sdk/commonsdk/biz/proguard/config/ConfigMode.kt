package com.bytedance.sdk.commonsdk.biz.proguard.config

/** The type of TestBean's field `e`; nothing shows its values. */
class ConfigMode
