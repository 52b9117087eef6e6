/*
 * Works out one device identifier on a background coroutine and stores it in a memory field and an
 * observable holder. refreshDeviceId starts the work. launchRefresh collects IMEI below Android Q,
 * OAID when supported and Android ID, skipping empty or all-zero UUID values, and keeps the first
 * one found. Only when none is usable does it hash GUID and pseudo ID together through
 * buildDeviceId. Readers see an empty string until the first refresh finishes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.os.Build
import com.bytedance.sdk.commonsdk.biz.proguard.coroutine.AppCoroutineScope
import com.bytedance.sdk.commonsdk.biz.proguard.va.DeviceInfoProvider
import com.bytedance.sdk.commonsdk.biz.proguard.va.DeviceSupportChecker
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.fb.mvvm.ui.viewModel.MyLiveData
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DeviceIdUtils {
    const val TAG = "DeviceIdUtils"

    // 内存缓存
    private var cachedDeviceId: String = ""

    /**
     * Starts empty, so observers get an empty value before the first refresh finishes.
     */
    private val deviceIdSource: MyLiveData<String> = MyLiveData("")

    fun getCachedDeviceId(): String {
        return cachedDeviceId
    }

    fun getDeviceIdSource(): MyLiveData<String> = deviceIdSource

    /**
     * Returns at once because the ID is updated later, so callers must read it afterwards or
     * observe getDeviceIdSource.
     */
    fun refreshDeviceId() {
        launchRefresh()
    }

    /**
     * Sorting makes the result independent of input order. For example, ["b","a"] with version "7"
     * gives "ab7", then its MD5 hex. If every entry is invalid and no version is given, the result
     * is empty.
     */
    private fun buildDeviceId(rawIds: List<String>, versionCodeStr: String? = null): String {
        if (rawIds.isEmpty()) return ""
        // 1. 过滤无效值（空、全0）
        val validRaw = rawIds.filter { it.isValid() }
        // 2. 按字典序排序
        val sorted = validRaw.sorted()
        // 3. 拼接成字符串
        val rawCombined = sorted.joinToString("")
        // 4. 拼接 versionCode
        val finalString = if (versionCodeStr.isNullOrEmpty()) {
            rawCombined
        } else {
            rawCombined + versionCodeStr
        }
        return finalString.md5()
    }

    private fun launchRefresh() {
        AppCoroutineScope.launch(Dispatchers.IO) {
            val rawList = arrayListOf<String>()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                DeviceInfoProvider.getImei(context).let {
                    if (it.isValid()) {
                        Logger.log("$TAG", "initialize: imei=$it")
                        rawList.add(it)
                    }
                }
            }
            if (DeviceSupportChecker.isOaidSupported(context)) {
                DeviceInfoProvider.getOaid(context).let {
                    if (it.isValid()) {
                        Logger.log("$TAG", "initialize: oaid=$it")
                        rawList.add(it)
                    }
                }
            }
            DeviceInfoProvider.getAndroidId(context).let {
                if (it.isValid()) {
                    Logger.log("$TAG", "initialize: androidId=$it")
                    rawList.add(it)
                }
            }
            // In this fallback, GUID and pseudo ID are added without checks. They are then
            // replaced by one hash, leaving exactly one entry.
            if (rawList.isEmpty()) {
                DeviceInfoProvider.getGuid(context).let {
                    Logger.log("$TAG", "initialize: guid=$it")
                    rawList.add(it)
                }
                DeviceInfoProvider.getPseudoId().let {
                    Logger.log("$TAG", "initialize: pseudoId=$it")
                    rawList.add(it)
                }
                buildDeviceId(rawList).let {
                    rawList.clear()
                    rawList.add(it)
                }
            }
            Logger.log("$TAG", "initialize: ${rawList.toString()}")
            if (rawList.isNotEmpty()) {
                // Index 0 sets the order of priority: IMEI, then OAID, then Android ID. Later
                // entries are only logged.
                cachedDeviceId = rawList[0]
                deviceIdSource.value = cachedDeviceId
                Logger.log("$TAG", "initialize: deviceId=$cachedDeviceId")
            }
        }
    }

    /**
     * Rejects null, empty and the all-zero UUID string.
     */
    private fun String?.isValid() = !this.isNullOrEmpty() && this != "00000000-0000-0000-0000-000000000000"

    private fun String?.md5(): String {
        if (this.isNullOrEmpty()) return ""
        return try {
            val hashBytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
            // Each byte becomes two lowercase hex digits, giving 32 characters.
            hashBytes.joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
}
