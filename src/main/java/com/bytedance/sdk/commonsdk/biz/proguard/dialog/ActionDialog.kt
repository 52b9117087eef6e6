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
import vallelio.app.cone.http.welfareCenter.WelfareTaskType
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.home.welfare.WelfareViewModel

/** Asks to do a welfare task; on "去完成" the task is reported to the server and its reward told. */
class ActionDialog(val context: Context, val fm: FragmentManager, val task: WelfareViewModel.TaskInfo) {
    fun show() {
        DoubleConfirmationDialog(
            task.task.title, task.task.buttonText, { submit() }, null, "取消", null, null, true,
            DoubleConfirmationDialog.TextContent(task.task.description)
        ).show2(fm)
    }

    /** The sign-in task goes through the sign-in call, every other one is reported as done. */
    private fun submit() = AppCoroutineScope.launch {
        val type = WelfareTaskType.getEntries().first { it.value == task.task.type }
        val message = runCatching {
            withContext(Dispatchers.IO) {
                if (type == WelfareTaskType.SIGN) ConeApiHolder.api.fetchSignIn().call().let { reward(it.rewardType, it.rewardAmount) }
                else ConeApiHolder.api.submitTask(TaskRequest(type, task.task.id)).call()
                    .let { if (it.isRewarded) reward(it.drama, it.amount) else "今日已完成" }
            }
        }.getOrElse { (it as? BaseException)?.errorInfo?.message ?: "提交失败" }
        ToastUtils.showToast(message)
    }

    private fun reward(type: Int, amount: Double) = "获得$amount${if (type == 1) "现金" else "松果"}"
}
