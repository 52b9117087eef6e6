/*
 * Inflates an overlay view for a drama player from a config map. It shows an ICP filing text that
 * hides itself after a configured delay. It tints b from the drama's collected state, which is
 * loaded in a coroutine. Taps on e pass the binding, drama id and a freshly queried collected flag
 * to the caller. d is shown only when onPipClick is supplied.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vallelio.app.cone.databinding.LayoutPlayAddedCustomBinding
import com.bytedance.sdk.commonsdk.biz.proguard.coroutine.AppCoroutineScope
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.util.MainHandler
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Function3 as LoginFunction

@SuppressLint("SetTextI18n")
fun createView(
    container: ViewGroup?,
    config: Map<String, Any?>?,
    icpNumber: String? = null,
    onCollectionClick: LoginFunction<LayoutPlayAddedCustomBinding, Long, Boolean, Unit>,
    onPipClick: (() -> Unit)? = null
): View? {
    // Returns null before inflating anything when either the container or the config is missing.
    if (container == null || config == null) return null

    // 1. 使用 ViewBinding 加载布局
    val binding = LayoutPlayAddedCustomBinding.inflate(
        LayoutInflater.from(container.context), container, false
    )

    Logger.log("djCreateCustomView","icp =  ${config["icp_number"]}")

    // 2. ICP 逻辑处理
    val realIcp = (config["icp_number"] as String?) ?: icpNumber
    // The map's icp_number entry wins, and icpNumber is used only when that entry is absent or
    // null.
    if (realIcp != null) {
        val ipc = realIcp
        // 显示 ipc 文字
        binding.g.text = "备案号：$ipc"
        binding.g.visibility = View.VISIBLE
        // The hide delay is onlyICPDuration, which postDelayed treats as milliseconds.
        Logger.log("djCreateCustomView","show $ipc ${ConfigManager.getConfig().onlyICPDuration}")
        // 延迟后隐藏备案号
        MainHandler.get().postDelayed({ hideIcpText(ipc, binding) }, ConfigManager.getConfig().onlyICPDuration)
    }

    // 3. 收藏状态初始化
    val dramaId = config["drama_id"] as Long
    // isCollected runs asynchronously, so the view is returned before b gets its tint.
    AppCoroutineScope.launch(Dispatchers.Main) {
        val isCollected = DramaWidgetFactory.isCollected(dramaId)
        Logger.log("csjCreateCustomView","创建收藏 view $dramaId $isCollected")
        // The color literals exceed Int's range as Long values, so toInt converts them to the ARGB
        // ints setColorFilter expects.
        binding.b.setColorFilter(if (isCollected) 0xffd5cb03.toInt() else 0xffffffff.toInt())
    }

    // 收藏点击
    binding.e.setDebouncedClickListener {
        // The state is queried again on every tap rather than reused from creation time, so the
        // callback sees the current value.
        AppCoroutineScope.launch(Dispatchers.Main){
            val isCollected = DramaWidgetFactory.isCollected(dramaId)
            onCollectionClick.invoke(binding,dramaId,isCollected)
        }
    }

    // 可选按钮，仅在传入回调时显示
    if (onPipClick != null) {
        binding.d.visibility = View.VISIBLE
        binding.d.setColorFilter(Color.WHITE)
        binding.d.setDebouncedClickListener {
            onPipClick.invoke()
        }
    }

    // The binding was inflated with attachToParent false, so the caller must add this root to a
    // parent itself.
    return binding.root
}

/**
 * Only hides g; nothing in this file shows it again.
 */
private fun hideIcpText(icp: String, binding: LayoutPlayAddedCustomBinding){
    Logger.log("djCreateCustomView","gone  $icp")
    binding.g.visibility = View.GONE
}
