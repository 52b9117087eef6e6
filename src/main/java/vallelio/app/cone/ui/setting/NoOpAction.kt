/*
 * Does nothing; it fills a slot where an action is required.
 */
package vallelio.app.cone.ui.setting

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
