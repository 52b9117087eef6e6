/*
 * Builds a dialog from an optional title, up to two buttons and a content view made by a
 * ContentFactory. initView hides the title and each button whose text is null. Each button click
 * hands the same content object to its action before dismissing, so an action can read state the
 * factory kept, such as EditTextContent's editText. The frame style is set in onCreate and
 * touch-outside cancelling in onCreateDialog.
 */
package vallelio.app.cone.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import vallelio.app.cone.R
import vallelio.app.cone.databinding.DialogDoubleConfirmationBinding
import vallelio.libs.base.BaseViewBindingDialogFragment
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

/**
 * 可以配置成双确认、单确认的 Dialog，也就是可以有2个按钮 ，也可以只有一个按钮，还可以是一个双按钮的提示
 */
class DoubleConfirmationDialog<T : DoubleConfirmationDialog.ContentFactory>(
    val title: String? = null,
    val confirmText: String? = null,
    private val confirmAction: ((T) -> Unit)? = null,
    @ColorInt val confirmColor: Int? = null,
    val cancelText: String? = null,
    private val cancelAction: ((T) -> Unit)? = null,
    @ColorInt val cancelColor: Int? = null,
    val cancelOnTouchOutside: Boolean = true,
    private val content: T
) : BaseViewBindingDialogFragment<DialogDoubleConfirmationBinding>() {

  override fun initView() {
    if (title != null) {
      binding.text.text = title
    } else {
      binding.text.visibility = View.GONE
    }

    if (confirmText != null) {
      binding.buttonFirst.text = confirmText
      if (confirmColor != null) {
        binding.buttonFirst.setTextColor(confirmColor)
      }

      // With a null confirmAction the button still dismisses the dialog.
      binding.buttonFirst.onClick {
        confirmAction?.invoke(content)
        dismiss()
      }
    } else {
      binding.buttonFirst.visibility = View.GONE

      // viewSecond is hidden by either missing button, so it only shows when both buttons are
      // present.
      binding.viewSecond.visibility = View.GONE
    }

    if (cancelText != null) {
      binding.buttonSecond.text = cancelText
      if (cancelColor != null) {
        binding.buttonSecond.setTextColor(cancelColor)
      }
      binding.buttonSecond.onClick {
        cancelAction?.invoke(content)
        dismiss()
      }
    } else {
      binding.buttonSecond.visibility = View.GONE

      binding.viewSecond.visibility = View.GONE
    }

    if (confirmText == null && cancelText == null) {
      // viewFirst stays visible as long as at least one button is shown.
      binding.viewFirst.visibility = View.GONE
    }

    // Content is added below the title and button setup, so the factory is called each time
    // initView runs.
    binding.flContent.addView(content.createView(binding.flContent, LayoutInflater.from(context)))
  }

  override fun initData() {

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before onCreateDialog builds the dialog, which onCreate guarantees.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.f)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // A back press can still cancel the dialog; this setting only covers touches outside it.
      setCanceledOnTouchOutside(cancelOnTouchOutside)
    }
  }

  /**
   * A fun interface, so callers can pass a lambda as the content.
   */
  fun interface ContentFactory {
    fun createView(viewGroup: ViewGroup, layoutInflater: LayoutInflater): View
  }

  class TextContentScroll(
      val mText: CharSequence, val height: Int
  ) : ContentFactory {
    override fun createView(viewGroup: ViewGroup, layoutInflater: LayoutInflater): View {
      // Inflating with viewGroup as parent but not attaching gives the root layout params of the
      // parent's type, which the next lines resize before the dialog adds the view.
      val root = layoutInflater.inflate(R.layout.S, viewGroup, false) as ScrollView
      val layoutParams = root.layoutParams
      // The height is in pixels, as layout params require.
      layoutParams.height = height
      root.layoutParams = layoutParams

      val textView = root.findViewById<TextView>(R.id.w2)!!
      // Makes link spans inside mText respond to taps.
      textView.movementMethod = LinkMovementMethod.getInstance()
      textView.text = mText
      return root
    }
  }

  open class EditTextContent(
      val hint: CharSequence
  ) : ContentFactory {
    /**
     * Set only by createView; reading it before the dialog's view is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText

    override fun createView(viewGroup: ViewGroup, layoutInflater: LayoutInflater): View {
      return (layoutInflater.inflate(R.layout.Q, viewGroup, false) as EditText).also {
        it.hint = hint
        editText = it
      }
    }
  }

  class TextContent(
      val text: String
  ) : ContentFactory {
    override fun createView(
        viewGroup: ViewGroup, layoutInflater: LayoutInflater
    ): View {
      return (layoutInflater.inflate(R.layout.R, viewGroup, false) as TextView).apply {
        this.text = this@TextContent.text
      }
    }
  }
}
