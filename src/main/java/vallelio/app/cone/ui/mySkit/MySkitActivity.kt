/*
 * Shows the user's skits in a three-column grid with pull-to-refresh. setupContentView wires the
 * title back button, the grid, the refresh listener and a text link to PurchasedSkitActivity, and
 * then initData starts the first load. Each call to loadSkits turns the refresh spinner on,
 * observes what viewModel.fetchSkits returns, passes the list to the adapter and turns the spinner
 * off. The nested adapter fills one cell per PurchasedSkitBean and opens
 * PurchasedSkitDetailsActivity with that bean on tap.
 */
package vallelio.app.cone.ui.mySkit

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import vallelio.app.cone.databinding.ActivityMySkitBinding
import vallelio.app.cone.databinding.ItemSkitsBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.app.cone.ui.utils.SpacingItemDecoration
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.commonsdk.biz.proguard.bean.PurchasedSkitBean
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity

class MySkitActivity : BaseViewBindingActivity<ActivityMySkitBinding>() {

    /**
     * Lazy, so the view model is only obtained when loadSkits first needs it.
     */
    val viewModel by lazy { viewModelProvider.get(MySkitViewModel::class.java) }
    /**
     * The adapter keeps this activity so that a tapped cell can launch the detail screen.
     */
    private val skitsListAdapter by lazy { SkitsAdapter(this) }

    override fun setupContentView() {
        super.setupContentView()

        binding.title.imageView.onClick { finish() }
        binding.title.textView.text = "我的短剧"

        binding.list.let {
            it.adapter = skitsListAdapter
            it.layoutManager = GridLayoutManager(it.context, 3)
            // The value 16 is passed straight to SpacingItemDecoration, which decides its unit.
            it.addItemDecoration(SpacingItemDecoration(16))
        }

        // A pull gesture reruns the same load that initData starts.
        binding.refresh.setOnRefreshListener { loadSkits() }
        binding.text.onClick {
            this@MySkitActivity.startActivity(PurchasedSkitActivity::class.java)
        }
    }

    override fun initData() {
        loadSkits()
    }

    private fun loadSkits() {
        binding.refresh.isRefreshing = true
        // The spinner is cleared only inside this observer, so it stays visible until data
        // arrives.
        observeData(viewModel.fetchSkits(), Observer { skits: List<PurchasedSkitBean> ->
            skitsListAdapter.setData(skits)
            binding.refresh.isRefreshing = false
        })
    }

    private class SkitsAdapter(
        private val activity: MySkitActivity
    ) : ListAdapter<ItemSkitsBinding, PurchasedSkitBean>() {
        @SuppressLint("SetTextI18n")
        override fun bind(binding: ItemSkitsBinding, data: PurchasedSkitBean, position: Int) {
            binding.textView1.text = data.skit.title
            Glide.with(binding.imageView)
                .load(data.skit.coverImage)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(binding.imageView)
            // The label is built by concatenating text around getEarningsValue, which is why
            // SetTextI18n is suppressed above.
            binding.textView2.text = "收益" + data.sale.getEarningsValue() + "元"
            binding.root.onClick {
                activity.startActivity(PurchasedSkitDetailsActivity::class.java, data)
            }
        }
    }

}
