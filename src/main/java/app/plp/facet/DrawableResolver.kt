/*
 * Abstracts choosing an option background from its state and a grey-box flag, which defaults to
 * false.
 */
package app.plp.facet

import android.graphics.drawable.Drawable
import product.adapters.ProductOptionsAdapter2.OptionState

interface DrawableResolver {
    fun resolveBackground(adapterState: OptionState, showGreyBox: Boolean = false): Drawable?
}
