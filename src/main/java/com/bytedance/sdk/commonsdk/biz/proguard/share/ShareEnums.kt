/*
 * Enumerates a share's origin, content form and destination, each sent to the server as its int
 * value and numbered from 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.bytedance.sdk.commonsdk.biz.proguard.platform.EnumProperty

/** Where in the app a share was started. */
enum class ShareSource(override val value: Int) : EnumProperty {
    /**
     * Only SKIT shares fill ShareRequest's shortPlayId and index.
     */
    SETTING(0),
    TEAM(1),
    SKIT(2),
}

/** The form of the shared content. */
enum class ShareType(override val value: Int) : EnumProperty {
    TEXT(0),
    IMAGE(1),
}

/** Where the content was shared to. */
enum class ShareTarget(override val value: Int) : EnumProperty {
    WECHAT(0),
    MOMENTS(1),
    COPY_LINK(2),
}
