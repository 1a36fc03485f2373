/*
 * Implements TextStyler by picking a text appearance resource for the option state and applying it
 * with TextViewCompat; the resource for the selected out-of-stock state may be null.
 */
package app.plp.facet

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import product.adapters.ProductOptionsAdapter2

class DefaultTextStyler : TextStyler {
    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionsAdapter2.OptionState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?
    ) {
        when (state) {
            ProductOptionsAdapter2.OptionState.NORMAL -> TextViewCompat.setTextAppearance(textView, normalStateResId)
            ProductOptionsAdapter2.OptionState.OUT_OF_STOCK -> TextViewCompat.setTextAppearance(textView, normalOutOfStockResId)
            ProductOptionsAdapter2.OptionState.SELECTED -> TextViewCompat.setTextAppearance(textView, selectedStateResId)
            // A null selectedOutOfStockResId, as when a caller uses the interface default, falls
            // back to selectedStateResId, so a selected out-of-stock option looks like a selected
            // one.
            ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK ->
                TextViewCompat.setTextAppearance(textView, selectedOutOfStockResId ?: selectedStateResId)
        }
    }
}
