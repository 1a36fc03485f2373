/*
 * Applies a text appearance resource to a TextView for each ProductOptionAdapter state,
 * implementing TextStyleConverter.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter

class ViewHolderTextStyleConverter(): TextStyleConverter {
    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?
    ) {
        when (state) {
            ProductOptionAdapter.AdapterState.NORMAL -> {
                TextViewCompat.setTextAppearance(textView, normalStateResId)
            }
            ProductOptionAdapter.AdapterState.SELECTED -> {
                TextViewCompat.setTextAppearance(textView, selectedStateResId)
            }
            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                // Unselected out-of-stock options use the second id, normalOutOfStockResId, which
                // comes before selectedStateResId in the parameter list.
                TextViewCompat.setTextAppearance(textView, normalOutOfStockResId)
            }
            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                // When no selected out-of-stock style is given, these items fall back to the
                // selected style and look the same as selected in-stock items.
                TextViewCompat.setTextAppearance(textView, selectedOutOfStockResId ?: selectedStateResId)
            }
        }
    }
}
