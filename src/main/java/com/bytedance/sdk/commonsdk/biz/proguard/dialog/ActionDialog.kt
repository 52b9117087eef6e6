/*
 * Routes a welfare task to where it is done. Sign-in, watch and ad tasks open their own dialog or
 * activity. Any other task gets a confirmation dialog whose action reports the task to the server
 * in the app-wide scope, then toasts the reward text, the already-done text or the error.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.coroutine.AppCoroutineScope
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.commonsdk.biz.proguard.model.TaskRequest
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bytedance.sdk.commonsdk.biz.proguard.model.RewardConverter
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import vallelio.app.cone.http.welfareCenter.AdTaskData
import vallelio.app.cone.http.welfareCenter.SignTaskData
import vallelio.app.cone.http.welfareCenter.WatchTaskData
import vallelio.app.cone.http.welfareCenter.WelfareTaskType
import vallelio.app.cone.ui.ad.AdActivity
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import vallelio.app.cone.ui.skits.SkitsPlayDetailTaskActivity
import vallelio.app.cone.ui.task.signIn.SigninDialog

/** Asks to do a welfare task; on "去完成" the task is reported to the server and its reward told. */
class ActionDialog(val context: Context, val fm: FragmentManager, val task: WelfareViewModel.TaskInfo) {
    fun show() {
        // Sign-in, watching and ads have their own screens, which report the task themselves.
        when (val t = task.task) {
            is SignTaskData -> return SigninDialog(WelfareViewModel.SignTask(t)).show2(fm)
            is WatchTaskData -> return fm.startActivity(context, SkitsPlayDetailTaskActivity::class.java,
                SkitsPlayDetailTaskActivity.SkitsPlayTaskBean(t.id, t.episode, t.skitsId))
            is AdTaskData -> return fm.startActivity(context, AdActivity::class.java, WelfareViewModel.RewardItem(
                WelfareViewModel.AdType.REWARD, t.id, WelfareViewModel.Reward(RewardConverter.convert(t.rewardType), t.amount)))
        }
        // Shows the task's title, button text and description; the lambda passed in runs submit().
        DoubleConfirmationDialog(
            task.task.title, task.task.buttonText, { submit() }, null, "取消", null, null, true,
            DoubleConfirmationDialog.TextContent(task.task.description)
        ).show2(fm)
    }

    /** The other tasks are reported as done. */
    private fun submit() = AppCoroutineScope.launch {
        // Maps the task's type back to the WelfareTaskType entry with the same value; first throws
        // when no entry matches.
        val type = WelfareTaskType.getEntries().first { it.value == task.task.type }
        // Any failure of the call becomes the toast text: a BaseException's own message, otherwise
        // the fixed failure text.
        val message = runCatching {
            // The request runs on the IO dispatcher; the toast afterwards runs on
            // AppCoroutineScope's main dispatcher.
            withContext(Dispatchers.IO) {
                // A rewarded result reads as the reward text built from the amount and the
                // converted reward's desc; otherwise the already-done text is shown.
                ConeApiHolder.api.submitTask(TaskRequest(type, task.task.id)).call()
                    .let { if (it.isRewarded) "获得${it.amount}${RewardConverter.convert(it.drama).desc}" else "今日已完成" }
            }
        }.getOrElse { (it as? BaseException)?.errorInfo?.message ?: "提交失败" }
        ToastUtils.showToast(message)
    }
}
