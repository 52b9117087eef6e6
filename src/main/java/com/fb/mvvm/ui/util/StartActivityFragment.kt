/*
 * Launches activities for result and routes each result to its callback: startActivityForResult
 * stores the callback under a rolling request code, and onActivityResult invokes it once and
 * removes it.
 */
package com.fb.mvvm.ui.util

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityResultCallback

/**
 * Mounted between pages to receive ActivityResult
 */
class StartActivityFragment : Fragment() {

    /**
     * Codes cycle from 1000 through 65534, then wrap back to 1000.
     */
    private var nextRequestCode = 1000
    private val pendingResults = SparseArray<ActivityResultCallback>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results whose code has no stored callback are ignored.
        val callback = pendingResults[requestCode]
        if (callback != null) {
            callback.onResult(resultCode, data)
            pendingResults.remove(requestCode)
        }
    }

    /**
     * Starts the activity and delivers its result to activityResult
     */
    fun startActivityForResult(intent: Intent, activityResult: ActivityResultCallback) {
        startActivityForResult(intent, nextRequestCode)
        pendingResults.put(nextRequestCode, activityResult)
        nextRequestCode++
        if (nextRequestCode >= 65535) {
            // Must be less than 65536
            nextRequestCode = 1000
        }
    }

}
