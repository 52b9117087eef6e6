/*
 * Shows a reward's icon, its amount with the type's description and an optional message, then
 * closes itself after a delay. initData schedules a RepeatingTask that dismisses the dialog and
 * calls onDismiss. Touch-outside cancelling is turned off so the dialog stays until the timer or
 * code dismisses it.
 */
package vallelio.app.cone.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import vallelio.app.cone.R
import vallelio.app.cone.databinding.DialogRewardBinding
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import vallelio.libs.base.BaseViewBindingDialogFragment
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.misc.NumberFormatUtil
import com.bytedance.sdk.commonsdk.biz.proguard.misc.RepeatingTask
import com.bytedance.sdk.commonsdk.biz.proguard.misc.fromSeconds

class RewardDialog(
    private val reward: WelfareViewModel.Reward,
    private val message: String? = null,
    val timeMillis: Long = 3,
    val onDismiss: () -> Unit = {}
) : BaseViewBindingDialogFragment<DialogRewardBinding>() {

  private val logTag = "RewardDialog"

  override fun initData() {
    // When the timer fires, the dialog is dismissed first unless it is already gone, and onDismiss
    // runs after. onDismiss is not called by any other dismissal.
    RepeatingTask(fromSeconds(timeMillis).time, 1) {
      Logger.log(logTag, "initData: dismiss")
      // isAdded guards against dismissing a fragment already removed, such as after a back press.
      if (isAdded) dismiss()
      onDismiss.invoke()
    }.schedule()
  }

  @SuppressLint("SetTextI18n")
  override fun initView() {
    val type = reward.type
    // As an expression this when covers every IconType, so a new type needs its own icon branch
    // here.
    binding.rewardImage.setImageResource(when (type) {
      WelfareViewModel.IconType.PINECONE -> {
        R.mipmap.o
      }
      WelfareViewModel.IconType.CASH -> {
        R.mipmap.g
      }
    })
    // The amount is formatted by NumberFormatUtil, prefixed with + and followed by the type's
    // desc.
    binding.firstText.text = "+${NumberFormatUtil.format(reward.amount)}${reward.type.desc}"
    message.let {
      // secondText is only made visible for a non-empty message; otherwise it keeps the visibility
      // set in the layout.
      if (!message.isNullOrEmpty()) {
        binding.secondText.visibility = View.VISIBLE
        binding.secondText.text = message
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.f)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      setCanceledOnTouchOutside(false)
    }
  }
}
