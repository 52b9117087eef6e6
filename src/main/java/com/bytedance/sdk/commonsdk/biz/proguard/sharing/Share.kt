package com.bytedance.sdk.commonsdk.biz.proguard.sharing

import android.content.Intent
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareResult
import vallelio.app.cone.App

/** Offers the server's share text (it holds the link) to the system share sheet. */
fun share(result: ShareResult) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, result.textContent)
    App.application.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
