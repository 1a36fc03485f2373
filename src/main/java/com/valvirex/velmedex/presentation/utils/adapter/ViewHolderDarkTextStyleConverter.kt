/*
 * Applies one of four text appearance resources to a TextView according to a ProductOptionAdapter
 * state, implementing DarkTextStyleConverter.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter

class ViewHolderDarkTextStyleConverter():DarkTextStyleConverter {
    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        availableSelectedResId: Int,
        availableUnselectedResId: Int,
        unavailableSelectedResId: Int,
        unavailableUnselectedResId: Int
    ) {
        // NORMAL uses the available unselected id, SELECTED the available selected id,
        // OUT_OF_STOCK the unavailable unselected id and SELECTED_OUT_OF_STOCK the unavailable
        // selected id. The signature lists each selected id before its unselected one, so callers
        // must pass ids in that order.
        when (state) {
            ProductOptionAdapter.AdapterState.NORMAL -> {
                TextViewCompat.setTextAppearance(textView, availableUnselectedResId)
            }
            ProductOptionAdapter.AdapterState.SELECTED -> {
                TextViewCompat.setTextAppearance(textView, availableSelectedResId)
            }
            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                TextViewCompat.setTextAppearance(textView, unavailableUnselectedResId)
            }
            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                TextViewCompat.setTextAppearance(textView, unavailableSelectedResId)
            }
        }
    }
}
