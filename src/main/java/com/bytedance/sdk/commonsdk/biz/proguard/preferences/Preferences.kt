/*
 * Provides annotations that tell the config proxy which storage key each getter uses, what the
 * getter returns before anything is stored, and which method wipes the store.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.preferences

// Annotations of the config interfaces that ServiceFactory turns into stored values
// (read by interceptor.DefaultServiceInterceptor).

/** The stored key of a getter; getters with the same key (a value and its LiveData) share one value. */
@Target(AnnotationTarget.FUNCTION)
annotation class Key(val value: String)

/** Defaults returned while nothing is stored under the getter's key. */
@Target(AnnotationTarget.FUNCTION)
annotation class DefaultBoolean(val value: Boolean)

/**
 * Plays the same role as DefaultBoolean, for Int getters.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class DefaultInt(val value: Int)

/**
 * Plays the same role for Long getters.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class DefaultLong(val value: Long)

/**
 * Plays the same role for String getters.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class DefaultString(val value: String)

/** Marks the method that removes every stored value of the interface. */
@Target(AnnotationTarget.FUNCTION)
annotation class Clear
