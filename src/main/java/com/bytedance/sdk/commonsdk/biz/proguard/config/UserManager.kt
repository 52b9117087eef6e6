/*
 * Reaches the signed-in user's UserConfig proxy, which AppConfig builds once per App instance.
 * Every accessor returns that same proxy. A server profile is copied into the proxy field by
 * field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config

import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserInfoBean
import vallelio.app.cone.UserConfig
import java.text.SimpleDateFormat
import java.util.Locale

/** The signed-in user's state: the UserConfig proxy over MMKV, under the accessors callers use. */
object UserManager {
    private val config = AppConfig(UserConfig::class.java)

    @JvmStatic
    fun get(): UserConfig = config.get()

    @JvmStatic
    fun getInstance(): UserConfig = get()

    @JvmStatic
    fun getUserInfo(): UserConfig = get()

    val instance: UserConfig
        @JvmName("instance") get() = get()

    val userConfig: UserConfig get() = get()

    /** Stores the signed-in user's profile (from login or a refresh) in [config]. */
    fun saveUserInfo(config: UserConfig, info: UserInfoBean) = with(config) {
        userId = info.id
        account = info.account
        userName = info.nickName
        phone = info.phone
        // A profile without an avatar keeps the stored one.
        info.avatar?.let { avatar = it }
        levelName = info.levelName
        levelIcon = info.levelIcon
        realName = info.realName
        idCardNumber = info.idCardNum
        invitationCode = info.invitationCode
        beInvited = info.fillInvitationCode
        // Parsed in the device's default time zone; a missing or malformed time stores 0 rather
        // than failing the whole save.
        createTime = runCatching {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(info.createTime)!!.time
        }.getOrDefault(0L)
    }

    /**
     * Does the same copy as saveUserInfo.
     */
    fun updateUserInfo(config: UserConfig, info: UserInfoBean) = saveUserInfo(config, info)
}
