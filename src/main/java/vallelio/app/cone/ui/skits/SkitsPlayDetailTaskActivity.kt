/*
 * Plays a short drama as a watch task, driven by a task bean that the launching activity hands
 * over and that supplies the drama id, the target episode and the task id. initView builds the
 * player widget with a listener that draws a custom overlay with a collect button and reacts when
 * an episode ends. It then mounts the widget's fragment in the layout frame. When the target
 * episode finishes, the task view model reports the watch and may show a reward dialog.
 */
package vallelio.app.cone.ui.skits

import android.view.View
import android.view.ViewGroup
import vallelio.app.cone.databinding.ActivitySkitsDetailBinding
import vallelio.app.cone.ui.collection.CollectionViewModel
import vallelio.app.cone.ui.dialog.RewardDialog
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import vallelio.app.cone.ui.login.LoginActivity
import vallelio.app.cone.ui.task.TaskViewModel
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.getPendingFromActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.model.RewardConverter
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaWidgetFactory
import com.bytedance.sdk.commonsdk.biz.proguard.drama.createDramaWidget
import com.bytedance.sdk.commonsdk.biz.proguard.drama.createView
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

class SkitsPlayDetailTaskActivity : BaseViewBindingActivity<ActivitySkitsDetailBinding>() {

    /**
     * Created lazily, so the view model is only fetched on the first collect tap.
     */
    val collectionViewModel by lazy {
        this.viewModelProvider().get(CollectionViewModel::class.java)
    }
    val taskViewModel by lazy {
        this.viewModelProvider().get(TaskViewModel::class.java)
    }


    override fun initView() {
        // Without a pending bean, initView returns early and nothing is mounted in the frame.
        val taskBean = getPendingFromActivity<SkitsPlayTaskBean>()
            ?: return
        // The params mark this playback as a task view and carry the task id as a string.
        val widget = DramaWidgetFactory.createDramaWidget(
            id = taskBean.skitsId,
            index = 1,
            activity = this,
            dramaListener = object : IDJXDramaListener() {
                override fun createCustomView(
                    p0: ViewGroup?,
                    p1: MutableMap<String, Any>?
                ): View? {
                    // The click lambda gets the overlay binding, the item id and whether it is
                    // currently collected.
                    return createView(p0, p1,
                        onCollectionClick = { binding, id, like ->
                            if (!UserManager.getInstance().getLogin()) {
                                "请先登录".showToast()
                                // Opening the login screen does not stop the collection update
                                // below from being requested.
                                this@SkitsPlayDetailTaskActivity.startActivity(LoginActivity::class.java)
                            }
                            collectionViewModel.updateCollection(id, !like).observe(this@SkitsPlayDetailTaskActivity) {
                                if (it) {
                                    // Highlight when the episode was just added, reset to white when removed
                                    binding.ivCollect.setColorFilter(if (!like) 0xffd5cb03.toInt() else 0xffffffff.toInt())
                                }
                            }
                        })
                }

                override fun onDJXVideoOver(episode: Map<String, Any>) {
                    super.onDJXVideoOver(episode)
                    // Episodes without an "index" entry are ignored, and a non-Int value makes the
                    // cast throw.
                    episode["index"]?.let { index ->
                        index as Int
                        // Finishing the task's episode completes the task and shows the reward
                        if (index == taskBean.taskIndex) {
                            // With taskIndex 3, episodes 1 and 2 ending do nothing, and each time
                            // episode 3 ends, watchTask is called.
                            taskViewModel.watchTask(taskBean.taskId)
                                .observeData {
                                    // The reward dialog appears only when the result's isRewarded is
                                    // true; otherwise the completion is silent.
                                    if (it.isRewarded) {
                                        // The dialog's reward pairs the converted drama with the
                                        // returned amount.
                                        RewardDialog(
                                            WelfareViewModel.Reward(
                                                RewardConverter.convert(it.drama),
                                                it.amount
                                            )
                                        )
                                            .show2(supportFragmentManager)
                                    }
                                }
                        }
                    }
                }
            },
            params = mapOf("type" to "task", "taskId" to taskBean.taskId.toString())
        )
        // commitNow attaches the fragment synchronously, before initView returns.
        supportFragmentManager.beginTransaction().apply {
            replace(binding.frameLayout.id, widget.fragment)
        }.commitNow()
    }

    /**
     * Returns 0 whatever top inset is passed in.
     */
    override fun adjustTopInset(topInset: Int): Int {
        return 0
    }

    /**
     * taskIndex is compared with the episode map's "index" value, and skitsId selects the drama to
     * play.
     */
    data class SkitsPlayTaskBean(val taskId: Long, val taskIndex: Int, val skitsId: Long)
}
