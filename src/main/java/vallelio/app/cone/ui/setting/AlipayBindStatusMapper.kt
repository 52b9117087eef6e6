/*
 * Turns a possibly null payout account into a label, where null means unbound.
 */
package vallelio.app.cone.ui.setting

import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutAccount

object AlipayBindStatusMapper : Function1<PayOutAccount?, String> {
    override fun invoke(p1: PayOutAccount?): String {
        return if (p1 == null) {
            "未绑定"
        } else "已绑定"
    }
}
