package vallelio.app.cone.ui.skits

import vallelio.app.cone.databinding.LayoutPlayAddedCustomBinding
import vallelio.app.cone.ui.login.LoginActivity
import com.bytedance.sdk.commonsdk.biz.proguard.gj.n
import com.bytedance.sdk.commonsdk.biz.proguard.utils.g
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager

class FavoriteToggleAction(
    private val activity: SkitsDetailActivity,
) : n<LayoutPlayAddedCustomBinding, Long, Boolean, Unit> {

    /**
     * Requests the opposite of the current favorite state. The icon is retinted only when the
     * returned LiveData reports success.
     */
    override fun w(cv: LayoutPlayAddedCustomBinding, id: Long, favorite: Boolean) {
        if (UserManager.getInstance().login.not()) {
            com.bytedance.sdk.commonsdk.biz.proguard.s3.n.b("请先登录")
            g.m(activity, LoginActivity::class.java)
        }

        // Each tap adds a new observer, bound to the activity's lifecycle.
        activity.getCollectionViewModel().setFavorite(id, favorite.not())
            .observe(activity, FunctionObserver(FavoriteTintUpdater(cv, favorite)))
    }
}
