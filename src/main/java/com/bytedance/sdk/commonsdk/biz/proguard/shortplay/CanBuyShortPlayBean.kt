/*
 * Holds one short play's purchase data, with each field filled from the JSON key in its
 * SerializedName and read only through the getters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.shortplay

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so outside code reads them through the get...Value methods, while
 * equals, hashCode and toString still cover all nine.
 */
data class CanBuyShortPlayBean(
        @SerializedName("shortPlayId")
        private val id: Long,
        @SerializedName("purchased")
        private val purchased: Boolean,
        @SerializedName("portion")
        private val portion: Int,
        @SerializedName("sharesSold")
        private val sharesSold: Int,
        @SerializedName("unitPrice")
        private val unitPrice: Double,
        @SerializedName("earnings")
        private val earnings: String?,
        @SerializedName("holdPortion")
        private val holdPortion: String?,
        @SerializedName("points")
        private val points: Double,
        @SerializedName("cashAmount")
        private val cashAmount: Double
) {
    fun getShortPlayIdValue(): Long = id

    fun getPurchasedValue(): Boolean = purchased

    fun getPortionValue(): Int = portion

    fun getSharesSoldValue(): Int = sharesSold

    fun getUnitPriceValue(): Double = unitPrice

    /**
     * Earnings and hold portion are the only String fields and may be null; the other getters
     * return non-null primitives.
     */
    fun getEarningsValue(): String? = earnings

    fun getHoldPortionValue(): String? = holdPortion

    fun getPointsValue(): Double = points

    fun getCashAmountValue(): Double = cashAmount
}
