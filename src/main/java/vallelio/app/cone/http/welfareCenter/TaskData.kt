/*
 * Models the welfare task list read from JSON, with field names given by Gson's SerializedName.
 * Every task carries the base fields of TaskData, and the DynamicEnum annotation ties the "type"
 * field to WelfareTaskType. Each subclass adds the fields one kind of task needs and calls the
 * base constructor with its defaults. Every parameter of these task classes has a default, so each
 * can be constructed with no arguments.
 */
package vallelio.app.cone.http.welfareCenter

import com.bytedance.sdk.commonsdk.biz.proguard.platform.DynamicEnum
import com.google.gson.annotations.SerializedName

/**
 * One task of the welfare centre. JSON objects are read as the subclass that WelfareTaskType's
 * constant for their "type" names. rewardType is a RewardType value; status 1 means done.
 */
@DynamicEnum("type", WelfareTaskType::class)
open class TaskData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("rewardType") val rewardType: Int = 0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("buttonText") val buttonText: String = "",
    @SerializedName("status") val status: Int = 0,
)

/** The 7-day sign-in task. */
class SignTaskData(@SerializedName("days") val days: List<SignDay> = emptyList()) : TaskData() {
    /**
     * Unlike the task classes, SignDay has no defaults, so every field is a constructor argument;
     * SignTask in the welfare view model maps each day to a SignItem, turning rewardType into an
     * icon with RewardConverter.
     */
    data class SignDay(
        @SerializedName("date") val date: String,
        @SerializedName("label") val label: String,
        @SerializedName("rewardType") val rewardType: Int,
        @SerializedName("amount") val amount: Double,
        @SerializedName("signed") val signed: Boolean,
    )
}

/** Watch episode [episode] of skit [skitsId]. */
class WatchTaskData(
    @SerializedName("skitsId") val skitsId: Long = 0,
    @SerializedName("episode") val episode: Int = 0,
) : TaskData()

/** Share skit [shortPlayId]. */
class ShareWatchTaskData(@SerializedName("shortPlayId") val shortPlayId: Long = 0) : TaskData()

/** Download an app from [url]. */
class DownloadTaskData(@SerializedName("url") val url: String = "") : TaskData()

/** Watch ads; [done] of [limit] today. */
class AdTaskData(
    @SerializedName("done") val done: Int = 0,
    @SerializedName("limit") val limit: Int = 0,
) : TaskData()

/** Share the app. */
class ShareAppTaskData : TaskData()
