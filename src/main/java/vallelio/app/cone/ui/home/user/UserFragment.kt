/*
 * Builds a user profile screen. It shows the signed-in user's avatar, name, invitation code and
 * level from UserManager live data, and switches a set of views between a logged-in and a
 * logged-out layout. It fills two fixed icon grids and a grid of purchased skits through
 * GridAdapterLayout view providers. initView wires the insets, the click handlers, both icon grids
 * and the notice icon. observeViewModel binds the user data and then calls loadData, which
 * onShownAgain repeats; icon taps that need an account send a logged-out user to LoginActivity
 * instead.
 */
package vallelio.app.cone.ui.home.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import vallelio.app.cone.R
import vallelio.app.cone.databinding.FragmentUserBinding
import vallelio.app.cone.databinding.ItemSkitsBinding
import vallelio.app.cone.databinding.ItemUserBtnBinding
import vallelio.app.cone.ui.ShareViewModel
import vallelio.app.cone.ui.collection.CollectionActivity
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.help.HelpFeedbackActivity
import vallelio.app.cone.ui.history.HistoryActivity
import vallelio.app.cone.ui.login.LoginActivity
import vallelio.app.cone.ui.mySkit.MySkitActivity
import vallelio.app.cone.ui.mySkit.MySkitViewModel
import vallelio.app.cone.ui.mySkit.PurchasedSkitDetailsActivity
import vallelio.app.cone.ui.setting.SettingsActivity
import vallelio.app.cone.ui.team.MyTeamActivity
import vallelio.app.cone.ui.utils.widget.GridAdapterLayout
import vallelio.libs.base.BaseViewBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bytedance.sdk.commonsdk.biz.proguard.manager.SkitManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.misc.withGifListener
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareSource
import com.bytedance.sdk.commonsdk.biz.proguard.sharing.share
import com.bytedance.sdk.commonsdk.biz.proguard.bean.PurchasedSkitBean
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.settings.bindText

class UserFragment : BaseViewBindingFragment<FragmentUserBinding>() {
    companion object {
        const val TAG: String = "UserFragment"
    }

    /**
     * Each view model is resolved lazily, so viewModelProvider is first asked when a property is
     * read, for example in observeViewModel or in a click handler.
     */
    private val mySkitViewModel by lazy { viewModelProvider.get(MySkitViewModel::class.java) }
    private val shareViewModel by lazy { viewModelProvider.get(ShareViewModel::class.java) }
    private val userViewModel by lazy { viewModelProvider.get(UserViewModel::class.java) }

    /**
     * One cell of an icon grid: a drawable resource id and the caption shown with it.
     */
    data class Icon(
        val icon: Int,
        val title: String,
    )

    /**
     * Builds one ItemUserBtnBinding cell per Icon. The click callback receives the cell's index
     * into icons, so callers map positions to actions by list order.
     */
    class IconAdapter(
        val icons: List<Icon>,
        val onClickListener: (position: Int) -> Unit,
    ) : GridAdapterLayout.ViewProvider {
        override fun createView(viewGroup: GridAdapterLayout, i: Int): View {
            // attachToRoot is false: the parent only supplies layout params, and attaching the
            // returned view is left to the caller of createView.
            val itemBinding = ItemUserBtnBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            )

            itemBinding.imageView.setImageResource(icons[i].icon)
            itemBinding.textView.text = icons[i].title

            val view = itemBinding.root
            // The index i is captured per cell, so tapping the second icon calls
            // onClickListener(1).
            view.onClick {
                onClickListener(i)
            }

            return view
        }

