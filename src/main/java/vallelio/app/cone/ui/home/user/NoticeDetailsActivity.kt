/*
 * Shows one notice passed in by the list screen and reports it as read. initData fills the title,
 * body and footer from that notice. It then observes markNoticeRead and, once a result is
 * delivered, sets readStatus to 1 on the local notice.
 */
package vallelio.app.cone.ui.home.user

import vallelio.app.cone.databinding.ActivityNoticeDetailsBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserInfoBean as UserInfo
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger

class NoticeDetailsActivity : BaseViewBindingActivity<ActivityNoticeDetailsBinding>() {

    private val viewModel: UserViewModel by lazy { getViewModelProvider().get(UserViewModel::class.java) }

    companion object {
        const val TAG = "NoticeDetailsActivity"
    }

    override fun initData() {
        ActivityUtil2.getPendingFromActivity<UserInfo.Notice>(this)?.let { notice ->
            binding.title.titleText.text = notice.title
            binding.body.text = notice.content
            binding.footer.text = notice.createTime
            // The local flag changes only when the observed result arrives, not when the request
            // is sent.
            observeData(viewModel.markNoticeRead(notice)) {
                Logger.log(TAG, "initData: readNotice")
                notice.readStatus = 1
            }
        }
    }

    override fun setupContentView() {
        super.setupContentView()
        binding.title.backButton.onClick { finish() }
    }
}
