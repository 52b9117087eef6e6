/*
 * Builds a team screen with a title bar, a summary grid of invite counts, a list of invited
 * members and a share button. Stats come from MyTeamViewModel.getInviteStats. Each emitted result
 * appends two TopItem entries to topItems, attaches gridAdapter to the grid and gives the invited
 * members to contentAdapter. gridAdapter reads topItems by position, so the grid gets its adapter
 * only after the entries are added. The share button asks ShareViewModel for ShareSource.TEAM
 * content and passes what it observes to share.
 */
package vallelio.app.cone.ui.team

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import vallelio.app.cone.databinding.ActivityMyTeamBinding
import vallelio.app.cone.databinding.ItemTeamBinding
import vallelio.app.cone.databinding.ItemTeamTopBinding
import vallelio.app.cone.ui.ShareViewModel
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.app.cone.ui.utils.widget.GridAdapterLayout
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.load.resource.bitmap.CircleCrop as AvatarCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop as AvatarPlaceholder
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareSource
import com.bytedance.sdk.commonsdk.biz.proguard.team.TeamResult
import com.bytedance.sdk.commonsdk.biz.proguard.settings.loadImage
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.sharing.share

/**
 * 团队
 */
class MyTeamActivity : BaseViewBindingActivity<ActivityMyTeamBinding>() {

    /**
     * Resolved through viewModelProvider on first access, not when the activity is constructed.
     */
    private val teamViewModel by lazy {
        viewModelProvider[MyTeamViewModel::class.java]
    }
    private val shareViewModel by lazy {
        viewModelProvider[ShareViewModel::class.java]
    }

    /**
     * Both the count and each cell's text are read from topItems when the grid calls in, not
     * copied ahead of time.
     */
    val gridAdapter = object : GridAdapterLayout.ViewProvider {

        override fun getCount(): Int {
            return topItems.size
        }

        override fun createView(viewGroup: GridAdapterLayout, position: Int): View {
            // Inflated with attachToRoot false, so the returned root is left for GridAdapterLayout
            // to place.
            return ItemTeamTopBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false).run {
                textView2.text = topItems[position].title
                textView1.text = topItems[position].number.toString()
                root
            }
        }
    }
    val contentAdapter: ListAdapter<ItemTeamBinding, TeamResult.InvitedMember> by lazy {
        object : ListAdapter<ItemTeamBinding, TeamResult.InvitedMember>(){

            override fun bind(itemUi: ItemTeamBinding, data: TeamResult.InvitedMember, position: Int) {
                // Each row shows the member's avatar, then nickname, then signup time, filled
                // fresh for every bound position.
                itemUi.ivAvatar.loadImage(data.avatar, AvatarPlaceholder(), AvatarCrop())
                itemUi.textView1.text = data.nickName
                itemUi.textView2.text = data.signupTime
            }
        }
    }

    /**
     * Filled only in observeViewModel; empty until the first stats result arrives.
     */
    val topItems = ArrayList<TopItem>()

    /**
     * One grid cell: a label shown in textView2 and a count shown in textView1.
     */
    data class TopItem(val title: String, val number: Int)

    override fun setupContentView() {
        super.setupContentView()
        binding.title.run {
            titleText.text = "我的团队"
            backButton.setOnClickListener{ finish() }
        }

        binding.list.run {
            layoutManager = LinearLayoutManager(this@MyTeamActivity)
            adapter = contentAdapter
        }

        // Every click starts a new shareContent request and observes its result.
        binding.button.onClick {
            shareViewModel.shareContent(ShareSource.TEAM).observeData(::share)
        }
    }

    override fun observeViewModel() {
        // For a result with dailyPromotionCount 3 and promotionCount 10, topItems gains the daily
        // entry 3, then the total entry 10.
        teamViewModel.getInviteStats().observeData {
            topItems.add(TopItem("今日邀请", it.dailyPromotionCount))
            topItems.add(TopItem("累计邀请", it.promotionCount))
            // Set after both adds, so getCount sees the new entries.
            binding.grid.setAdapter(gridAdapter)
            contentAdapter.setData(it.invitedMembers)
        }
    }
}
