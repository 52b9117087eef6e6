/*
 * Collects device identifiers from telephony, secure settings, a stored random UUID and Build
 * fields, and turns each into a string that is never null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.va

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.UUID

/** The raw device ids util.DeviceIdUtils combines; each is "" when it can't be read. */
object DeviceInfoProvider {
    /**
     * Any exception, such as a missing phone permission or an absent telephony service, is caught;
     * that case and a null id both yield an empty string.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String =
        runCatching { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId }.getOrNull() ?: ""

    /** OAID needs the MSA SDK, which the app does not carry (DeviceSupportChecker says so). */
    fun getOaid(context: Context): String = ""

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** A random id made once and kept in the app's preferences. */
    fun getGuid(context: Context): String {
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        // The first call writes a new UUID with apply(), which returns before the write reaches
        // disk; later calls read the same value back until the app's data is cleared.
        return prefs.getString("guid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("guid", it).apply() }
    }

    /** Built from the hardware description, so it is the same on every device of one model. */
    fun getPseudoId(): String =
        UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT).toByteArray()).toString()
}
