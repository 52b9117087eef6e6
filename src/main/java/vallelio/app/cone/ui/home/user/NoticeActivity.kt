/*
 * Lists notices handed over by the starting activity and opens a detail screen for the tapped one.
 * initData takes the pending list from ActivityUtil2 and gives it to the lazily built adapter.
 * setupContentView attaches that adapter with a vertical layout and a divider. Each row's
 * readStatus chooses the unread marker and the title color, and a tap passes that row's Notice to
 * NoticeDetailsActivity. onResumeHook only redraws the rows and reloads nothing, so rows show
 * whatever readStatus the held Notice objects have at that moment.
 */
package vallelio.app.cone.ui.home.user

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ActivityNoticeBinding
import vallelio.app.cone.databinding.ItemNoticeBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserInfoBean as UserInfo
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger

class NoticeActivity : BaseViewBindingActivity<ActivityNoticeBinding>() {

    /**
     * Lazy, so initData and setupContentView get the same adapter instance in whichever order they
     * run.
     */
    val adapter: ListAdapter<ItemNoticeBinding, UserInfo.Notice> by lazy {
        object : ListAdapter<ItemNoticeBinding, UserInfo.Notice>() {
            override fun bind(binding: ItemNoticeBinding, data: UserInfo.Notice, position: Int) {
                // 读取状态 0未读, 1已读
                if (data.readStatus == 0) {
                    binding.imageView.visibility = View.VISIBLE
                    binding.thirdText.setTextColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.p))
                } else {
                    // INVISIBLE keeps the marker's space, so read rows line up with unread ones.
                    binding.imageView.visibility = View.INVISIBLE
                    binding.thirdText.setTextColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.n))
                }
                binding.thirdText.text = data.title
                binding.secondText.text = data.content
                binding.timeText.text = data.createTime
                // The listener is set again on every bind, so a recycled row opens the notice it
                // now shows.
                binding.root.onClick {
                    ActivityUtil2.startActivityForResult(
                        this@NoticeActivity,
                        NoticeDetailsActivity::class.java,
                        data
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "NoticeActivity"
    }

    override fun onResumeHook() {
        Logger.log(TAG, "refreshData: ")
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // With no pending list, setData is not called and the adapter keeps its starting data.
        ActivityUtil2.getPendingFromActivity<List<UserInfo.Notice>>(this)?.let {
            adapter.setData(it)
        }
    }

    override fun setupContentView() {
        super.setupContentView()
        binding.title.backButton.onClick { finish() }
        binding.title.titleText.text = "通知"
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ResourceUtils.getDrawable(R.drawable.L))
            }
        )
    }
}
