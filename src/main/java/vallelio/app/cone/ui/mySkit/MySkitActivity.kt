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
import com.bytedance.sdk.commonsdk.biz.proguard.j3.b
import com.bytedance.sdk.commonsdk.biz.proguard.utils.b
import com.bytedance.sdk.commonsdk.biz.proguard.utils.m

/**
 * Screen listing the user's own short dramas in a three-column grid, each cell showing cover,
 * title and earnings, with a link through to the purchased list.
 */
class MySkitActivity : BaseViewBindingActivity<ActivityMySkitBinding>() {

    val viewModel by lazy { viewModelProvider().get(MySkitViewModel::class.java) }
    private val skitsListAdapter by lazy { SkitsAdapter(this) }

    override fun setupContentView() {
        super.setupContentView()

        binding.title.imageView.b { finish() }
        binding.title.textView.text = "我的短剧"

        binding.list.let {
            it.adapter = skitsListAdapter
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.addItemDecoration(SpacingItemDecoration(16))
        }

        binding.refresh.setOnRefreshListener { loadSkits() }
        binding.text.b {
            this@MySkitActivity.m(PurchasedSkitActivity::class.java)
        }
    }

    override fun initData() {
        loadSkits()
    }

    /**
     * The spinner is switched on before the request and only turned off once the observer delivers
     * a list, so a fetch that never emits leaves it spinning.
     */
    private fun loadSkits() {
        binding.refresh.isRefreshing = true
        // Each pull-to-refresh calls fetchSkits again and registers another observer; the adapter
        // is replaced wholesale, never appended to.
        observeData(viewModel.fetchSkits(), Observer { skits: List<b> ->
            skitsListAdapter.setItems(skits)
            binding.refresh.isRefreshing = false
        })
    }

    private class SkitsAdapter(
        private val activity: MySkitActivity
    ) : ListAdapter<ItemSkitsBinding, b>() {
        /**
         * Text is built by concatenation with fixed Chinese labels, so the lint warning about
         * localisation is silenced here.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindItem(binding: ItemSkitsBinding, data: b, position: Int) {
            binding.textView1.text = data.f().title
            Glide.with(binding.imageView)
                .q(data.f().coverImage)
                .S0(CenterCrop(), RoundedCorners(16))
                .r1(binding.imageView)
            // Earnings line, e.g. a value of 12.5 renders as "收益12.5元".
            binding.textView2.text = "收益" + data.e().m() + "元"
            binding.root.b {
                activity.m(PurchasedSkitDetailsActivity::class.java, data)
            }
        }
    }

}
