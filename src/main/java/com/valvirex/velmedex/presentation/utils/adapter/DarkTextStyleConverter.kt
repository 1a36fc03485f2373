/*
 * Declares how a TextView is styled from a product option's AdapterState, given one resource id
 * per combination of availability and selection.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.widget.TextView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter

interface DarkTextStyleConverter {
    fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        availableSelectedResId: Int,
        availableUnselectedResId: Int,
        unavailableSelectedResId: Int,
        unavailableUnselectedResId: Int
    )

}
