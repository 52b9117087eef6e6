/*
 * Hides parts of personal strings with '*'. Inputs that don't meet each rule's length are returned
 * unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

/**
 * 隐私数据脱敏工具类，用于处理姓名、手机号、身份证号等隐私信息的遮蔽
 */
object PrivacyMaskUtils {

    /**
     * 处理姓名的遮蔽规则：
     * 1. 长度为1时不遮蔽
     * 2. 长度为2时只保留第一个字符，第二个字符用*替代
     * 3. 长度大于2时保留第一个字符和最后一个字符，中间用*替代，且*的个数为总长度-2
     */
    fun maskName(name: String): String {
        return when (name.length) {
            0, 1 -> name
            2 -> "${name[0]}*"
            else -> {
                val firstChar = name[0].toString()
                val lastChar = name.last()
                // padEnd fills up to length-1 with '*' before the last character is added, so
                // "abcd" becomes "a**d".
                firstChar.padEnd(name.length - 1, '*') + lastChar
            }
        }
    }

    /**
     * 处理手机号的脱敏规则：
     * 保留前3位和后4位，中间用4个*替代
     * 例如：138****5678
     */
    fun maskPhoneNumber(phoneNumber: String): String {
        // Only exactly 11 characters are masked. Any other length comes back as is.
        if (phoneNumber.length != 11) return phoneNumber
        return "${phoneNumber.substring(0, 3)}****${phoneNumber.substring(7)}"
    }

    /**
     * 处理身份证号的脱敏规则：
     * 保留前6位和后2位，中间用10个*替代
     * 例如：110101**********34
     */
    fun maskIdCard(idCard: String): String {
        if (idCard.length < 18) return idCard // 至少需要18位才有效

        val prefix = idCard.substring(0, 6)
        // Longer inputs still get exactly 10 stars, so the output is always 18 characters.
        val suffix = idCard.substring(idCard.length - 2)
        val middleMask = "**********" // 10个*号

        return "$prefix$middleMask$suffix"
    }
}
