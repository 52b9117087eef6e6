/*
 * Binds one welfare card: a title, a header background image and a nested vertical list of task
 * rows. Each bind builds a new MultipleListAdapter around a TaskCardAdapter and fills it with
 * data.tasks(). When a task row is tapped and its target is non-null, an ActionDialog opens
 * through the FragmentManager passed to this class. The nested list is styled with a single
 * divider drawable, and its scrolling is left to the outer list.
 */
package vallelio.app.cone.ui.home.welfare

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ItemWelfareCard1Binding
import androidx.recyclerview.widget.DividerItemDecoration
import vallelio.app.cone.ui.utils.MultipleListAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ActionDialog
import com.bytedance.sdk.commonsdk.biz.proguard.image.ImageOptions
import com.bytedance.sdk.commonsdk.biz.proguard.image.loadImage
import com.bytedance.sdk.commonsdk.biz.proguard.settings.loadImage
import com.bytedance.sdk.commonsdk.biz.proguard.util.DimensionUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils

/**
 * fm is held only so that the ActionDialog instances opened from task taps can be shown.
 */
class WelfareCardAdapter(
    val context: Context,
    val fm: FragmentManager
) : MultipleListAdapter.ItemViewContent<ItemWelfareCard1Binding, WelfareViewModel.WelfareCardInfo>(1) {
    override fun onBind(
        ui: ItemWelfareCard1Binding,
        data: WelfareViewModel.WelfareCardInfo,
        position: Int
    ) {
        ui.textView.text = data.title()
        ui.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With nested scrolling off, the inner list lays out all its rows and scroll gestures move
        // the outer welfare list instead.
        ui.recyclerView.isNestedScrollingEnabled = false
        ui.recyclerView.adapter = MultipleListAdapter(
                TaskCardAdapter(this.context) { t ->
                    if (t == null) {
                        return@TaskCardAdapter
                    }
                    val dialog = ActionDialog(this.context, fm, t)
                    dialog.show()
                }
        ).apply {
            setItems(data.tasks())
        }
        // Decorations from an earlier bind are removed before the divider is added, so a recycled
        // card holds a single divider decoration.
        while (ui.recyclerView.itemDecorationCount > 0) ui.recyclerView.removeItemDecorationAt(0)
        ui.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            ).apply {
                setDrawable(ResourceUtils.getDrawable(R.drawable.L))
            }
        )
        // The header image is loaded only for a non-null URL. The 12 dp value is converted to
        // pixels before it goes into ImageOptions, together with 0 and Position.TOP.
        val imageUrl = data.imageUrl()
        if (imageUrl != null) {
            ui.ivTitleBg
                .loadImage(
                    imageUrl,
                    ImageOptions(
                        DimensionUtils.dp2px(12).toInt(),
                        0,
                        ImageOptions.Position.TOP
                    )
                )
        }

    }
}
