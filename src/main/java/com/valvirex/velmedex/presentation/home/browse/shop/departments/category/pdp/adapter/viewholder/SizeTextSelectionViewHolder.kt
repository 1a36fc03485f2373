/*
 * Base holder for size options whose click handling is delegated to
 * SizeTextSelectionViewHolderDebounce, built with the same selection callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

open class SizeTextSelectionViewHolder(
    itemView: View,
    onSelectionCallback: (Int, String) -> Unit
) : RecyclerView.ViewHolder(itemView),
    ViewHolderClick by SizeTextSelectionViewHolderDebounce(
        onSelectionCallback = onSelectionCallback
    ) {

    protected var option = ProductOptionsUIModel()
        private set

    /**
     * Subclasses call this first in bind, so the click listener gets the option being bound.
     */
    protected fun setOption(option: ProductOptionsUIModel) {
        this.option = option
    }

    /**
     * Hands this holder, the given state and the current option to the delegate. The click
     * listener keeps the option object passed at this moment, so subclasses must assign option
     * before calling this.
     */
    protected fun addOnClickListener(adapterState: ProductOptionAdapter.AdapterState) {
        addOnClickListener(
            viewHolder = this,
            adapterState = adapterState,
            option = option
        )
    }
}
