/*
 * load builds an ad slot sized to the screen and asks the CSJ SDK for a splash ad. It returns a
 * fresh LiveData that the SDK callbacks fill. The show, click and close listener is attached only
 * after rendering succeeds, so those events can only follow SUCCESS. Each call gets its own
 * LiveData. An observer added late receives only the most recent event, because LiveData holds a
 * single value.
 */
package vallelio.app.cone.csj.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * The launch splash ad (CSJ): load puts the ad into the container and reports what happens to it.
 * SUCCESS comes once the ad is in the container, then SHOW, CLICK and CLOSE as the user meets it;
 * FAIL if it could not be loaded or drawn. The container is emptied on close.
 */
object SplashAd {
    enum class Event { SUCCESS, FAIL, SHOW, CLICK, CLOSE }

    const val CODE_ID = "YOUR_SPLASH_CODE_ID"
    /**
     * Passed to loadSplashAd as its timeout in milliseconds, which is 3.5 seconds.
     */
    private const val TIMEOUT_MS = 3500

    fun load(activity: Activity, container: ViewGroup): LiveData<Event> {
        val events = MutableLiveData<Event>()
        // The requested image size is the full screen in pixels, for example 1080 x 2400 on such a
        // display.
        val metrics = activity.resources.displayMetrics
        val slot = AdSlot.Builder()
            .setCodeId(CODE_ID)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
                // Loading alone emits nothing; the ad is used only once its view has rendered, in
                // onSplashRenderSuccess.
                override fun onSplashLoadSuccess(ad: CSJSplashAd) = Unit

                override fun onSplashLoadFail(error: CSJAdError) {
                    // Load failures and render failures both map to FAIL, and the error details
                    // are dropped.
                    events.value = Event.FAIL
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(ad: CSJSplashAd) {
                            events.value = Event.SHOW
                        }

                        override fun onSplashAdClick(ad: CSJSplashAd) {
                            events.value = Event.CLICK
                        }

                        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                            // The ad view is removed before CLOSE is emitted, so observers of
                            // CLOSE already see an empty container.
                            container.removeAllViews()
                            events.value = Event.CLOSE
                        }
                    })
                    // SUCCESS goes first: adding the view to a shown container reports SHOW at once.
                    events.value = Event.SUCCESS
                    // Clearing the container first keeps only one splash view in it, even if it
                    // already held children.
                    container.removeAllViews()
                    container.addView(ad.splashView)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    events.value = Event.FAIL
                }
            }, TIMEOUT_MS)
        return events
    }
}
