/*
 * Exposes user-screen API calls as LiveData. Level tips and read-marking give a new LiveData on
 * each call. Notices live in one held MyLiveData that refreshUser replaces after reloading user
 * info.
 */
package vallelio.app.cone.ui.home.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.realname.LevelTipsResult
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserInfoBean as UserInfo
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel
import com.fb.mvvm.ui.viewModel.MyLiveData

class UserViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created with an empty list and only replaced inside refreshUser.
     */
    private var notices = MyLiveData<List<UserInfo.Notice>>(emptyList())

    // 获取用户等级信息
    fun getLevelTips(): LiveData<LevelTipsResult?> {
        return ConeApiHolder.api.userLevelTips().asFlow<LevelTipsResult?>().loading().errorHandel().asLiveData()
    }

    // 获取通知
    fun getNotices(): LiveData<List<UserInfo.Notice>> {
        return notices
    }

    // 标记通知为已读
    fun markNoticeRead(notice: UserInfo.Notice): LiveData<Boolean> {
        // Each call sends a new request, so observing it twice marks the notice twice.
        return ConeApiHolder.api.readNotice(notice).asFlow().errorHandel().asLiveData()
    }

    // 刷新用户信息
    fun refreshUser() {
        // Logged-out users trigger no request, and the notices keep their current value.
        if (!UserManager.userConfig.login) {
            return
        }
        launch {
            val data = ConeApiHolder.api.userInfo().call()
            UserManager.updateUserInfo(UserManager.userConfig, data)
            // Notices come from the same userInfo response that updates UserManager, so both are
            // refreshed together.
            notices.value = data.noticeList
        }
    }

}
