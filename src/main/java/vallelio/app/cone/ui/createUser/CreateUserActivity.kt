/*
 * Shows the image from each check-code result in imageView and keeps that result's url in
 * imageUrl, updating both on every emission observed while the activity is active.
 */
package vallelio.app.cone.ui.createUser

import vallelio.app.cone.databinding.ActivityCreateUserBinding
import vallelio.app.cone.ui.CheckCodeViewModel
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.Glide

class CreateUserActivity : BaseViewBindingActivity<ActivityCreateUserBinding> () {

  val checkCodeViewModel: CheckCodeViewModel by lazy {
    getViewModelProvider().get(CheckCodeViewModel::class.java)
  }

  /**
   * Holds result.url, not result.imageUrl, and stays null until the first result arrives.
   */
  var imageUrl : String? = null

  override fun setupContentView() {
    super.setupContentView()

    checkCodeViewModel.getCheckCodeResult().observe(this) { result ->
      Glide.with(this).asBitmap().load(result.imageUrl).into(binding.imageView)
      imageUrl = result.url
    }
  }

  override fun initData() {

  }
}
