/*
 * Offers a file-selection entry point that takes an activity, a maximum count that defaults to 5,
 * and a callback for the chosen files.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import androidx.appcompat.app.AppCompatActivity
import java.io.File

object FileSelectUtils {


    fun selectFiles(
        activity: AppCompatActivity,
        maxCount: Int = 5,
        callback: (files: List<File>) -> Unit
    ) {

    }
}
