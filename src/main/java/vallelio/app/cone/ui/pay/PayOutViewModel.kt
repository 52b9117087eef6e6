/*
 * Exposes two payout server calls to the UI as LiveData: one loads a list of PayOutRecordItemBean
 * and one binds a payout account. Each call is turned into a Flow, passed through errorHandel and
 * flowOnMain, and then wrapped with asLiveData, so the flow is collected only once the returned
 * LiveData has an active observer.
 */
package vallelio.app.cone.ui.pay

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutAccountConfigRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType as PayOutChannel
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutRecordItemBean
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel

class PayOutViewModel(application: Application) : BaseViewModel(application) {

    fun loadChannels(): LiveData<List<PayOutRecordItemBean>> {
        // Errors are passed through errorHandel and flowOnMain before becoming LiveData, so
        // observers only get successful lists.
        return ConeApiHolder.api.P()
            .asFlow()
            .errorHandel()
            .flowOnMain()
            .asLiveData()
    }

    fun requestPayOut(
        payOutChannel: PayOutChannel,
        account: String
    ): LiveData<Boolean> {
        // Each call builds a fresh request bean from the account and channel and returns its own
        // LiveData, so nothing is cached or shared between calls.
        return ConeApiHolder.api.bindPayOutAccount(
            PayOutAccountConfigRequestBean(account, platformType = payOutChannel)
        ).asFlow()
            .errorHandel()
            .flowOnMain()
            .asLiveData()
    }
}
