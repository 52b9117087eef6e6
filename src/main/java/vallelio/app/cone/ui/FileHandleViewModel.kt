/*
 * Wraps a file in a multipart part, sends it through the shared API's upload call and returns the
 * raw flow to the caller.
 */
package vallelio.app.cone.ui

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import kotlinx.coroutines.flow.Flow
import com.bytedance.sdk.commonsdk.biz.proguard.upload.UploadFileBean
import com.fb.mvvm.ui.viewModel.BaseViewModel
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileHandleViewModel(application: Application) : BaseViewModel(application) {

    fun uploadFile(file: File, mediaType: MediaType): Flow<UploadFileBean> {
        // The form field is named "File" and carries the file's own name. The body is read from
        // the file using the given media type.
        val filePart =
            MultipartBody.Part.createFormData("File", file.name, file.asRequestBody(mediaType))
        val requestApi = ConeApiHolder.api.upload(filePart, true)
        // No loading or error operators are added here, so the collector must handle failures
        // itself.
        return requestApi.asFlow()
    }
}
