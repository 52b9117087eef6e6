/*
 * Shows a web page named in the fragment arguments inside a BridgeWebView, and lets the page call
 * the app through named JS bridge handlers. initView reads url, title and showTitle, builds the
 * WebView, loads the url and then registers the "test", "goBack" and "setTitle" handlers. The
 * page-load client shows and hides the loading indicator. A goBack call runs backAction, which
 * defers to an OnBackListener when one is set, and setTitle rewrites the title bar from JSON.
 * Hosts can call goBackIfPossible to step back through the page history first.
 */
package vallelio.libs.jsbridge

import android.app.Application
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import vallelio.libs.base.BaseViewBindingFragment
import vallelio.libs.jsbridge.databinding.JsbridgeFragmentWebBinding

import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger

import org.json.JSONException
import org.json.JSONObject

class WebFragment: BaseViewBindingFragment<JsbridgeFragmentWebBinding>() {
    companion object {
        const val TAG = "WebFragment"
        const val URL_KEY = "url"
        const val TITLE_KEY = "title"
        const val SHOW_TITLE_KEY = "showTitle"
    }
    /**
     * Assigned only in initView when a url is given, so other code checks ::wv.isInitialized
     * before using it.
     */
    lateinit var wv: BridgeWebView
    var listener: OnBackListener? = null
    /**
     * Shared by the title bar's back icon and the page's goBack call; a set listener replaces the
     * default activity back press.
     */
    val backAction = {
        if (listener == null) {
            requireActivity().onBackPressed()
        } else {
            listener?.onBack()
        }
    }
    /**
     * Lazy, so wv is read only when the client is first used, which is after initView has assigned
     * it; built earlier, it would throw UninitializedPropertyAccessException.
     */
    private val webViewClient by lazy {
        object : BridgeWebViewClient(wv) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Logger.d("WebFragment", "onPageFinished: ")
                loadingViewModel.hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.d("WebFragment", "onPageStarted: ")
                loadingViewModel.showLoading()
            }
        }
    }
    interface OnBackListener {
        fun onBack()
    }
    override fun onLazyLoad() {}
    /**
     * Returns true after moving one step back in the page history. Returns false if there is no
     * WebView or no history, so the caller can fall back to its own back handling.
     */
    fun goBackIfPossible(): Boolean {
        return if (::wv.isInitialized && wv.canGoBack()) {
            wv.goBack()
            true
        } else {
            false
        }
    }
    fun registerGoBackHandler() {
        wv.registerHandler("goBack") { s, j1 ->
            handleGoBack(s, j1)
        }
    }
    fun registerSetTitleHandler() {
        wv.registerHandler("setTitle") { s, j1 ->
            handleSetTitle(s, j1)
        }
    }

    fun registerTestHandler() {
        wv.registerHandler("test") { s, j1 ->
            handleTestFromJs(s, j1)
        }
    }

    private fun handleTest(s: String?, j1: CallBackFunction) {
        Logger.d(TAG, "test: $s")
        // Replies to the page with the data echoed back; for example, "hi" gives "test hi from
        // js".
        j1.onCallBack("test $s from js")
    }
    private fun handleGoBack(s: String?, j1: CallBackFunction?) {
        // Runs on the UI thread because backAction touches the activity. The data and callback are
        // ignored, so the page gets no reply.
        requireActivity().runOnUiThread {
            backAction()
        }
    }
    private fun handleSetTitle(s: String?, j1: CallBackFunction?) {
        requireActivity().runOnUiThread {
            try {
                // Null data becomes "" and fails to parse. {"title":"Help"} sets the text to
                // "Help" but hides the bar, because isShow defaults to false.
                val jsonObject = JSONObject(s.orEmpty())
                val title = jsonObject.getString("title")
                val isShowTitle = jsonObject.optBoolean("isShow", false)
                binding.titleBar.tvTitle.text = title
                binding.titleBar.root.visibility = if (isShowTitle) View.VISIBLE else View.GONE
            } catch (e: JSONException) {
                // Empty, malformed or title-less data leaves the title bar as it is.
            }
        }
    }
    private fun handleTestFromJs(s: String?, j1: CallBackFunction) {
        Logger.d(TAG, "test: $s")
        j1.onCallBack("test $s from js")
    }
    /**
     * wv is assigned only inside this block; the register calls below use it, so they are skipped
     * without a non-empty url argument.
     */
    override fun initView() {
        val arguments = arguments
        if (arguments != null) {
            val url = arguments.getString(URL_KEY)
            val title = arguments.getString(TITLE_KEY, "")
            val isShowTitle = arguments.getBoolean(SHOW_TITLE_KEY, false)
            if (url == null || url.isEmpty()) {
                return
            }
            Logger.d(TAG, "initView: url = $url title = $title showTitle = $isShowTitle")
            binding.titleBar.root.visibility = if (isShowTitle) View.VISIBLE else View.GONE
            if (title.isNotEmpty()) {
                binding.titleBar.tvTitle.text = title
            }
            binding.titleBar.ivBack.onClick {
                backAction()
            }
            // Give each process its own WebView data directory
            if (Build.VERSION.SDK_INT >= 28) {
                // Both this call and setDataDirectorySuffix exist only from API 28, hence the
                // version check.
                val processName: String = Application.getProcessName()
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: IllegalStateException) {
                    // A WebView of this process already exists, and the suffix it was given stays.
                }
            }
            wv = BridgeWebView(requireActivity())
            binding.frameContainer.addView(wv)
            // Clears the memory and disk cache, so each opening fetches the page's resources
            // again.
            wv.clearCache(true)
            wv.settings.run {
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
                textZoom = 100
                loadsImagesAutomatically = true
                blockNetworkImage = false
                // Lets an https page load some http content, such as images, instead of blocking
                // it.
                wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                domStorageEnabled = true
            }
            wv.webViewClient = webViewClient
            wv.loadUrl(url)

            wv.registerHandler("test") { s, j1 ->
                handleTest(s, j1)
            }
        }
        // Without a url no WebView is made, so there is nothing to register on.
        if (!::wv.isInitialized) return
        // The "test" name was registered with handleTest above and is registered again here with
        // handleTestFromJs; both send the same reply.
        registerTestHandler()
        registerGoBackHandler()
        registerSetTitleHandler()
    }
}
