package vallelio.app.cone.http.income

import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.income.PointAccount
import com.bytedance.sdk.commonsdk.biz.proguard.income.PointLog
import com.google.gson.annotations.SerializedName as c

@Keep
data class PointInfoResultBean(
    @c("account")
    val account: PointAccount,
    @c("logs")
    val logs: List<PointLog>,
    @c("pointValue")
    val pointValue: String,
    @c("valuePoolDayBooks")
    val valuePoolDayBooks: List<ValuePoolDayBook>
) {
    @Keep
    data class ValuePoolDayBook(
        @c("billDate")
        val billDate: String,
        @c("price")
        val price: String
    )
}
