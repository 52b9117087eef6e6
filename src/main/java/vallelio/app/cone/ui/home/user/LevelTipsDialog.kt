/*
 * Shows a dialog fragment with the user's level progress, built from the LevelTipsResult given to
 * the constructor. initView fills the views from that result in one of two ways: a max-level
 * layout with a full bar and the next-level views hidden, or a bar that spans current plus needed
 * experience. onCreate sets the frameless style before onCreateDialog builds the dialog, and
 * onCreateDialog stops outside touches from closing it. The close image is the only dismiss action
 * set up here.
 */
package vallelio.app.cone.ui.home.user

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import vallelio.app.cone.R
import vallelio.app.cone.databinding.DialogLevelBinding
import vallelio.libs.base.BaseViewBindingDialogFragment
import com.bytedance.sdk.commonsdk.biz.proguard.realname.LevelTipsResult
import com.bytedance.sdk.commonsdk.biz.proguard.settings.loadImage

class LevelTipsDialog(val userLevelTipsResult: LevelTipsResult) :
    BaseViewBindingDialogFragment<DialogLevelBinding>() {
    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.ivIcon.loadImage(userLevelTipsResult.currentLevel.iconUrl)
        // At max level the bar and label are fixed at 100/100 whatever the exp values are, and the
        // next-level image, icon and row are hidden.
        if (userLevelTipsResult.currentLevel.isMaxLevel) {
            binding.progressBar.max = 100
            binding.progressBar.progress = 100
            binding.imageThree.visibility = View.GONE
            binding.ivNextIcon.visibility = View.GONE
            binding.linearOne.visibility = View.GONE
            binding.textFive.text = "100/100"
            binding.textSix.text = "恭喜已达到最高等级"
        } else {
            // The bar's range is current plus still-needed exp: currentExp 30 and expNeeded 70
            // give max 100, progress 30 and the label "30/100".
            binding.progressBar.max = userLevelTipsResult.currentExp + userLevelTipsResult.expNeeded
            binding.progressBar.progress = userLevelTipsResult.currentExp
            binding.textFive.text =
                "${userLevelTipsResult.currentExp}/${userLevelTipsResult.currentExp + userLevelTipsResult.expNeeded}"
            binding.ivNextIcon.loadImage(userLevelTipsResult.nextLevel.iconUrl)
            binding.textThree.text = userLevelTipsResult.nextLevel.nameText
        }
        // The current level name is set in both branches.
        binding.textOne.text = userLevelTipsResult.currentLevel.nameText

        binding.imageOne.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called here and not in initView.
        setStyle(STYLE_NO_FRAME, R.style.f)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

}
