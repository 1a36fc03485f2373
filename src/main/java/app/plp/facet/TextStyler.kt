/*
 * Contract for styling an option TextView by its state; the selected out-of-stock resource may be
 * left out.
 */
package app.plp.facet

import android.widget.TextView
import product.adapters.ProductOptionsAdapter2

interface TextStyler {
    fun applyTextStyle(
        textView: TextView,
        state: ProductOptionsAdapter2.OptionState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int? = null
    )
}
