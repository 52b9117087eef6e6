package com.bytedance.sdk.commonsdk.biz.proguard.platform

import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Adapter factory for creating type adapters for enum properties.
 */
class EnumPropertyAdapterFactory : TypeAdapterFactory {
    companion object EnumPropertyAdapterFactoryCompanion {
        private const val logTag = "EnumPropertyAdapterFact"
    }

    /**
     * Creates a type adapter for the given type.
     *
     * @param <T> The type for which the type adapter should be created.
     * @param gson The Gson instance to which this factory is registered.
     * @param type The type token for which the type adapter is created.
     * @return A type adapter for the given type, or null if none can be created.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val enumPropertyClass = EnumProperty::class.java
        val clazz = type.rawType
        // Both conditions are needed: values() is looked up reflectively and each constant is cast
        // to EnumProperty.
        if (enumPropertyClass.isAssignableFrom(clazz) && clazz.isEnum) {
            Logger.log(logTag, "create: ${clazz.name}")
            return EnumPropertyTypeAdapter<T>(clazz)
        }

        return null
    }

    /**
     * Type adapter for enum properties.
     */
    class EnumPropertyTypeAdapter<T>(enumClass: Class<*>) : TypeAdapter<T>() {

        /**
         * Looked up once per adapter, on the first read or never.
         */
        private val enumValues: Array<*> by lazy {
            enumClass.getDeclaredMethod("values").invoke(null) as Array<*>
        }

        /**
         * Reads a JSON value into an enum property.
         *
         * @param in The JsonReader from which the JSON value should be read.
         * @return The read enum property or null.
         */
        override fun read(`in`: JsonReader): T? {
            // Expects a bare JSON number; a null or a string token throws rather than yielding
            // null.
            val valueProperty = `in`.nextInt()

            // An unknown number gives null, not an error, e.g. 7 with constants valued 1 and 2
            // reads as null.
            @Suppress("UNCHECKED_CAST")
            return enumValues.firstOrNull {
                (it as EnumProperty).value == valueProperty
            } as T?
        }

        /**
         * Writes an enum property as a JSON value.
         *
         * @param out The JsonWriter to which the enum property should be written.
         * @param value The enum property to write.
         */
        override fun write(out: JsonWriter, value: T) {
            // Writes the numeric value, so read returns the same constant.
            out.value((value as EnumProperty).value)
        }
    }
}
