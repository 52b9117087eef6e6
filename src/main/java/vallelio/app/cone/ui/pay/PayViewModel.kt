/*
 * Starts Alipay payments and reports payment progress for an order. openAlipayQrCode and
 * launchPayment open the same kind of Alipay link, made by appending a QR code to
 * ALIPAY_URL_PREFIX, through an ACTION_VIEW intent. launchPayment first gets that code from the
 * pay request on an IO coroutine. observePayStatus relays PaymentStatus values from
 * PaymentWaiterHolder into LiveData and adds the wait's cancel hook to closeables.
 */
package vallelio.app.cone.ui.pay

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayChannel
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PaymentStatus
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.z1.PaymentWaiterHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import java.io.Closeable

class PayViewModel(val app: Application) : BaseViewModel(app) {

    companion object {
        const val TAG4 = "PayViewModel"
        const val ALIPAY_URL_PREFIX = "alipays://platformapi/startapp?saId=10000007&qrcode="
    }

    fun openAlipayQrCode(qrCode: String) {
        val url = ALIPAY_URL_PREFIX + qrCode
        app.startActivity(Intent().apply {
            action = Intent.ACTION_VIEW
            // The intent is started from the Application context rather than an Activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK for that; without it startActivity throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse(url)
        })
    }

    /**
     * 吊起支付宝支付
     */
    fun launchPayment(orderId: String, channel: PayChannel) {
        launchIo {
            val response =
                ConeApiHolder.api.pay(PayRequestBean(orderId = orderId, channel = channel)).call()
            // The QR code from the pay response is appended to the prefix as it is, and the link
            // is opened from inside the IO coroutine with the same Application-context intent as
            // openAlipayQrCode.
            val url = "$ALIPAY_URL_PREFIX${response.qrCode}"
            app.startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(url)
            })
        }
    }

    fun observePayStatus(orderId: String): LiveData<PaymentStatus> {
        return channelFlow {
            val result = PaymentWaiterHolder.instance.waitPayResult(orderId)
            // The cancel hook is registered before collecting, because collect suspends until the
            // result flow ends; adding it afterwards would leave the wait without a cancel hook
            // while it runs. If the LiveData restarts collection, waitPayResult is called again
            // and another hook is added.
            closeables.add(Closeable { result.cancel.invoke() })
            result.result.collect {
                send(it)
            }
        }.asLiveData()
    }
}
