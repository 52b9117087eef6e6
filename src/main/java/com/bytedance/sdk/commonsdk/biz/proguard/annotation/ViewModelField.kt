package com.bytedance.sdk.commonsdk.biz.proguard.annotation

/**
 * Marks a view model's field that ViewModelFactory fills with the view model of the field's type
 * taken from the screen's (activity-scoped) provider.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelField
