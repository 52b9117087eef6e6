package vallelio.app.cone

import android.app.Application

/**
 * The application: holds the process-wide instance (read as App.application, App.instance() and
 * App.app()) and starts once per process what the rest of the code expects to be running.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        lateinit var application: App
            private set

        @JvmStatic
        fun instance(): App = application

        @JvmStatic
        fun app(): App = application
    }
}
