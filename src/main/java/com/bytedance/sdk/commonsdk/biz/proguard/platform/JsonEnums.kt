/*
 * Declares the contracts that let JSON adapters map ints to enum constants and choose a subclass
 * by a discriminator field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.platform

import kotlin.reflect.KClass

/**
 * An enum written to and read from JSON as its int [value] (see EnumPropertyAdapterFactory).
 */
interface EnumProperty {
    val value: Int
}

/**
 * An enum whose constants name the class that JSON objects with that discriminator value are
 * read as (see DynamicDataAdapterFactory).
 */
interface JsonDynamicEnum<T> {
    val value: Int
    val desc: String
    /**
     * The class an object is read as when its discriminator equals this constant's value.
     */
    val theClass: Class<out T>
}

/**
 * Marks a base type whose JSON objects are read as the class that [enumClass]'s constant for the
 * int field [value] names.
 */
@Target(AnnotationTarget.CLASS)
annotation class DynamicEnum(val value: String, val enumClass: KClass<*>)
