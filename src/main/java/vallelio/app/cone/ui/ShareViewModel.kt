/*
 * Sends a text share request for the given source through the shared API and exposes the result as
 * LiveData, with loading and error handling applied.
 */
package vallelio.app.cone.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareRequest
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareResult
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareSource
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareType
import com.fb.mvvm.ui.viewModel.BaseViewModel

class ShareViewModel(application: Application) : BaseViewModel(application) {

    fun shareContent(shareSource: ShareSource): LiveData<ShareResult> {
        // The type is fixed to TEXT and both numeric arguments are zero, so only the share source
        // changes between calls.
        val requestApi =
            ConeApiHolder.api.share(ShareRequest(shareSource, ShareType.TEXT, 0, 0))
        return requestApi.asFlow().loading().errorHandel()
            .asLiveData()
    }
}
