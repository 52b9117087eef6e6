/*
 * Turns the server's income summary and welfare task list into LiveData for the welfare screen.
 * refresh runs in launchIo, posting an Income wrapper first and then one WelfareCardInfo that
 * groups every task as a TaskCardInfo. TaskCardInfo derives what a row shows from its TaskData:
 * the reward as a Reward whose IconType comes from RewardConverter, the button style from status
 * and type, and the TaskInfo to start. SignTask builds the sign-in days from a SignTaskData the
 * same way.
 */
package vallelio.app.cone.ui.home.welfare

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.income.IncomeSummary
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.model.RewardConverter
import vallelio.app.cone.http.welfareCenter.SignTaskData
import vallelio.app.cone.http.welfareCenter.TaskData
import vallelio.app.cone.ui.utils.MultipleListAdapter

/**
 * State of the welfare centre: the three balances and the task cards, both read from the server
 * on each refresh (the fragment refreshes on every show).
 */
class WelfareViewModel(application: Application) : BaseViewModel(application) {

    enum class IconType(val desc: String) { PINECONE("松果"), CASH("现金") }

    enum class ButtonStyle { CONSPICUOUS, ASH, NORMAL }

    /** What a task's button starts (the server's task, of its WelfareTaskType class). */
    data class TaskInfo(val task: TaskData)

    data class Reward(val type: IconType, val amount: Double) {
        fun amount() = amount
    }

    /** The sign-in dialog's days. */
    data class SignTask(val items: List<SignItem>) {
        constructor(task: SignTaskData) : this(task.days.map {
            SignItem(it.date, it.signed, Reward(RewardConverter.convert(it.rewardType), it.amount), it.label)
        })
    }

    data class SignItem(val date: String, val isSigned: Boolean, val reward: Reward, val label: String)

    enum class AdType { INTERSTITIAL, REWARD }

    /** An ad to watch for task [id], and the reward it promises. */
    data class RewardItem(val type: AdType, val id: Long, val drama: Reward)

    class TaskCardInfo(private val task: TaskData) : MultipleListAdapter.ItemData {
        override fun getViewType() = 1
        fun imageUrl() = task.imageUrl
        fun title() = task.title
        fun description() = task.description
        fun info() = Reward(RewardConverter.convert(task.rewardType), task.amount)
        /** Done tasks are greyed out; the sign-in stands out until done. */
        fun style() = when {
            task.status == 1 -> ButtonStyle.ASH
            task.type == 0 -> ButtonStyle.CONSPICUOUS
            else -> ButtonStyle.NORMAL
        }
        fun buttonText() = task.buttonText
        /**
         * A done task yields null, so callers get no target to open for it.
         */
        fun target() = if (task.status == 1) null else TaskInfo(task)
    }

    class WelfareCardInfo(private val title: String, private val tasks: List<TaskCardInfo>) :
        MultipleListAdapter.ItemData {
        override fun getViewType() = 1
        fun title() = title
        fun tasks() = tasks
        fun imageUrl(): String? = null
    }

    class Income(private val summary: IncomeSummary) {
        fun goldCoin() = summary.pinecone
        fun cash(): String? = summary.cash
        fun points(): String? = summary.points
    }

    private val cards = MutableLiveData<List<MultipleListAdapter.ItemData>>()
    private val income = MutableLiveData<Income>()

    fun cards(): LiveData<List<MultipleListAdapter.ItemData>> = cards

    fun income(): LiveData<Income> = income

    fun refresh() {
        launchIo {
            // The income is posted before the tasks are requested; postValue, unlike setValue, may
            // be called from a background thread, and the two calls run one after the other in
            // this block.
            income.postValue(Income(ConeApiHolder.api.incomeSummary().call()))
            val tasks = ConeApiHolder.api.welfareTasks().call().map { TaskCardInfo(it) }
            // All tasks go into a single card, so after a refresh the cards list holds exactly one
            // entry.
            cards.postValue(listOf(WelfareCardInfo("福利任务", tasks)))
        }
    }
}
