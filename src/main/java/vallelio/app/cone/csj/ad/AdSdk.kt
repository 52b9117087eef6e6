/*
 * init registers the app id through TTAdSdk.init, then calls start. The start callback only logs
 * the outcome under TAG, and nothing here records whether start succeeded.
 */
package vallelio.app.cone.csj.ad

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Starts the CSJ ads SDK once per process (App.onCreate); ads load only after it started. */
object AdSdk {
    const val TAG = "AdSdk"
    const val APP_ID = "YOUR_CSJ_APP_ID"

    /**
     * Returns before the start callback fires; the failure code and message reach only the log.
     */
    fun init(context: Context) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(APP_ID).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() = Logger.d(TAG, "ads sdk started")

            override fun fail(code: Int, msg: String?) = Logger.e(TAG, "ads sdk start failed: $code $msg")
        })
    }
}
