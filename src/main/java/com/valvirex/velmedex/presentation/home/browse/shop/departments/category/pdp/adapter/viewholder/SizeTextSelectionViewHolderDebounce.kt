/*
 * Wires clicks on a size option row. Rows not in a selected state get a debounced click that
 * reports the row's adapter position and option id. Selected and selected-out-of-stock rows are
 * handed to resetCallbacks instead.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.ui.extensions.overrideAccessibilityActionAnnouncement
import com.valvirex.common.utils.extensions.debounceClick

class SizeTextSelectionViewHolderDebounce(
    onSelectionCallback: (position: Int, itemSelected: String) -> Unit
) : ViewHolderDebounce(onSelectionCallback) {

    /**
     * The callback is held directly, so clicks reach it for as long as this handler is alive.
     */
    private val onSelectionCallbackRef = onSelectionCallback

    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) {
        if (
            adapterState != ProductOptionAdapter.AdapterState.SELECTED &&
            adapterState != ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK
        ) {
            viewHolder.itemView.run {
                this.debounceClick {
                    val position = viewHolder.absoluteAdapterPosition
                    // absoluteAdapterPosition is NO_POSITION (-1) when the holder is not bound to
                    // a position, so such clicks are ignored.
                    if (position > -1) {
                        onSelectionCallbackRef(position, option.id)
                    }
                }
                // Replaces the spoken click action with the change-value string for accessibility
                // services.
                this.overrideAccessibilityActionAnnouncement(
                    this.resources.getString(R.string.text_pdp_change_value)
                )
            }
        } else
            resetCallbacks(viewHolder = viewHolder)
    }
}
