/*
 * Persists typed config values in MMKV and keeps a HashMap of values written by put. The companion
 * initializer sets up MMKV with the application instance when the class is first loaded, and
 * openStore must run before put or get because mmkv is lateinit. put dispatches on the declared
 * type to the matching encode call; get answers from the cache first and otherwise decodes from
 * MMKV by type, using value as the default, without adding the result to the cache.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import vallelio.app.cone.App
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigStore
import com.bytedance.sdk.commonsdk.biz.proguard.types.PrimitiveTypes
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

// Config store backed by MMKV, with an in-memory cache in front of it.
class MmkvConfigStore : ConfigStore {

    /**
     * A null value deletes the key from both MMKV and the cache; a type outside String and the
     * PrimitiveTypes groups is ignored, and a value that doesn't match its declared type throws
     * ClassCastException.
     */
    override fun put(type: Class<*>, key: String, value: Any?) {
        if (value == null) {
            mmkv.removeValueForKey(key)
            cache.remove(key)
        } else if (type == String::class.java){
            mmkv.encode(key, value as String)
            cache[key] = value

        } else if (type in PrimitiveTypes.intTypes()) {
            mmkv.encode(key, value as Int)
            cache[key] = value

        } else if (type in PrimitiveTypes.booleanTypes()) {
            mmkv.encode(key, value as Boolean)
            cache[key] = value

        } else if (type in PrimitiveTypes.doubleTypes()) {
            mmkv.encode(key, value as Double)
            cache[key] = value

        } else if (type in PrimitiveTypes.longTypes()) {
            mmkv.encode(key, value as Long)
            cache[key] = value

        }
    }

    /**
     * Returns null when the key is absent from both cache and MMKV, or when the type is
     * unsupported, whatever value is passed; a cached entry is returned regardless of the
     * requested type.
     */
    override fun get(type: Class<*>, key: String, value: Any?): Any? {
        if (cache.containsKey(key)) {
            return cache[key]
        }
        if (mmkv.containsKey(key)) {
            if (type == String::class.java) {
                return if (value != null) {
                    mmkv.decodeString(key, value as String) ?: return mmkv.decodeString(key)
                } else {
                    mmkv.decodeString(key)
                }
            } else {
                return if (type in PrimitiveTypes.intTypes()) {
                    if (value != null) {
                        mmkv.decodeInt(key, value as Int)
                    } else {
                        mmkv.decodeInt(key)
                    }
                } else {
                    if (type in PrimitiveTypes.booleanTypes()) {
                        if (value != null) {
                            mmkv.decodeBool(key, value as Boolean)
                        } else {
                            mmkv.decodeBool(key)
                        }
                    } else {
                        if (type in PrimitiveTypes.doubleTypes()) {
                            if (value != null) {
                                mmkv.decodeDouble(key, value as Double)
                            } else {
                                mmkv.decodeDouble(key)
                            }
                        } else {
                            if (type in PrimitiveTypes.longTypes()) {
                                if (value != null) {
                                    mmkv.decodeLong(key, value as Long)
                                } else {
                                    mmkv.decodeLong(key)
                                }
                            } else {
                                null    // not supported
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    override fun openStore(configName: String) {
        mmkv = MMKV.mmkvWithID(configName)
    }

    /**
     * Assigned only in openStore; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mmkv: MMKV
    // in-memory cache of values already written or read
    val cache = HashMap<String, Any>()

    companion object {
        const val TAG = "ConfigMMKV"
        // Runs once during the class's static initialization, so MMKV is initialized before any
        // instance opens a store.
        init {
            MMKV.initialize(App.instance())
            MMKV.setLogLevel(MMKVLogLevel.LevelInfo)
        }
    }
}
