/*
 * Shows history entries with the home list's cell binding, adding the episode reached and a tap
 * that opens the detail screen.
 */
package vallelio.app.cone.ui.history

import android.annotation.SuppressLint
import vallelio.app.cone.databinding.ItemSkitsBinding
import vallelio.app.cone.ui.home.SkitsListAdapter
import vallelio.app.cone.ui.skits.SkitsDetailActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.djx.model.DJXDrama

/**
 * Takes the activity rather than a plain context, because each cell's click calls startActivity on
 * it.
 */
internal class HistoryAdapter(private val historyActivity: HistoryActivity) : SkitsListAdapter(historyActivity) {

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemSkitsBinding, data: DJXDrama, position: Int) {
        super.bind(binding, data, position)
        // This runs after super.bind, so this text, built from data.index, is what textView2
        // finally shows.
        binding.textView2.text = "已看到" + data.index + "集"

        // Opens the detail screen with the drama as its argument, through the owning
        // activity.
        binding.root.onClick {
            historyActivity.startActivity(
                SkitsDetailActivity::class.java,
                data
            )
        }
    }
}
