/*
 * Answers calls on a config-interface proxy by reflection. On the first call it indexes the
 * interface's plain getters by store key. After that it treats each call as a clear, a LiveData
 * getter, a getter or a setter, reading and writing through the ConfigStore. Reads fall back to
 * annotated or type defaults. Each write or clear republishes the LiveData of the affected keys.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interceptor

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigStore
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.Clear
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultBoolean
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultInt
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultLong
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultString
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.Key
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceInterceptor
import com.bytedance.sdk.commonsdk.biz.proguard.types.PrimitiveTypes
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Maps a config interface onto its store: getX() (or isX()) reads key "x" (or its @Key) with the
 * declared default (@DefaultBoolean/Int/Long/String, else 0/false for primitives and null for
 * objects), setX(v) writes it, a getter returning LiveData gives one LiveData per key that follows
 * the writes, and a @Clear method removes every key of the interface. One instance serves one proxy.
 */
class DefaultServiceInterceptor : ServiceInterceptor {
    /**
     * One LiveData per key, created on the first request and reused for every later call.
     */
    private val liveData = HashMap<String, MutableLiveData<Any?>>()
    /**
     * The LiveData getter of each key, used to read the value when no plain getter exists.
     */
    private val liveGetters = HashMap<String, Method>()
    /**
     * Zero-argument get/is methods that do not return LiveData, indexed by key; built once, on the
     * first call.
     */
    private var getters: Map<String, Method> = emptyMap()

    override fun intercept(service: Class<*>, store: ConfigStore, method: Method, args: Array<out Any?>): Any? {
        if (getters.isEmpty()) {
            getters = service.methods.filter { it.parameterCount == 0 && propertyOf(it) != null && !isLiveData(it) }
                .associateBy { keyOf(it) }
        }
        val property = propertyOf(method)
        return when {
            // Checked before the name test, so a @Clear method needs no getter-style name. It
            // writes null, which removes each plain getter's key, then republishes so that
            // observers see the defaults.
            method.isAnnotationPresent(Clear::class.java) -> {
                getters.forEach { (key, getter) -> store.put(getter.returnType, key, null) }
                liveData.keys.forEach { publish(store, it) }
                null
            }
            // A name that is not getX, isX or setX is handed on by returning NEXT.
            property == null -> ServiceInterceptor.NEXT
            args.isEmpty() && isLiveData(method) ->
                liveData.getOrPut(keyOf(method)) {
                    // The first request records the getter and seeds the LiveData with the stored
                    // value.
                    liveGetters[keyOf(method)] = method
                    MutableLiveData(read(store, keyOf(method), method))
                }
            args.isEmpty() -> read(store, keyOf(method), method)
            args.size == 1 && method.name.startsWith("set") -> {
                // Uses the matching getter's key, so a @Key on getName also applies to setName;
                // without a plain getter, the bare property name is the key.
                val key = getters.entries.firstOrNull { propertyOf(it.value) == property }?.key ?: property
                store.put(method.parameterTypes[0], key, args[0])
                // Republishes only if a LiveData for that key has already been requested.
                publish(store, key)
                null
            }
            else -> ServiceInterceptor.NEXT
        }
    }

    private fun read(store: ConfigStore, key: String, method: Method): Any? {
        val getter = getters[key] ?: method
        // For a LiveData getter, the stored type is its type argument, e.g. String for
        // LiveData<String>.
        val type = if (isLiveData(getter)) {
            (getter.genericReturnType as ParameterizedType).actualTypeArguments[0] as Class<*>
        } else {
            getter.returnType
        }
        val default = defaultOf(getter, type)
        // A null from the store also yields the default.
        return store.get(type, key, default) ?: default
    }

    private fun publish(store: ConfigStore, key: String) {
        val data = liveData[key] ?: return
        val value = read(store, key, getters[key] ?: liveGetters[key] ?: return)
        // LiveData.setValue must run on the main thread, so other threads post the value.
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    private fun defaultOf(getter: Method, type: Class<*>): Any? {
        val declared: Any? = getter.getAnnotation(DefaultBoolean::class.java)?.value
            ?: getter.getAnnotation(DefaultInt::class.java)?.value
            ?: getter.getAnnotation(DefaultLong::class.java)?.value
            ?: getter.getAnnotation(DefaultString::class.java)?.value
        val number = declared as? Number
        return when {
            // A declared number is converted to the getter's type; for example, @DefaultInt 5 on a
            // long getter gives 5L. Without a declared number, primitives get zero and boxed types
            // get null.
            type in PrimitiveTypes.intTypes() -> number?.toInt() ?: 0.takeIf { type.isPrimitive }
            type in PrimitiveTypes.longTypes() -> number?.toLong() ?: 0L.takeIf { type.isPrimitive }
            type in PrimitiveTypes.doubleTypes() -> number?.toDouble() ?: 0.0.takeIf { type.isPrimitive }
            // Booleans take the declared value as it is, or false for a primitive boolean.
            type in PrimitiveTypes.booleanTypes() -> declared ?: false.takeIf { type.isPrimitive }
            else -> declared
        }
    }

    private fun isLiveData(method: Method) = LiveData::class.java.isAssignableFrom(method.returnType)

    /**
     * The !! holds because keyOf is only called for methods whose property name is already known.
     */
    private fun keyOf(method: Method) = method.getAnnotation(Key::class.java)?.value ?: propertyOf(method)!!

    /** "x" for getX, isX and setX; null for other names. */
    private fun propertyOf(method: Method): String? {
        val prefix = listOf("get", "set", "is").firstOrNull {
            // The prefix must be followed by an upper-case letter: settle and get do not count,
            // while isNightMode gives nightMode.
            method.name.length > it.length && method.name.startsWith(it) && method.name[it.length].isUpperCase()
        } ?: return null
        return method.name.substring(prefix.length).replaceFirstChar { it.lowercaseChar() }
    }
}
