/*
 * Binds one task row inside a welfare card: an optional picture, title, description, a reward icon
 * with its amount, and an action button. The button's background and text color are chosen from
 * data.style(). A tap on the button hands data.target() to the onClick callback given to the
 * constructor, so the enclosing card decides what a tap does.
 */
package vallelio.app.cone.ui.home.welfare

import android.content.Context
import android.view.View
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ItemWelfareCardTask1Binding
import vallelio.app.cone.ui.utils.MultipleListAdapter
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener
import vallelio.libs.base.R as BaseR

/**
 * onClick may receive null when the task has no target; this class forwards it unchanged and
 * leaves handling to the caller.
 */
class TaskCardAdapter(
    val context: Context,
    val onClick: (t: WelfareViewModel.TaskInfo?) -> Unit
) :
    MultipleListAdapter.ItemViewContent<ItemWelfareCardTask1Binding, WelfareViewModel.TaskCardInfo>(
        1
    ) {
    override fun onBind(
        ui: ItemWelfareCardTask1Binding,
        data: WelfareViewModel.TaskCardInfo,
        position: Int
    ) {
        // Visibility is set in both branches because rows are recycled: without the GONE branch, a
        // row without an image could still show the previous row's picture.
        if (!data.imageUrl().isNullOrEmpty()) {
            Glide.with(ui.imageView2).load(data.imageUrl()).into(ui.imageView2)
            ui.imageView2.visibility = View.VISIBLE
        } else {
            ui.imageView2.visibility = View.GONE
        }
        ui.textView4.text = data.title()
        ui.textView3.text = data.description()
        ui.imageView1.setImageResource(
            when (data.info().type) {
                WelfareViewModel.IconType.CASH -> R.mipmap.f
                WelfareViewModel.IconType.PINECONE -> R.mipmap.n
            }
        )
        ui.textView2.text = data.info().amount().toString()
        // Every style branch sets both the background and the text color, so a recycled button
        // never keeps part of an earlier row's style.
        when (data.style()) {
            WelfareViewModel.ButtonStyle.CONSPICUOUS -> {
                ui.textView1.background = ResourceUtils.getDrawable(R.drawable.F)
                ui.textView1.setTextColor(
                    ResourceUtils.getColor2(BaseR.color.p)
                )
            }

            WelfareViewModel.ButtonStyle.ASH -> {
                ui.textView1.setTextColor(
                    ResourceUtils.getColor2(BaseR.color.n)
                )
                ui.textView1.background = ResourceUtils.getDrawable(R.drawable.H)
            }

            WelfareViewModel.ButtonStyle.NORMAL -> {
                ui.textView1.background = ResourceUtils.getDrawable(R.drawable.G)
                ui.textView1.setTextColor(
                    ResourceUtils.getColor2(BaseR.color.g)
                )
            }
        }
        ui.textView1.text = data.buttonText()
        // The listener is replaced on every bind so it captures the current row's data; the
        // debounced variant drops rapid repeat taps.
        ui.textView1.setDebouncedClickListener {
            onClick.invoke(data.target())
        }

    }
}
