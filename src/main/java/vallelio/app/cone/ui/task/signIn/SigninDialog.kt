/*
 * Shows a seven-day sign-in dialog built from a SignTask. initData picks today's item and
 * tomorrow's item, fills the headline row with the next claimable reward, then styles seven day
 * cells as signed, locked or highlighted. Tapping the title while today is unsigned calls
 * TaskViewModel.signIn. Each emitted result shows a RewardDialog, stores a copy of signTask with
 * today marked signed, and reruns initData to rebind every view.
 */
package vallelio.app.cone.ui.task.signIn

import android.annotation.SuppressLint
import android.os.Bundle
import vallelio.app.cone.R
import vallelio.app.cone.databinding.DialogSigninBinding
import vallelio.app.cone.ui.dialog.RewardDialog
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import vallelio.app.cone.ui.task.TaskViewModel
import vallelio.libs.base.BaseViewBindingDialogFragment
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.misc.NumberFormatUtil
import com.bytedance.sdk.commonsdk.biz.proguard.misc.fromDays
import com.bytedance.sdk.commonsdk.biz.proguard.misc.parseDate
import com.bytedance.sdk.commonsdk.biz.proguard.model.RewardConverter
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast

class SigninDialog(
    var signTask: WelfareViewModel.SignTask,
) : BaseViewBindingDialogFragment<DialogSigninBinding>() {

    val taskViewModel: TaskViewModel by lazy {
        viewModelProvider().get(TaskViewModel::class.java)
    }

    /**
     * The !! operators throw if no item falls within the past day or if any date string fails to
     * parse.
     */
    override fun initData() {
        // 1. 找出今日和明日对应的签到项
        val canSignedTask = signTask.items.firstOrNull {
            // The difference is the time elapsed since the item's date. For example, a date parsed
            // as midnight seen at 10:00 gives 10h, which lies inside (0, one day), so the item
            // counts as today.
            val diff = System.currentTimeMillis() - it.date.parseDate()!!.time
            diff < fromDays(1L).time && diff > 0
        }!!
        val time = canSignedTask.date.parseDate()!!.time
        val canSingInTomorrow = signTask.items.firstOrNull {
            // Shifting now forward by one day makes the same window match the item dated one day
            // later, which is tomorrow's item.
            val diff = System.currentTimeMillis() + fromDays(1L).time - it.date.parseDate()!!.time
            diff < fromDays(1L).time && diff > 0
        } ?: signTask.items.first() // on the 7th day tomorrow starts a new round

        // 2. 刷新第一排（今明可签）UI
        binding.text2.text = if (canSignedTask.isSigned) "明天再来" else "立即签到吧"
        // When today is unsigned, the row offers today's reward; once signed, it previews
        // tomorrow's.
        binding.text6.text = if (!canSignedTask.isSigned) "今日签到领" else "明日签到领"
        binding.text3.text = NumberFormatUtil.format(if (!canSignedTask.isSigned) canSignedTask.reward.amount else canSingInTomorrow.reward.amount)
        binding.text4.text = (if (!canSignedTask.isSigned) canSignedTask.reward else canSingInTomorrow.reward).type.desc
        binding.text1.text = if (!canSignedTask.isSigned) "今日签到可领" else "明日签到可领"
        binding.secondImage.setImageResource(
            when ((if (!canSignedTask.isSigned) canSignedTask.reward else canSingInTomorrow.reward).type) {
                WelfareViewModel.IconType.PINECONE -> R.mipmap.ic_sign_pinecone_big
                WelfareViewModel.IconType.CASH -> R.mipmap.ic_sign_cash_big
            }
        )
        // The second pair of text views repeats the amount and type description already set on
        // text3 and text4.
        binding.text5.text=binding.text3.text
        binding.text7.text=binding.text4.text

        // 3. 刷新第二排（7天签到）UI
        val layouts = arrayOf(
            binding.item1, binding.item2, binding.item3,
            binding.item4, binding.item5, binding.item6, binding.item7
        )

        // Cells are matched to items by position, so items must hold at least seven entries or the
        // indexing throws.
        layouts.forEachIndexed { index, layout ->
            val item = signTask.items[index]

            layout.imageView.setImageResource(
                when (item.reward.type) {
                    WelfareViewModel.IconType.PINECONE -> R.mipmap.ic_sign_pinecone
                    WelfareViewModel.IconType.CASH -> R.mipmap.ic_sign_cash
                }
            )
            layout.textView2.text = NumberFormatUtil.format(item.reward.amount)
            layout.textView1.text = item.label

            // 判定逻辑
            if (item.isSigned) {
                layout.linearLayout.setBackgroundResource(R.drawable.bg_sign_day_active)
                layout.textView2.setTextColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.color_active))
                layout.linearLayout.alpha = 0.6f
                layout.textView1.text = "已签到"
            } else if (item.date.parseDate()!!.time > time) {
                layout.linearLayout.setBackgroundResource(R.drawable.bg_sign_day_locked)
                layout.textView2.setTextColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.color_inactive))
                layout.textView2.text = "???"
            }

            // 第一排 → 第二排联动：今日已签到 → 第二排明日高亮
            if (item == canSingInTomorrow && canSignedTask.isSigned) {
                layout.linearLayout.setBackgroundResource(R.drawable.bg_sign_day_active)
                layout.textView2.setTextColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.color_active))
                layout.textView1.text = item.label
                layout.linearLayout.alpha = 1.0f
            }
        }

        // 4. 顶部文案 & 按钮
        binding.title.text = if (!canSignedTask.isSigned) "立即签到+${NumberFormatUtil.format(canSignedTask.reward.amount)}${canSignedTask.reward.type.desc}" else "今日已签到"

        binding.title.onClick {
            if (!canSignedTask.isSigned) {
                // Each click creates a new LiveData. Its request runs while observed under the
                // view's lifecycle.
                val data = taskViewModel.signIn()
                data.observe(viewLifecycleOwner) { it ->
                    RewardDialog(WelfareViewModel.Reward(RewardConverter.convert(it.rewardType), it.rewardAmount), it.rewardExtra).show2(childFragmentManager)
                    // The item is matched by equality with canSignedTask. Replacing signTask lets
                    // the rerun of initData see today as signed.
                    signTask = signTask.copy(items = signTask.items.map { sign -> if (canSignedTask == sign) sign.copy(isSigned = true) else sign })
                    initData() // 重新绑定数据
                }
            } else {
                "今日已签到,明天再来".showToast()
            }
        }

        binding.firstImage.onClick {
            // 关闭当前
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style is set in onCreate so it applies before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onResume() {
        super.onResume()
    }
}
