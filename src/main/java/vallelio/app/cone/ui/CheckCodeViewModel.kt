/*
 * Requests a check code from the shared API and exposes it as LiveData, with loading and error
 * handling applied to the flow first.
 */
package vallelio.app.cone.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.checkcode.CheckCodeBean
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.fb.mvvm.ui.viewModel.BaseViewModel

class CheckCodeViewModel(application: Application) : BaseViewModel(application) {
     fun getCheckCodeResult(): LiveData<CheckCodeBean> {
        val requestApi = ConeApiHolder.api.getCheckCode()
        // Each call builds a new request. The flow runs once the LiveData gains an active
        // observer.
        return requestApi.asFlow().loading().errorHandel()
           .asLiveData()
    }
}
