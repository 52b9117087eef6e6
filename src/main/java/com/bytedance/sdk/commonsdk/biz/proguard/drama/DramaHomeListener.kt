/*
 * Home-feed listener for dramas; onItemClick only forwards to the base behaviour and adds nothing
 * of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DramaHomeListener : IDJXDramaHomeListener() {

    override fun onItemClick(drama: DJXDrama?, dataMap: MutableMap<String, Any>?) {
        super.onItemClick(drama, dataMap)
    }


}
