/*
 * Wires option clicks by state. Selected options lose their click handler and accessibility
 * announcement. Other options get a debounced click that reports the holder's current position and
 * the option id to the callback, and an announcement of a change-value action.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.ui.extensions.clearAccessibilityActionAnnouncement
import com.valvirex.common.ui.extensions.overrideAccessibilityActionAnnouncement
import com.valvirex.common.utils.extensions.debounceClick

open class ViewHolderDebounce(onColorSelectionCallback: (Int, String) -> Unit) : ViewHolderClick {

    /**
     * Held directly, so clicks reach the callback for as long as this handler is alive, even when
     * nothing else references the lambda.
     */
    private val onColorSelectionCallbackRef = onColorSelectionCallback

    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) {
        // A recycled holder may still carry a listener from an earlier bind, so selected states
        // clear it explicitly.
        if (adapterState == ProductOptionAdapter.AdapterState.SELECTED ||
            adapterState == ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK
        ) {
            resetCallbacks(viewHolder)
        } else {
            val itemView: View = viewHolder.itemView
            itemView.debounceClick {
                // Read at click time rather than bind time, so later moves are reflected; -1 means
                // the holder no longer has an adapter position, and the click is dropped.
                val position = viewHolder.absoluteAdapterPosition
                if (position > -1) {
                    onColorSelectionCallbackRef(position, option.id)
                }
            }

            itemView.overrideAccessibilityActionAnnouncement(
                itemView.resources.getString(R.string.text_pdp_change_value)
            )
        }
    }

    /**
     * Protected so subclasses can clear a holder the same way.
     */
    protected fun resetCallbacks(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.apply {
            setOnClickListener(null)
            isClickable = false
            clearAccessibilityActionAnnouncement()
        }
    }
}
