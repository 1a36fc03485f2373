/*
 * Declares how a view holder attaches or clears click handling for an option, given the option's
 * current adapter state; ViewHolderDebounce implements it and TextSelectionViewHolder forwards to
 * it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

interface ViewHolderClick {
    fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    )
}
