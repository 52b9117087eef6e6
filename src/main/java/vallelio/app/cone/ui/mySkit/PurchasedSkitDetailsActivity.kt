/*
 * Shows a purchased skit passed in from the previous screen and lets the user buy more of its
 * shares. initView reads the pending PurchasedSkitBean. If that bean is null, nothing is bound and
 * the button gets no handler. Cover, title, completion state, share counts, unit price and the
 * user's holding come from the bean's skit and sale parts. The button opens a PurchasedSkitDialog
 * whose completion callback closes this activity.
 */
package vallelio.app.cone.ui.mySkit

import android.annotation.SuppressLint
import vallelio.app.cone.databinding.ActivityPurchasedSkitDetailsBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.bean.PurchasedSkitBean
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.commonsdk.biz.proguard.utils.getPendingFromActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class PurchasedSkitDetailsActivity :
    BaseViewBindingActivity<ActivityPurchasedSkitDetailsBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val bean= getPendingFromActivity<PurchasedSkitBean>()
        if (bean!=null) {
            //封面
            Glide.with(binding.coverImage)
                .load(bean.skit.coverImage)
                .transform(
                    CenterCrop(),
                    RoundedCorners(16)
                )
                .into(binding.coverImage)
            binding.descriptionText.setText(bean.skit.title)
            // A status of 0 is shown as finished and any other value as ongoing, followed by the
            // episode total.
            binding.tagText.setText((if (bean.skit.status==0) "已完结" else "未完结")+"  共${bean.skit.total}集")
            binding.titleText.setText("作者："+bean.skit.scriptAuthor)
            binding.statusText.setText("共"+bean.sale.getPortionValue()+"份/已售"+bean.sale.getSharesSoldValue()+"份")
            binding.ratingText.setText(bean.sale.getUnitPriceValue().toString())
            binding.authorText.setText("持有"+bean.sale.getHoldPortionValue()+"份")
            binding.durationText.setText(bean.skit.desc)

            binding.actionButton.onClick {
                // The quantity cap is total portions minus shares sold, so 100 portions with 60
                // sold lets the dialog sell at most 40. The portion line is read back from
                // statusText, so that text must be set before this runs.
                PurchasedSkitDialog(
                    bean.sale.getShortPlayIdValue(),
                    bean.skit.coverImage,
                    bean.skit.title,
                    binding.statusText.text.toString(),
                    bean.sale.getPortionValue()-bean.sale.getSharesSoldValue(),
                    bean.sale.getUnitPriceValue(),
                    bean.sale.getPointsValue(),
                    bean.sale.getCashAmountValue(),
                ){
                    // Passed as the dialog's payListener, so once payment is reported finished
                    // this screen closes and the user returns to the previous one.
                    finish()
                }.show2(supportFragmentManager)
            }
        }
    }
}
