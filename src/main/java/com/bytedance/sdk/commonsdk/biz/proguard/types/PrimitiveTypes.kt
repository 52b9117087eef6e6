/*
 * Lets reflection code test a declared type against both its primitive and boxed class with one
 * contains check.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.types

/** Each value type as a primitive and as its box, as config getters and setters declare them. */
object PrimitiveTypes {
    /**
     * Int::class.java is int and javaObjectType is java.lang.Integer; a Kotlin Int getter returns
     * int, while an Int? getter returns Integer.
     */
    private val ints = setOf(Int::class.java, Int::class.javaObjectType)
    private val booleans = setOf(Boolean::class.java, Boolean::class.javaObjectType)
    private val doubles = setOf(Double::class.java, Double::class.javaObjectType)
    private val longs = setOf(Long::class.java, Long::class.javaObjectType)

    fun intTypes(): Set<Class<*>> = ints
    fun booleanTypes(): Set<Class<*>> = booleans
    fun doubleTypes(): Set<Class<*>> = doubles
    fun longTypes(): Set<Class<*>> = longs
}
