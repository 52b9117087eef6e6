package vallelio.app.cone.ui.task

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import vallelio.app.cone.http.welfareCenter.WelfareTaskType
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ViewModelField
import com.bytedance.sdk.commonsdk.biz.proguard.model.SignInResult
import com.bytedance.sdk.commonsdk.biz.proguard.model.TaskRequest
import com.bytedance.sdk.commonsdk.biz.proguard.model.TaskResult
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.flow.onCompletion

class TaskViewModel(application: Application) : BaseViewModel(application) {

    @ViewModelField
    lateinit var welfareViewModel: WelfareViewModel

    /**
     * Submits a watch-type task (a drama, or with [type] ADVERTISEMENT an ad) for the given id, with
     * shared error handling and loading state; the request runs only while the returned LiveData is observed.
     */
    fun watchTask(taskId: Long, type: WelfareTaskType = WelfareTaskType.WATCH): LiveData<TaskResult> {
        return ConeApiHolder.api.submitTask(TaskRequest(type, taskId))
            .asFlow()
            .errorHandel()
            .loading()
            .asLiveData()
    }

    fun signIn(): LiveData<SignInResult> {
        return ConeApiHolder.api
            .fetchSignIn()
            .asFlow()
            .errorHandel()
            .loading()
            // 签到请求结束后刷新福利数据
            .onCompletion {
                // Runs on success, failure or cancellation alike, so welfare data is refreshed
                // whenever the sign-in flow ends; requires welfareViewModel to have been injected
                // first.
                welfareViewModel.refresh()
            }
            .asLiveData()
    }
}