        override fun getCount() = icons.size
    }

    /**
     * Shows purchased skits as cells with cover, title and earnings. It keeps the fragment so a
     * tap can launch the details screen from it.
     */
    class SkitAdapter(
        val list: List<PurchasedSkitBean>,
        val fragment: UserFragment,
    ) : GridAdapterLayout.ViewProvider {
        @SuppressLint("SetTextI18n")
        override fun createView(viewGroup: GridAdapterLayout, i: Int): View {
            val itemBinding = ItemSkitsBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            )

            itemBinding.textView1.text = list[i].skit.title

            // CenterCrop runs before RoundedCorners(16), so the 16-pixel rounding applies to the
            // already cropped cover.
            Glide.with(itemBinding.imageView)
                .load(list[i].skit.coverImage)
                .transform(
                    CenterCrop(),
                    RoundedCorners(16)
                )
                .into(itemBinding.imageView)

            // The text is built in code around getEarningsValue(), with a fixed prefix and
            // currency suffix, which is why the SetTextI18n lint is suppressed.
            itemBinding.textView2.text = "收益${list[i].sale.getEarningsValue()}元"

            val view = itemBinding.root
            // The whole PurchasedSkitBean for this position is passed on to the details screen.
            view.onClick {
                fragment.startActivity(
                    PurchasedSkitDetailsActivity::class.java,
                    list[i],
                )
            }

            return view
        }

        override fun getCount() = list.size
    }

    /**
     * Runs once at the end of observeViewModel, after all observers there are registered, and
     * again from onShownAgain.
     */
    fun loadData() {
        userViewModel.refreshUser()
    }

    /** Each later show refreshes from the server too, so a sign-in since the first show is seen. */
    override fun onShownAgain() = loadData()

    override fun observeViewModel() {
        observeData(UserManager.get().avatarLiveData) {
            // A null avatar leaves the previous image in place rather than clearing it.
            if (it == null) return@observeData

            // CenterCrop followed by CircleCrop gives a round avatar filled edge to edge.
            Glide.with(binding.coverImage)
                .load(it)
                .transform(
                    CenterCrop(),
                    CircleCrop()
                )
                .into(binding.coverImage)
        }

        // bindText ties each TextView to its live data, with this fragment as the lifecycle owner.
        binding.tvUserName.bindText(UserManager.get().userNameLiveData, this)

        binding.tvInvitedCode.bindText(UserManager.get().invitationCodeLiveData, this)

        binding.levelText.bindText(UserManager.get().levelNameLiveData, this)

        observeData(UserManager.get().levelIconLiveData) {
            // A null or empty icon value hides levelIcon with GONE, so it takes no space; any
            // other value is loaded and the icon shown.
            if (!it.isNullOrEmpty()) {
                Glide.with(binding.levelIcon)
                    .load(it)
                    .into(binding.levelIcon)

                binding.levelIcon.visibility = View.VISIBLE
            } else {
                binding.levelIcon.visibility = View.GONE
            }
        }

        // On logout badgeGrid and contentLayout are hidden. The login branch shows badgeGrid
        // again, and contentLayout's visibility comes from mySkitsLiveData instead.
        observeData(UserManager.get().loginLiveData) { isLogin ->
            if (isLogin) {
                // In the logged-in layout the login action button is removed and the profile views
                // are shown.
                binding.actionButton.visibility = View.GONE
                binding.coverImage.visibility = View.VISIBLE
                binding.tvUserName.visibility = View.VISIBLE
                binding.statsGrid.visibility = View.VISIBLE
                binding.badgeGrid.visibility = View.VISIBLE
                binding.infoRow.visibility = View.VISIBLE
                binding.settingsIcon.visibility = View.VISIBLE
                binding.avatarImage.visibility = View.VISIBLE

                // contentLayout follows whether the user has skits, and only when the value is
                // true is the preview list loaded.
                observeData(SkitManager.get().mySkitsLiveData) { hasSkits ->
                    binding.contentLayout.visibility = if (hasSkits) View.VISIBLE else View.GONE

                    if (hasSkits) {
                        // loadMySkits gets the inclusive range 0..2. An empty result shows idText
                        // and hands badgeGrid an adapter with no cells.
                        observeData(mySkitViewModel.loadMySkits(0..2)) { list ->
                            binding.idText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

                            // A new SkitAdapter replaces the previous one each time a list
                            // arrives, so the cells are rebuilt from it.
                            binding.badgeGrid.setAdapter(SkitAdapter(list, this))
                        }
                    }
                }
            } else {
                binding.actionButton.visibility = View.VISIBLE
                // coverImage is INVISIBLE rather than GONE, so its space is kept while logged out.
                binding.coverImage.visibility = View.INVISIBLE
                binding.tvUserName.visibility = View.GONE
                binding.badgeGrid.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.infoRow.visibility = View.GONE
                binding.settingsIcon.visibility = View.GONE
                binding.avatarImage.visibility = View.GONE
            }
        }

        loadData()
    }

    override fun initView() {
        // Insets are read on the root view and returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top system bar inset is applied, as padding
            v.setPadding(0, insets.top, 0, 0)

            windowInsets
        }

        binding.actionButton.onClick {
            startActivity(LoginActivity::class.java)
        }

        // Positions 0 and 1 match the two icons in list order: the first opens history, the second
        // the collection.
        binding.statsGrid.setAdapter(IconAdapter(
            listOf(
                Icon(
                    R.mipmap.s,
                    "浏览历史",
                ),
                Icon(
                    R.mipmap.i,
                    "我的收藏",
                ),
            )
        ) { position ->
            if (!UserManager.get().login) {
                // The return stops here, so the when below only runs for a signed-in user.
                startActivity(LoginActivity::class.java)
                return@IconAdapter
            }

            when (position) {
                0 -> {
                    startActivity(HistoryActivity::class.java)
                }

                1 -> {
                    startActivity(CollectionActivity::class.java)
                }
            }
        })

        // Four service icons, with positions 0 to 3 matching the when branches below in list
        // order. The else branch covers any other position, which this four-item list does not
        // produce.
        binding.serviceGrid.setAdapter(IconAdapter(
            listOf(
                Icon(
                    R.mipmap.E,
                    "邀请好友",
                ),
                Icon(
                    R.mipmap.x,
                    "我的团队",
                ),
                Icon(
                    R.mipmap.l,
                    "联系客服",
                ),
                Icon(
                    R.mipmap.r,
                    "帮助反馈",
                ),
            )
        ) { position ->
            if (!UserManager.get().login) {
                startActivity(LoginActivity::class.java)
                return@IconAdapter
            }

            when (position) {
                0 -> {
                    // Each tap observes a fresh shareContent result for ShareSource.SETTING and
                    // passes each emitted value to share.
                    observeData(shareViewModel.shareContent(ShareSource.SETTING), ::share)
                }

                1 -> {
                    startActivity(MyTeamActivity::class.java)
                }

                2 -> {
                    // Dialing happens only from confirmAction. ACTION_DIAL opens the dialer with
                    // the number filled in and does not place the call by itself.
                    DoubleConfirmationDialog(
                        "提示",
                        cancelText = "取消",
                        confirmText = "确认",
                        confirmAction = {
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data = Uri.parse("tel:" + "12345678900")
                            intent.data = data
                            startActivity(intent)
                        },
                        content = DoubleConfirmationDialog.TextContent("是否拨打电话给客服"),
                    ).show2(childFragmentManager)
                }

                3 -> {
                    startActivity(HelpFeedbackActivity::class.java)
                }

                else -> {
                    ToastUtils.showToast("平台正在建设中")
                }
            }
        })

        // The notice list drives avatarImage. With an empty list the image is not changed, and a
        // tap only shows a toast.
        observeData(userViewModel.getNotices()) { notices ->
            if (notices.isEmpty()) {
                binding.avatarImage.onClick {
                    ToastUtils.showToast("暂无消息及通知")
                }
                return@observeData
            }

            // Any notice with readStatus 0 counts as unread, and one such notice is enough to take
            // the first image branch.
            val noReadSystemNotification = notices.find { it.readStatus == 0 }

            if (noReadSystemNotification != null) {
                Glide.with(binding.avatarImage)
                    .withGifListener(2)
                    .load(R.mipmap.y)
                    .into(binding.avatarImage)
            } else {
                Glide.with(binding.avatarImage)
                    .load(R.mipmap.z)
                    .into(binding.avatarImage)
            }

            // The tap handler is set again on each emission, so NoticeActivity receives the latest
            // notices list.
            binding.avatarImage.onClick {
                startActivity(
                    NoticeActivity::class.java,
                    notices,
                )
            }
        }

        // A tap on the preview area opens the full MySkitActivity list.
        binding.contentLayout.onClick {
            startActivity(MySkitActivity::class.java)
        }

        binding.settingsIcon.onClick {
            startActivity(SettingsActivity::class.java)
        }

        binding.infoRow.onClick {
            // The invitation code is read from UserManager at tap time, so the toast shows the
            // current value.
            ToastUtils.showToast("邀请朋友注册的时候可以填入${UserManager.get().invitationCode}")
        }

        binding.levelIcon.onClick {
            // Each tap observes getLevelTips again. A null result shows nothing; otherwise
            // LevelTipsDialog is shown through childFragmentManager.
            observeData(userViewModel.getLevelTips()) {
                if (it != null) LevelTipsDialog(it).show2(childFragmentManager)
            }
        }
    }
}
