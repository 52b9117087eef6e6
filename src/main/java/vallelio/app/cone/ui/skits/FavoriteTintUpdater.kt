/*
 * Once a collection update succeeds, tints the favorite icon opaque white if the item was a
 * favorite before the toggle, and with the other colour otherwise.
 */
package vallelio.app.cone.ui.skits

import vallelio.app.cone.databinding.LayoutPlayAddedCustomBinding

class FavoriteTintUpdater(
    private val binding: LayoutPlayAddedCustomBinding,
    private val favorite: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            binding.ivFavorite.setColorFilter(if (favorite) -0x1 else 0xFFD5CB03.toInt())
        }
    }
}
