/*
 * Collects feedback text, a contact string and an optional image, then passes them to
 * HelpFeedbackViewModel and closes the screen once the returned LiveData reports success. Picking
 * an image copies its content into a cache file whose path is kept in imagePath, and submit reads
 * that field at the moment of the click. A character counter under the content field is refreshed
 * after every edit.
 */
package vallelio.app.cone.ui.help

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import vallelio.app.cone.databinding.ActivityHelpFeedbackBinding
import vallelio.libs.base.BaseViewBindingActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import com.bytedance.sdk.commonsdk.biz.proguard.settings.loadImage
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class HelpFeedbackActivity : BaseViewBindingActivity<ActivityHelpFeedbackBinding>() {

    /**
     * Fetched lazily through viewModelProvider, so it is first created on the first submit click.
     */
    val viewModel: HelpFeedbackViewModel by lazy { viewModelProvider.get(HelpFeedbackViewModel::class.java) }

    /**
     * Stays null until an image has been picked; a null value makes the view model skip the upload
     * step entirely.
     */
    var imagePath: String? = null

    // The system picker stands in for PictureSelectorHelper (its library calls don't compile): the
    // chosen image is copied to a file, which is what gets uploaded on submit; cancelling keeps the
    // previous choice.
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Every pick reuses the same cache file name, so a new choice overwrites the earlier
            // copy instead of adding files.
            val file = File(cacheDir, "feedback_image")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            binding.ivAddImage.loadImage(file.path)
            imagePath = file.path
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupContentView() {
        super.setupContentView()

        // Label shown before any edit; afterTextChanged below keeps it as length/300, so typing 12
        // characters shows 12/300.
        binding.textView3.text = "0/300"
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.textView3.text="${s?.length ?: 0}/300"
            }

        })

        binding.titleBinding.run {
            titleTv.text="意见反馈"

            backIv.onClick {
                finish()
            }
        }

        binding.linearLayout.onClick {
            pickImage.launch("image/*")
        }

        binding.button.onClick {
            // Both fields are checked only for emptiness, so whitespace-only text passes; a failed
            // check shows a toast and returns from the click without submitting.
            if (binding.etContent.text.isNullOrEmpty()) {
                showToast("请输入反馈内容")
                return@onClick
            }

            if (binding.editText1.text.isNullOrEmpty()) {
                showToast("请输入联系方式")
                return@onClick
            }

            // Each click gets a fresh LiveData from submitFeedback; only a true result shows the
            // toast and finishes, so a false value leaves the form open for another try.
            viewModel.submitFeedback(
                binding.etContent.text.toString(),
                binding.editText1.text.toString(),
                imagePath
            ).observeData { success ->
                if (success) {
                    showToast("提交成功")
                    finish()
                }
            }
        }

    }

    override fun initData() {
    }
}
