/*
 * Exposes the user's skit-share orders as a single LiveData per view model, with errorHandel and
 * loading applied.
 */
package vallelio.app.cone.ui.mySkit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.SkitOrder
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel

/** The user's skit-share orders, loaded from the server when first observed. */
class SkitOrderViewModel(app: Application) : BaseViewModel(app) {
    /**
     * by lazy builds the chain only once, so every observer and every later read gets this same
     * LiveData instead of starting a new one.
     */
    val orderList: LiveData<List<SkitOrder>> by lazy {
        ConeApiHolder.api.skitOrders().asFlow().errorHandel().loading().asLiveData()
    }
}
