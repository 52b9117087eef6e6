/*
 * Keeps the signed-in user's real-name and payout-account state for the settings screen. The
 * real-name checks read UserManager directly. loadAccountInfo fetches the payout accounts on an IO
 * coroutine and publishes one per platform into two LiveData. submitInvitationCode and
 * verifyIdentity call the server, and when a result comes back they update UserManager before the
 * LiveData delivers it.
 */
package vallelio.app.cone.ui.setting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutAccount
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType
import com.bytedance.sdk.commonsdk.biz.proguard.realname.RealNameAuthRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.share.FillInInvitationCodeResult
import com.bytedance.sdk.commonsdk.biz.proguard.share.InvitationCodeRequest
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel
import com.fb.mvvm.ui.viewModel.MyLiveData
import kotlinx.coroutines.flow.onEach

/** Real name, payout accounts and the inviter code of the signed-in user. */
class SettingViewModel(application: Application) : BaseViewModel(application) {
    private val alipay = MyLiveData<PayOutAccount?>()
    private val wechat = MyLiveData<PayOutAccount?>()

    /**
     * Returns true only when realName and idCardNumber are both non-null and non-empty;
     * verifyIdentity is what sets both of them.
     */
    fun isRealNameVerified() = !UserManager.get().realName.isNullOrEmpty() && !UserManager.get().idCardNumber.isNullOrEmpty()

    /**
     * Always gives the same answer as isRealNameVerified.
     */
    fun isRealNameAuthenticated() = isRealNameVerified()

    fun alipayAccount(): LiveData<PayOutAccount?> = alipay

    fun wechatAccount(): LiveData<PayOutAccount?> = wechat

    /**
     * call() runs the request inside the launchIo coroutine. When several accounts share a
     * platform type only the first is kept, and a platform with no account gets null.
     */
    fun loadAccountInfo() = launchIo {
        val accounts = ConeApiHolder.api.payOutAccounts().call()
        alipay.value = accounts.firstOrNull { it.platformType == PlatformType.ALIPAY }
        wechat.value = accounts.firstOrNull { it.platformType == PlatformType.WECHAT }
    }

    /** On success the user counts as invited (beInvited false: the code can't be set again). */
    fun submitInvitationCode(code: Int): LiveData<FillInInvitationCodeResult> =
        ConeApiHolder.api.fillInvitationCode(InvitationCodeRequest(code)).asFlow()
            .onEach { UserManager.get().beInvited = false }.loading().errorHandel().asLiveData()

    fun verifyIdentity(name: String, idCard: String): LiveData<Boolean> =
        ConeApiHolder.api.realNameAuth(RealNameAuthRequestBean(name, idCard)).asFlow().onEach {
            // Only a true result stores the name and ID number, so a failed check keeps the
            // earlier values. The Boolean is passed on to the caller either way.
            if (it) UserManager.get().apply { realName = name; idCardNumber = idCard }
        }.loading().errorHandel().asLiveData()
}
