/*
 * Declares how a TextView gets its text appearance from a ProductOptionAdapter state and up to
 * four style resource ids, the last of which is optional.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.widget.TextView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter

interface TextStyleConverter {
    fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int? = null
    )
}
