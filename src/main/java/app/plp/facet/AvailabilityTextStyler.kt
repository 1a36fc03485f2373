/*
 * Applies one of four caller-given text appearance resources to a TextView, chosen by the option's
 * stock and selection state, through TextViewCompat so it works across API levels.
 */
package app.plp.facet

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import product.adapters.ProductOptionsAdapter2

class AvailabilityTextStyler {

    fun applyAvailabilityStyle(
        textView: TextView,
        state: ProductOptionsAdapter2.OptionState,
        availableSelectedResId: Int,
        availableUnselectedResId: Int,
        unavailableSelectedResId: Int,
        unavailableUnselectedResId: Int
    ) {
        // Each state maps to a pair of availability and selection; for example, OUT_OF_STOCK gets
        // the unavailable unselected style and SELECTED_OUT_OF_STOCK gets the unavailable selected
        // style.
        when (state) {
            ProductOptionsAdapter2.OptionState.NORMAL ->
                TextViewCompat.setTextAppearance(textView, availableUnselectedResId)

            ProductOptionsAdapter2.OptionState.OUT_OF_STOCK ->
                TextViewCompat.setTextAppearance(textView, unavailableUnselectedResId)

            ProductOptionsAdapter2.OptionState.SELECTED ->
                TextViewCompat.setTextAppearance(textView, availableSelectedResId)

            ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK ->
                TextViewCompat.setTextAppearance(textView, unavailableSelectedResId)
        }
    }
}
