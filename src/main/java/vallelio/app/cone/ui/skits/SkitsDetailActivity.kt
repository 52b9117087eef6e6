/*
 * Hosts a short-drama player. initData reads the pending DJXDrama and builds a drama widget whose
 * custom overlay view comes from createView, with a FavoriteToggleAction attached. It then puts
 * the widget's fragment into frameLayout. The collection view model is created lazily through
 * viewModelProvider on the first getCollectionViewModel call, such as the one made by the toggle
 * action.
 */
package vallelio.app.cone.ui.skits

import android.view.View
import android.view.ViewGroup
import vallelio.app.cone.databinding.ActivitySkitsDetailBinding
import vallelio.app.cone.ui.collection.CollectionViewModel
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.getPendingFromActivity
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaWidgetFactory
import com.bytedance.sdk.commonsdk.biz.proguard.drama.createDramaWidget
import com.bytedance.sdk.commonsdk.biz.proguard.drama.createView
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.model.DJXDrama

class SkitsDetailActivity : BaseViewBindingActivity<ActivitySkitsDetailBinding>() {

    /**
     * viewModelProvider is first queried when the value is used, not when the activity is
     * constructed.
     */
    private val collectionViewModelLazy = lazy {
        viewModelProvider[CollectionViewModel::class.java]
    }

    override fun adjustTopInset(topInset: Int): Int = 0

    override fun initData() {
        // If no DJXDrama was passed, initData returns and no player fragment is added.
        val drama = getPendingFromActivity<DJXDrama>() ?: return
        val widget = DramaWidgetFactory.createDramaWidget(
            drama,
            this,
            object : IDJXDramaListener() {
                override fun createCustomView(
                    parent: ViewGroup?,
                    extraData: MutableMap<String, Any>?
                ): View? = createView(
                    parent,
                    extraData,
                    null,
                    FavoriteToggleAction(this@SkitsDetailActivity),
                    null,
                )
            },
            mapOf("type" to "shortplay")
        )
        supportFragmentManager.beginTransaction().run {
            replace(binding.frameLayout.id, widget.fragment)
            // commitNow runs the replace at once, so the fragment is in place before initData
            // returns rather than on a later pass.
            commitNow()
        }
    }

    fun getCollectionViewModel() = collectionViewModelLazy.value
}
