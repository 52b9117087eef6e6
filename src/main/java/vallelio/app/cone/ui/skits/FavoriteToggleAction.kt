/*
 * Handles a tap on the favorite control of the drama overlay. It sends the inverted favorite flag
 * for the id through the activity's collection view model and observes the result with a
 * FunctionObserver wrapping FavoriteTintUpdater, which recolours the icon on success.
 */
package vallelio.app.cone.ui.skits

import vallelio.app.cone.databinding.LayoutPlayAddedCustomBinding
import vallelio.app.cone.ui.login.LoginActivity
import vallelio.app.cone.ui.setting.FunctionObserver
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager

class FavoriteToggleAction(
    private val activity: SkitsDetailActivity,
) : (LayoutPlayAddedCustomBinding, Long, Boolean) -> Unit {

    override fun invoke(cv: LayoutPlayAddedCustomBinding, id: Long, favorite: Boolean) {
        if (UserManager.getInstance().login.not()) {
            "请先登录".showToast()
            activity.startActivity(LoginActivity::class.java)
        }

        // favorite is the state before the tap, so true here asks for removal, and the tint
        // updater gets that same earlier flag.
        activity.getCollectionViewModel().updateCollection(id, favorite.not())
            .observe(activity, FunctionObserver(FavoriteTintUpdater(cv, favorite)))
    }
}
