/*
 * Turns the invited flag into a row label: false gives 已设置, true gives 未设置.
 */
package vallelio.app.cone.ui.setting

object InvitationStatusLabelMapper: (Boolean) -> String {
    override fun invoke(beInvited: Boolean): String {
        return if (!beInvited) {
            "已设置"
        } else {
            "未设置"
        }
    }
}
