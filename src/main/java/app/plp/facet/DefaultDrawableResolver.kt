/*
 * Chooses an option's background drawable from its stock/selection state and whether a grey box is
 * shown, and separately supplies an overlay drawable for out-of-stock states. Both methods read
 * resources through the injected context on every call.
 */
package app.plp.facet

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2.OptionState

class DefaultDrawableResolver(
    private val context: Context
) : DrawableResolver {

    /**
     * Without the grey box, unselected states get no background and selected states get a pill
     * shape. With it, both selected states share one bordered shape and both unselected states
     * share another. For example, SELECTED_OUT_OF_STOCK with showGreyBox false gives
     * pill_shape_unavailable.
     */
    override fun resolveBackground(adapterState: OptionState, showGreyBox: Boolean) = when (adapterState) {
        OptionState.NORMAL -> {
            if (showGreyBox) {
                ContextCompat.getDrawable(context, R.drawable.bg_border_rectangle_size_normal)
            } else {
                null
            }
        }
        OptionState.SELECTED -> {
            ContextCompat.getDrawable(
                context,
                if (showGreyBox) R.drawable.bg_border_rectangle_size_selected else R.drawable.pill_shape
            )
        }
        OptionState.OUT_OF_STOCK -> {
            if (showGreyBox) {
                ContextCompat.getDrawable(context, R.drawable.bg_border_rectangle_size_normal)
            } else {
                null
            }
        }
        OptionState.SELECTED_OUT_OF_STOCK -> {
            ContextCompat.getDrawable(
                context,
                if (showGreyBox) R.drawable.bg_border_rectangle_size_selected else R.drawable.pill_shape_unavailable
            )
        }
    }

    /**
     * This is not part of DrawableResolver, so callers need this concrete type. Both out-of-stock
     * states get option_disable; every other state gets null.
     */
    fun getOutOfStockDrawable(adapterState: OptionState): Drawable? {
        return when (adapterState) {
            OptionState.OUT_OF_STOCK, OptionState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(context, R.drawable.option_disable)
            else -> null
        }
    }
}
