/*
 * Shows a closing screen with the points text handed over by the launching activity through
 * ActivityUtil2. The back icon and the button both only close it.
 */
package vallelio.app.cone.ui.income

import vallelio.app.cone.databinding.ActivityPointCompleteBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class PointCompleteActivity : BaseViewBindingActivity<ActivityPointCompleteBinding>() {

    override fun setupContentView() {
        super.setupContentView()
        val titleLayout = binding.titleLayout
        titleLayout.iconView.setOnClickListener { finish() }
        titleLayout.titleView.text = "积分兑换现金"
        // The !! throws a NullPointerException during setup if no pending value was passed in.
        val pendingText: String = ActivityUtil2.getPendingFromActivity(this)!!
        binding.pointsText.text = pendingText
        binding.button.onClick { finish() }
    }

    override fun observeViewModel() {
    }
}
