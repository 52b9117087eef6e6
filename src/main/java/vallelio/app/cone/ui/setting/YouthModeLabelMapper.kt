/*
 * Turns the youth-mode flag into the row label: true gives 开启, false gives 未开启.
 */
package vallelio.app.cone.ui.setting

object YouthModeLabelMapper: (Boolean) -> String {
    override fun invoke(enabled: Boolean): String {
        return if (enabled) {
            "开启"
        } else {
            "未开启"
        }
    }
}
