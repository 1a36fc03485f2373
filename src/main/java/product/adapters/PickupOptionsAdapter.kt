/*
 * Lists pickup options in a RecyclerView, choosing a dark or light row layout from a flag fixed at
 * construction and handing both callbacks to each row holder it creates. Rows are diffed by ship
 * address, and the store locator callback is dropped when the adapter is detached.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pdp.options.PickupOptionViewHolder
import app.ui.extensions2.inflateLayout
import com.valvirex.mobile.bananarepublic.R

class PickupOptionsAdapter(
    private val onOptionSelected: (position: Int) -> Unit,
    private var onStoreLocatorSelected: (() -> Unit)?,
    private val isDarkTheme: Boolean
) : ListAdapter<ProductPickupOption, RecyclerView.ViewHolder>(
    PickupOptionDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            parent.inflateLayout(if (isDarkTheme) R.layout.item_pdp_pickup_dark else R.layout.item_pdp_pickup)
        return PickupOptionViewHolder(
            itemView,
            onOptionSelected,
            onStoreLocatorSelected,
            isDarkTheme
        )
    }

    /**
     * The cast holds because onCreateViewHolder only builds PickupOptionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupOptionViewHolder).bindOption(getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the adapter's reference so holders created afterwards get null, while holders
        // already built keep the callback they were given.
        onStoreLocatorSelected = null
    }

    private class PickupOptionDiffCallback : DiffUtil.ItemCallback<ProductPickupOption>() {
        override fun areItemsTheSame(
            oldItem: ProductPickupOption,
            newItem: ProductPickupOption
        ): Boolean {
            // Ship address is the identity key, so two options with the same address count as one
            // item whose contents are then compared with equals.
            return oldItem.shipAddress == newItem.shipAddress
        }

        override fun areContentsTheSame(
            oldItem: ProductPickupOption,
            newItem: ProductPickupOption
        ): Boolean {
            return oldItem == newItem
        }
    }
}
