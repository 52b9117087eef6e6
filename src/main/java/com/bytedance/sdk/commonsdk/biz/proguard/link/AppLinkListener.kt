/*
 * Receives UMLink deep-link callbacks and copies the link's invitation code into ConfigManager,
 * where later screens can read it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.link

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.umeng.umlink.UMLinkListener

/** Keeps the invitation code of an opened invitation link (`…/invite?code=N`) for the login screen. */
object AppLinkListener : UMLinkListener {
    override fun onLink(path: String?, queryParams: HashMap<String, String>?) {
        // A link with no query, or with no code parameter, leaves any stored code untouched.
        queryParams?.get("code")?.let { ConfigManager.getInstance().invitationCode = it }
    }

    override fun onError(error: String?) = Logger.log("AppLinkListener", error)
}
