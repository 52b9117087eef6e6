/*
 * Runs account closure on an IO coroutine behind a loading indicator. Without force, it first
 * queries assets, keeps those with a positive amount, and if any remain it throws a BaseException
 * with ERROR_CODE_ASSETS and a message listing them. Otherwise, or when forced, closeAccount calls
 * the closure API, throws on failure, or posts the result and clears the stored user data. The
 * screen reads the result only through getClosureResult.
 */
package vallelio.app.cone.ui.setting

import android.app.Application
import androidx.lifecycle.LiveData
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.commonsdk.biz.proguard.realname.ClosureRequest
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserClosureResult
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.fb.mvvm.ui.viewModel.BaseViewModel
import com.fb.mvvm.ui.viewModel.MyLiveData

class ClosureAccountViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * The activity's onError compares against this code to decide whether to offer a forced
         * retry.
         */
        const val ERROR_CODE_ASSETS = "CLOSURE_ERROR_ASSETS"
    }

    /**
     * Written only in closeAccount after a successful response and exposed read-only as LiveData.
     */
    private val closureResult = MyLiveData<UserClosureResult>()

    // With force set, the remaining-assets check is skipped.
    fun launchClosure(force: Boolean) {
        launchIo(loading = true) {
            if (force) {
                closeAccount()
                return@launchIo
            }

            loading.show("正在检查账号信息")

            // Zero amounts are dropped so empty balances don't block closure; e.g. cash 5 and
            // points 0 leave only the cash item.
            val assetItemList = ConeApiHolder.api.queryAssets().call()
                .filter {
                    it.amount > 0
                }

            if (assetItemList.isNotEmpty()) {
                val message = StringBuilder().append("您的账号还有以下资产：").apply {
                    assetItemList.forEach {
                        // Each item is appended as its amount followed by a type label with no
                        // separator; types other than 0–2 get no label, just the number.
                        this.append(it.amount).append(
                            when (it.type) {
                                0 -> "现金"
                                1 -> "松果"
                                2 -> "积分"
                                else -> ""
                            }
                        )
                    }
                }.toString()

                // The asset list becomes the error message, which the activity shows in its
                // forced-retry dialog.
                throw BaseException(ErrorInfo(message, ERROR_CODE_ASSETS))
            }

            closeAccount()
        }
    }

    private fun closeAccount() {
        loading.show("正在注销账号")

        val result = ConeApiHolder.api.closure(ClosureRequest(true)).call()
        if (!result.isSuccess()) {
            // Falls back to a generic failure text when the server gives no error message.
            throw BaseException(ErrorInfo(result.getErrorMessageText() ?: "注销失败"))
        } else {
            // The result is posted before user data is cleared, so the observer gets the success
            // even though the local session is then gone.
            closureResult.value = result

            UserManager.getInstance().clearAll()
        }
    }

    fun getClosureResult(): LiveData<UserClosureResult> = closureResult
}
