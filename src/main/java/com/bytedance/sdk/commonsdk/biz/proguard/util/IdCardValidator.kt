/*
 * Validates the format and the check character of a national ID number.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

/** Checks an 18-character mainland ID card number: 17 digits, then the ISO 7064 MOD 11-2 check character. */
object IdCardValidator {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    fun isValid(idCard: String): Boolean {
        if (!idCard.matches(Regex("\\d{17}[\\dXx]"))) return false
        val sum = (0 until 17).sumOf { (idCard[it] - '0') * weights[it] }
        // For example, a sum of 24 gives 24 % 11 = 2, so the last character must be X or x.
        return "10X98765432"[sum % 11] == idCard[17].uppercaseChar()
    }
}
