/*
 * Returns the dark disabled overlay for both out-of-stock states and null for every other state.
 * It mirrors DefaultDrawableResolver.getOutOfStockDrawable but uses a different resource.
 */
package app.plp.facet

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2.OptionState

class OutOfStockDrawableResolver(
    private val context: Context
) {
    fun getOutOfStockDrawable(adapterState: OptionState): Drawable? {
        return when (adapterState) {
            OptionState.OUT_OF_STOCK, OptionState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(context, R.drawable.option_dark_disable)
            else -> null
        }
    }
}
