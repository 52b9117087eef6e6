/*
 * Keeps the process-wide App reference in a lateinit companion property. In onCreate, before any
 * activity starts, it initialises the app's dependencies in a fixed order.
 */
package vallelio.app.cone

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaWidgetFactory
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceIdUtils
import com.fb.mvvm.ui.util.ActivityUtil
import com.tencent.mmkv.MMKV
import vallelio.app.cone.csj.ad.AdSdk

/**
 * The application: holds the process-wide instance (read as App.application, App.instance() and
 * App.app()) and starts once per process what the rest of the code expects to be running.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that the init calls below, and anything they trigger, can already read
        // App.application. Reading it before this point throws
        // UninitializedPropertyAccessException.
        application = this
        ActivityUtil.initialize(this)
        // MMKV, which the config proxies (config.ConfigManager, config.UserManager) store in.
        MMKV.initialize(this)
        // The device id is worked out in the background (DeviceIdUtils.getCachedDeviceId() once done).
        DeviceIdUtils.refreshDeviceId()
        // The short-drama SDK (with DjxPrivacyController) and the ads SDK.
        DramaWidgetFactory.init(this)
        AdSdk.init(this)
    }

    companion object {
        lateinit var application: App
            private set

        /**
         * instance() and app() both return the same object as the application property.
         */
        @JvmStatic
        fun instance(): App = application

        @JvmStatic
        fun app(): App = application
    }
}
