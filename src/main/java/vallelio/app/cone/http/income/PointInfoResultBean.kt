/*
 * Gson-mapped response that groups a point account, its log entries, a point value kept as text,
 * and a list of dated price records.
 */
package vallelio.app.cone.http.income

import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.income.PointAccount
import com.bytedance.sdk.commonsdk.biz.proguard.income.PointLog
import com.google.gson.annotations.SerializedName

@Keep
data class PointInfoResultBean(
    @SerializedName("account")
    val account: PointAccount,
    @SerializedName("logs")
    val logs: List<PointLog>,
    @SerializedName("pointValue")
    val pointValue: String,
    @SerializedName("valuePoolDayBooks")
    val valuePoolDayBooks: List<ValuePoolDayBook>
) {
    /**
     * Each record pairs a bill date with a price. Both fields stay strings exactly as they appear
     * in the JSON.
     */
    @Keep
    data class ValuePoolDayBook(
        @SerializedName("billDate")
        val billDate: String,
        @SerializedName("price")
        val price: String
    )
}
