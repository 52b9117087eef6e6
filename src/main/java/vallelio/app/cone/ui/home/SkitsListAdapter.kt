/*
 * Binds each drama to an item view: the title, a Glide cover that is center-cropped with rounded
 * corners and sized from the screen, one badge chosen by age or popularity, and a type and
 * episode-count line. A tap opens SkitsDetailActivity with the bound drama.
 */
package vallelio.app.cone.ui.home

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ItemSkitsBinding
import vallelio.app.cone.ui.skits.SkitsDetailActivity
import vallelio.app.cone.ui.utils.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bytedance.sdk.commonsdk.biz.proguard.misc.fromDays
import com.bytedance.sdk.commonsdk.biz.proguard.misc.getScreenSize
import com.bytedance.sdk.commonsdk.biz.proguard.util.DimensionUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.djx.model.DJXDrama

open class SkitsListAdapter(val activity: FragmentActivity) :
    ListAdapter<ItemSkitsBinding, DJXDrama>() {
    /**
     * Computed once on first bind: if getScreenSize().first is 1080 and 14dp is 42px, the width is
     * 1080/3 − 42 = 318.
     */
    private val coverWidth by lazy {
        (activity.getScreenSize().first / 3 - DimensionUtils.dp2px(14)).toFloat()
    }

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemSkitsBinding, data: DJXDrama, position: Int) {
        binding.textView1.text = data.title
        Glide.with(binding.ivCover).load(data.coverImage).transforms(
            CenterCrop(),
            RoundedCorners(16)
        ).into(binding.ivCover)
        val layoutParams = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = coverWidth.toInt()
        // Height is 1.5 times the width, so 318 gives 477.
        layoutParams.height = (coverWidth * 1.5).toInt()
        binding.ivCover.layoutParams = layoutParams
        // Dramas created within the last seven days get the new label
        if (System.currentTimeMillis() - data.createTime * 1000 < fromDays(7L).time) {
            binding.textView3.visibility = View.VISIBLE
            binding.textView3.text = "上新"
            binding.textView3.setBackgroundResource(R.drawable.w)
        } else if (data.levelLabel == 1 || data.isPotential) {
            binding.textView3.visibility = View.VISIBLE
            binding.textView3.text = "爆剧"
            binding.textView3.setBackgroundResource(R.drawable.v)
        } else {
            binding.textView3.visibility = View.GONE
        }
        // With a total of 80, the text reads as the type, then "·80集".
        binding.textView2.text = "${data.type}·${data.total}集"
        // The click handler is set again on every bind, so it always opens the drama bound most
        // recently.
        binding.root.onClick {
            activity.startActivity(SkitsDetailActivity::class.java, data)
        }
    }
}
