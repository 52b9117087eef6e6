/*
 * Turns a possibly null phone number into text, showing null as empty.
 */
package vallelio.app.cone.ui.setting

object PhoneNumberMapper : Function1<String?, String> {
    override fun invoke(p1: String?): String {
        return p1 ?: ""
    }
}
