/*
 * Embeds a drama feed widget as a child fragment, which is built only after the SDK reports a
 * successful start. This fragment's lifecycle calls, hidden state and visibility hint are
 * forwarded to the widget's fragment. Each custom item view gets a collect toggle, which requires
 * login and updates through CollectionViewModel, and a trailing action that opens search. Tapping
 * a drama opens its detail screen. If the SDK did not start, widget stays null and every
 * forwarding call does nothing.
 */
package vallelio.app.cone.ui.home

import android.view.View
import android.view.ViewGroup
import vallelio.app.cone.databinding.FragmentReferralBinding
import vallelio.app.cone.ui.collection.CollectionViewModel
import vallelio.app.cone.ui.login.LoginActivity
import vallelio.app.cone.ui.search.SearchActivity
import vallelio.app.cone.ui.skits.SkitsDetailActivity
import vallelio.libs.base.BaseViewBindingFragment
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaWidgetFactory
import com.bytedance.sdk.commonsdk.biz.proguard.drama.createView
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

class ReferralFragment : BaseViewBindingFragment<FragmentReferralBinding>() {
    companion object {
        const val TAG = "ReferralFragment"
    }

    /**
     * Comes from this fragment's view model provider and is created on its first use, which is the
     * first collect click by a logged-in user.
     */
    val collectionViewModel: CollectionViewModel by lazy {
        getFragmentViewModelProvider()[CollectionViewModel::class.java]
    }

    /**
     * Null until loadWidget succeeds; the safe calls below depend on this.
     */
    private var widget: IDJXWidget? = null

    private fun loadWidget() {
        val activity = requireActivity()
        val listener = object : IDJXDrawListener() {
            override fun createCustomView(
                parent: ViewGroup?,
                data: Map<String, Any>?
            ): View? {
                // createView builds each item view. The named lambda handles the collect button,
                // and the trailing lambda starts SearchActivity for a result.
                return createView(parent, data,
                    onCollectionClick = collect@{ cv, dramaId, isCollected ->
                        if (!UserManager.getInstance().login) {
                            // A logged-out user is sent to login, and no collection update is
                            // requested.
                            ToastUtils.showToast("请先登录")
                            ActivityUtil2.startActivityForResult(this@ReferralFragment, LoginActivity::class.java)
                            return@collect
                        }
                        // Asks for the opposite of the current state. The icon tint changes only
                        // when the update reports success, so a failed call leaves the icon as it
                        // was.
                        observeData(collectionViewModel.updateCollection(dramaId, !isCollected)) { success ->
                            if (success) {
                                // The tint follows the new state, !isCollected, not the old one.
                                cv.ivCollect.setColorFilter(if (!isCollected) 0xFFD5CB03.toInt() else 0xFFFFFFFF.toInt())
                            }
                        }
                    }) {
                    ActivityUtil2.startActivityForResult(this@ReferralFragment, SearchActivity::class.java)
                }
            }
        }
        // Only the drama argument is used, and it is passed on to the detail activity.
        val delegate = IDJXDramaDetailDelegate { _, drama, _ ->
            ActivityUtil2.startActivityForResult(this@ReferralFragment, SkitsDetailActivity::class.java, drama)
        }

        widget = DramaWidgetFactory.createDrawWidget(activity, delegate, drawListener = listener)
        // Copies this fragment's current hint so that the widget starts with the same visibility.
        widget?.fragment?.userVisibleHint = userVisibleHint
        widget?.let {
            with(childFragmentManager.beginTransaction()) {
                // replace keeps a single widget fragment in the container, and commitNow attaches
                // it before initView returns.
                replace(binding.frameLayout.id, it.fragment)
                commitNow()
            }
        }
    }

    override fun onLazyLoad() {
    }

    override fun initView() {
        // Without a successful SDK start, no widget is built and the container stays empty.
        if (DJXSdk.isStartSuccess()) loadWidget()
    }

    override fun onDestroy() {
        super.onDestroy()
        widget?.fragment?.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // HomeActivity's hide and show reach this fragment, so the hidden state is passed on to
        // the widget here.
        widget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        widget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded so that the widget's state follows this fragment's.
        widget?.fragment?.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Keeps the widget's hint in step with this fragment's whenever the hint changes after
        // creation.
        widget?.fragment?.userVisibleHint = isVisibleToUser
    }
}
