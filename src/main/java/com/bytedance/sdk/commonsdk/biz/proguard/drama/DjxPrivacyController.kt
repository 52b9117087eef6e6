/*
 * Gates the drama SDK's use of device identifiers on the user's privacy consent. Each identifier
 * check passes only when the SDK's own default allows it and ConfigManager records agreement. The
 * ICP-number and teenager-mode flags come straight from ConfigManager with no consent check. Every
 * answer is read again on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.djx.IDJXPrivacyController

/**
 * 隐私控制：设备信息只有在用户同意隐私政策后才允许SDK使用
 */
class DjxPrivacyController : IDJXPrivacyController() {

    /**
     * 是否允许SDK主动使用GAID
     */
    override fun isCanUseGAID(): Boolean {
        // Both parts must be true. For example, a default of true with consent false gives false,
        // so a change of consent in ConfigManager applies from the next query.
        return super.isCanUseGAID() && ConfigManager.instance().agreedPrivacyPolicy
    }

    /**
     * 允许SDK主动使用ICCID
     */
    override fun isCanUseICCID(): Boolean {
        return super.isCanUseICCID() && ConfigManager.instance().agreedPrivacyPolicy
    }

    /**
     * 是否允许SDK主动使用mac地址
     */
    override fun isCanUseMac(): Boolean {
        return super.isCanUseMac() && ConfigManager.instance().agreedPrivacyPolicy
    }

    /**
     * 是否允许SDK主动使用OAID
     */
    override fun isCanUseOAID(): Boolean {
        return super.isCanUseOAID() && ConfigManager.instance().agreedPrivacyPolicy
    }

    /**
     * 是否允许SDK主动使用运营商信息
     */
    override fun isCanUseOperatorInfo(): Boolean {
        return super.isCanUseOperatorInfo() && ConfigManager.instance().agreedPrivacyPolicy
    }

    /**
     * 是否允许SDK主动获取手机设备 phoneState
     */
    override fun isCanUsePhoneState(): Boolean {
        return super.isCanUsePhoneState() && ConfigManager.instance().agreedPrivacyPolicy
    }

    /**
     * 是否允许主动获取手机 serialNumber
     */
    override fun isCanUseSerialNumber(): Boolean {
        return super.isCanUseSerialNumber() && ConfigManager.instance().agreedPrivacyPolicy
    }

    /**
     * Not combined with super or consent; the config value alone decides.
     */
    override fun isOnlyICPNumber(): Boolean {
        return ConfigManager.instance().onlyICPNumber
    }

    /**
     * Follows the youth-mode setting directly.
     */
    override fun isTeenagerMode(): Boolean {
        return ConfigManager.instance().youthModeEnabled
    }

}
