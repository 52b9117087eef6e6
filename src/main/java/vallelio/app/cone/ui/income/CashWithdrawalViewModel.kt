/*
 * Exposes two server calls of the cash withdrawal screen as LiveData: one fetches the withdrawal
 * info, the other submits a payout built from the amount, the chosen account id and device
 * details. Both go through the same chain: the API call becomes a flow, passes loading() and
 * errorHandel() from BaseViewModel, then becomes LiveData.
 */
package vallelio.app.cone.ui.income

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceIdUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceTypeUtils
import com.bytedance.sdk.commonsdk.biz.proguard.withdrawal.WithdrawalInfo
import com.fb.mvvm.ui.viewModel.BaseViewModel

class CashWithdrawalViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each invocation builds a new request chain and a new LiveData.
     */
    fun getWithdrawalInfo(): LiveData<WithdrawalInfo> =
        ConeApiHolder.api.fetchWithdrawalInfo().asFlow().loading().errorHandel().asLiveData()

    /**
     * The payout sends the amount as given, plus the cached device id and the device
     * type.
     */
    fun submitWithdrawal(amount: String, accountId: Long): LiveData<Boolean> =
        ConeApiHolder.api.payOut(
                payOutRequestBean = PayOutRequestBean(
                    amount = amount,
                    deviceId = DeviceIdUtils.getCachedDeviceId(),
                    deviceType = DeviceTypeUtils.deviceType,
                    withdrawalAccountId = accountId
                )
            ).asFlow().loading().errorHandel().asLiveData()
}
