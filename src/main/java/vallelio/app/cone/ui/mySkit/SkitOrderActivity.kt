/*
 * Lists the user's short-drama orders in a vertical RecyclerView. initView subscribes to the view
 * model's order list and hands each emitted list to the adapter, replacing what it shows.
 * setupContentView wires the back button, title and layout manager to that same lazily created
 * adapter. Each row shows the order's cover, title, quantity, price, creation time and status, and
 * its pay button opens CashRegisterActivity with this activity's finish passed in as the pay
 * callback.
 */
package vallelio.app.cone.ui.mySkit

import android.annotation.SuppressLint
import vallelio.app.cone.databinding.ActivitySkitOrderBinding
import vallelio.app.cone.databinding.ItemSkitOrderBinding
import vallelio.app.cone.ui.utils.ListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.SkitOrder
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import vallelio.app.cone.ui.pay.CashRegisterActivity

class SkitOrderActivity : BaseViewBindingActivity<ActivitySkitOrderBinding>() {

    val viewModel: SkitOrderViewModel by lazy {
        viewModelProvider.get(SkitOrderViewModel::class.java)
    }

    /**
     * Being lazy, both the observer in initView and the RecyclerView in setupContentView get this
     * one instance, whichever method runs first.
     */
    private val mAdapter: SkitOrderAdapter by lazy {
        return@lazy SkitOrderAdapter()
    }

    override fun initView() {
        viewModel.orderList.observeData {
            mAdapter.setData(it)
        }
        viewModel.loading.visibility.observeData {
        }
    }


    override fun setupContentView() {
        super.setupContentView()
        binding.titleBinding.backButton.onClick {
            finish()
        }
        binding.titleBinding.titleText.text = "我的短剧订单"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }


    private inner class SkitOrderAdapter : ListAdapter<ItemSkitOrderBinding, SkitOrder>() {

        @SuppressLint("SetTextI18n")
        override fun bind(binding: ItemSkitOrderBinding, data: SkitOrder, position: Int) {
            // The cover is loaded with two transforms applied in order, CenterCrop() then RoundedCorners(16).
            Glide.with(binding.imageView)
                .load(data.coverImage)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(binding.imageView)
            binding.textView2.text = data.title
            binding.textView4.text = "购买份数：${data.quantity}"
            binding.textView1.text = "${data.price}"
            binding.textView5.text = "创建时间：${data.createTime}"
            binding.button.text = "立即支付 (${data.price}元)"
            binding.textView3.text = data.status.desc
            // The pay button opens the cashier for this order, which closes the list once paid.
            binding.button.onClick {
                // The countdown is 30 * 60 * 1000 = 1,800,000, which is 30 minutes in
                // milliseconds. The order's amount becomes the cashier's money, payData becomes
                // its qrcodeUrl, and points are turned into a string.
                startActivity(CashRegisterActivity::class.java, CashRegisterActivity.CashRegisterBean(data.coverImage, data.title, data.amount, 30 * 60 * 1000L, data.orderId, data.payData, "${data.points}", this@SkitOrderActivity::finish))
            }
        }
    }
}
