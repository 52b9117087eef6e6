/*
 * Runs a search screen with one text field and a container that shows one of three fragments: a
 * waiting view for empty input, a suggestion list, and a results grid. Focus changes and text
 * edits choose between the first two, loading suggestions whenever the text is not empty. The
 * keyboard search action and the textView click both call performSearch. It saves the keyword,
 * requests results from the view model, and switches to the results fragment when the observed
 * data arrives. switchFragment adds each fragment only once and then hides or shows it, using
 * currentFragment to track which one is visible.
 */
package vallelio.app.cone.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import vallelio.app.cone.databinding.ActivitySearchBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.settings.hideKeyboard
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast

class SearchActivity : BaseViewBindingActivity<ActivitySearchBinding>() {

	private val searchViewModel by lazy {
		viewModelProvider[SearchSkitsViewModel::class.java]
	}

	override fun observeViewModel() {}

	val waitInputFragment by lazy {
		SearchWaitInputFragment(this)
	}

	val resultsFragment by lazy {
		SearchResultsFragment()
	}

	val inputFragment by lazy {
		SearchInputFragment(this)
	}

	private var currentFragment: Fragment? = null

	/**
	 * A blank key only shows a toast, so nothing is saved, searched or switched.
	 */
	fun performSearch(key: String) {
		if (key.isNotEmpty()) {
			searchViewModel.saveKeyword(key)
			val imManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
			imManager.hideSoftInputFromWindow(binding.evSearch.windowToken, 0)

			val data = searchViewModel.search(key)
			observeData(data, { _ ->
				binding.evSearch.hideKeyboard()
				// setText triggers the TextWatcher, which loads suggestions and shows
				// inputFragment; switching to resultsFragment afterwards is what leaves the
				// results visible.
				binding.evSearch.setText(key)
				// The focus listener only acts on gaining focus, so clearing focus here switches
				// nothing.
				binding.evSearch.clearFocus()
				switchFragment(resultsFragment)
			})
		} else {
			"请输入搜索内容".showToast()
		}
	}

	/**
	 * Example: the first call with waitInputFragment finds no current fragment and adds it. A
	 * later call with inputFragment hides the waiting fragment and adds the input fragment.
	 */
	private fun switchFragment(fragment: Fragment) {
		if (currentFragment == fragment) return
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		val contains = supportFragmentManager.fragments.contains(fragment)
		currentFragment?.let {
			fragmentTransaction.hide(it)
		}
		if (contains) {
			fragmentTransaction.show(fragment)
		} else {
			fragmentTransaction.add(binding.fragmentContainer.id, fragment)
		}
		// commitNow applies the change at once, so the next call's fragments.contains check sees
		// this fragment.
		fragmentTransaction.commitNow()
		currentFragment = fragment
	}

	override fun setupContentView() {
		super.setupContentView()

		// Only the search action is consumed; any other action returns false and keeps its default
		// handling.
		binding.evSearch.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				performSearch(binding.evSearch.text.toString())
				true
			} else {
				false
			}
		}

		binding.textView.onClick {
			performSearch(binding.evSearch.text.toString())
		}

		binding.evSearch.setOnFocusChangeListener { view, hasFocus ->
			if (hasFocus) {
				if (binding.evSearch.text.isNullOrEmpty()) {
					switchFragment(waitInputFragment)
				} else {
					searchViewModel.loadSuggestions(binding.evSearch.text.toString())
					switchFragment(inputFragment)
				}
			}
		}

		binding.evSearch.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
											after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int
			) {
			}

			// This also runs for the setText call inside performSearch.
			override fun afterTextChanged(s: Editable?) {
				if (s.isNullOrEmpty()) {
					switchFragment(waitInputFragment)
				} else {
					searchViewModel.loadSuggestions(s.toString())
					switchFragment(inputFragment)
				}
			}
		})

		// Gaining focus here runs the focus listener, which picks the first fragment to show.
		binding.evSearch.requestFocus()
	}

}
