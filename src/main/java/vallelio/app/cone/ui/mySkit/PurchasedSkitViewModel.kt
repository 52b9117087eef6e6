/*
 * Lists the skits that have shares on sale, each paired with its drama through withSkits, and
 * places share orders. Each call builds a fresh flow from the server API and exposes it as
 * LiveData after errorHandel. createOrder also passes through loading().
 */
package vallelio.app.cone.ui.mySkit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.bean.PurchasedSkitBean
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CreateOrderRequest
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.SkitOrder
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel

/** The skits with shares on sale, and buying shares. */
class PurchasedSkitViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Every call returns a new LiveData over a new request, so a refresh means observing the newly
     * returned LiveData.
     */
    fun fetchSkits(): LiveData<List<PurchasedSkitBean>> =
        ConeApiHolder.api.skitShares().asFlow().withSkits().errorHandel().asLiveData()

    /** Creates the order; what is left to pay after the cash balance is the order's amount. */
    fun createOrder(skitId: Long, quantity: String, useCash: Boolean): LiveData<SkitOrder> =
        ConeApiHolder.api.createOrder(CreateOrderRequest(skitId, quantity, useCash)).asFlow()
            .errorHandel().loading().asLiveData()
}
