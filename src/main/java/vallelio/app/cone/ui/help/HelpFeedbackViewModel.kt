/*
 * Uploads an optional image and then posts a feedback request, exposing the API result as a
 * LiveData<Boolean>. The upload goes through the injected FileHandleViewModel, and the id it
 * returns becomes the single entry of the request's image list. Both steps run in one launchIo
 * block with a loading indicator whose message changes between the upload and the submit.
 */
package vallelio.app.cone.ui.help

import android.app.Application
import androidx.lifecycle.LiveData
import vallelio.app.cone.ui.FileHandleViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ViewModelField as InjectViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import kotlinx.coroutines.flow.first
import com.bytedance.sdk.commonsdk.biz.proguard.request.FeedbackRequest
import com.fb.mvvm.ui.viewModel.BaseViewModel
import com.fb.mvvm.ui.viewModel.MyLiveData
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

class HelpFeedbackViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Must be injected before submitFeedback is called with a non-null imagePath, since the upload
     * reads it.
     */
    @InjectViewModel
    lateinit var fileHandleViewModel: FileHandleViewModel

    fun submitFeedback(
        content: String,
        contact: String,
        imagePath: String?,
    ): LiveData<Boolean> = MyLiveData<Boolean>().apply {
        launchIo(
            loading = true
        ) {
            // Takes the id of the first value emitted by uploadFile's flow; with no path there is
            // no upload and images stays null rather than an empty list.
            val imageUuid = if (imagePath == null) {
                null
            } else {
                loading.setMessage("正在上传图片...")
                fileHandleViewModel.uploadFile(File(imagePath), "image/png".toMediaType())
                    .first()
                    .id
            }

            loading.setMessage("正在提交反馈...")
            // The result of call() becomes the LiveData value that the activity checks before
            // closing.
            value = ConeApiHolder.api.postFeedback(
                FeedbackRequest(
                    contact = contact,
                    content = content,
                    images = if (imageUuid == null) null else listOf(
                        FeedbackRequest.Image(
                            imageUuid
                        )
                    )
                )
            ).call()
        }
    }

}
