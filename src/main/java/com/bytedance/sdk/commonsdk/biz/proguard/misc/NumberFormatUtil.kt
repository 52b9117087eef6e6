/*
 * Turns a double into a short display string; toPlainString keeps 100.00 as "100" rather than
 * "1E+2".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatUtil {
    /** Two decimals, rounded half up, without trailing zeros: 1.5 gives "1.5", 0.125 gives "0.13". */
    fun format(value: Double): String = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
