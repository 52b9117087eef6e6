/*
 * Lists purchased skits in a three-column grid and reloads them every time the screen resumes,
 * rather than in initData. setupContentView wires the back button, the grid, pull-to-refresh and
 * an empty-text link to SkitOrderActivity. loadPurchasedSkits shows the spinner, observes
 * viewModel.fetchSkits, hands the results to the adapter and then hides the spinner. Each cell
 * shows the title, the cover, the share counts and the unit price, and a tap opens
 * PurchasedSkitDetailsActivity with that bean. The layout and flow follow MySkitActivity but use
 * their own view model and item binding.
 */
package vallelio.app.cone.ui.mySkit

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import vallelio.app.cone.databinding.ActivityPurchasedSkitBinding
import vallelio.app.cone.databinding.ItemPurchasedSkitsBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.app.cone.ui.utils.SpacingItemDecoration
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.commonsdk.biz.proguard.bean.PurchasedSkitBean
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity

class PurchasedSkitActivity : BaseViewBindingActivity<ActivityPurchasedSkitBinding>() {

    /**
     * Lazy, so the view model is first obtained by the load in onResume.
     */
    private val viewModel by lazy { viewModelProvider.get(PurchasedSkitViewModel::class.java) }
    private val skitsListAdapter by lazy { SkitsAdapter(this) }

    override fun setupContentView() {
        super.setupContentView()

        binding.titleLayout.imageView.onClick { finish() }
        binding.titleLayout.textView.text = "购买短剧"

        binding.skitList.let {
            it.adapter = skitsListAdapter
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.addItemDecoration(SpacingItemDecoration(16))
        }

        // A pull gesture reruns the same load that onResume performs.
        binding.refreshLayout.setOnRefreshListener { loadPurchasedSkits() }
        binding.emptyText.onClick {
            this@PurchasedSkitActivity.startActivity(SkitOrderActivity::class.java)
        }
    }

    private fun loadPurchasedSkits() {
        binding.refreshLayout.isRefreshing = true
        // The spinner is turned off only when this observer receives a list.
        observeData(viewModel.fetchSkits(), Observer { skits: List<PurchasedSkitBean> ->
            skitsListAdapter.setData(skits)
            binding.refreshLayout.isRefreshing = false
        })
    }

    private class SkitsAdapter(
        private val activity: PurchasedSkitActivity
    ) : ListAdapter<ItemPurchasedSkitsBinding, PurchasedSkitBean>() {
        @SuppressLint("SetTextI18n")
        override fun bind(binding: ItemPurchasedSkitsBinding, data: PurchasedSkitBean, position: Int) {
            binding.secondText.text = data.skit.title
            Glide.with(binding.imageView)
                .load(data.skit.coverImage)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(binding.imageView)
            // The total portions and the shares sold are joined with literal text and separated by
            // a single space.
            binding.thirdText.text = "共" + data.sale.getPortionValue() + "份" + " " + "已售" + data.sale.getSharesSoldValue()
            // The unit price is shown after a full-width currency sign.
            binding.firstText.text = "￥" + data.sale.getUnitPriceValue()
            binding.root.onClick {
                activity.startActivity(PurchasedSkitDetailsActivity::class.java, data)
            }
        }
    }

    // Loading happens in onResume instead.
    override fun initData() {
    }

    /**
     * Because initData is empty, this is where the first load happens, and the list is fetched
     * again whenever the user returns from a screen opened here.
     */
    override fun onResume() {
        super.onResume()
        loadPurchasedSkits()
    }

}
