package com.bytedance.sdk.commonsdk.biz.proguard.platform

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * A TypeAdapterFactory used to deserialize objects to corresponding types based on their JSON properties.
 */
class DynamicDataAdapterFactory : TypeAdapterFactory {
    private val factoryName = "DynamicDataAdapterFacto"

    /**
     * Creates a TypeAdapter for the given type, responsible for deserializing the JSON to an object of the given type.
     *
     * @param gson An instance of the Gson class, used for actual JSON parsing.
     * @param type The type to adapt, which must be annotated with @DynamicEnum.
     * @return A TypeAdapter for the given type, or null if the type is not suitable for this adapter factory.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only types annotated with DynamicEnum are handled; returning null lets Gson try the next
        // factory.
        val annotation = type.rawType.getAnnotation(DynamicEnum::class.java)
        val fieldName = annotation?.value ?: return null
        val enumClass = annotation.enumClass
        // The values() lookup below needs a real enum class.
        if (!enumClass.java.isEnum) return null

        return object : TypeAdapter<T>() {

            /**
             * Resolved once per adapter, on the first read.
             */
            val enumValues: Array<*> by lazy {
                enumClass.java.getDeclaredMethod("values").invoke(null) as Array<*>
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val jsonObject: JsonObject = gson.fromJson(reader, JsonObject::class.java)
                // The discriminator must be present and numeric; a missing key or non-number
                // throws here.
                val valueProperty = jsonObject[fieldName].asInt
                // Every constant must implement JsonDynamicEnum or this cast fails.
                val enumValue = enumValues.firstOrNull { (it as JsonDynamicEnum<*>).value == valueProperty }

                // An unmatched discriminator leaves null, and this cast then throws.
                val jsonDynamicEnum = enumValue as JsonDynamicEnum<*>
                @Suppress("UNCHECKED_CAST")
                return gson.fromJson(jsonObject, jsonDynamicEnum.theClass) as T?
            }

            override fun write(out: JsonWriter?, value: T) {
                TODO("Not yet implemented")
            }
        }
    }
}
