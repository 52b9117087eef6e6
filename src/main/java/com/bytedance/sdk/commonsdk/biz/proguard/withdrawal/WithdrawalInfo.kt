/*
 * Gson model of the withdrawal screen's data; the balance and the amounts stay strings, as the
 * server sends them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.withdrawal

import com.google.gson.annotations.SerializedName

/** The cash balance and the amounts it may be withdrawn in. */
data class WithdrawalInfo(
    @SerializedName("balance") val balance: String,
    @SerializedName("options") val options: List<Option>,
) {
    /**
     * One selectable amount, with its label and the server's eligible flag for this user.
     */
    data class Option(
        @SerializedName("amount") val amount: String,
        @SerializedName("eligible") val eligible: Boolean,
        @SerializedName("label") val label: String,
    )
}
