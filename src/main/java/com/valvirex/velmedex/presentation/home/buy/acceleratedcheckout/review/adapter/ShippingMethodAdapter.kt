/*
 * Lists the shipping methods for the accelerated review and keeps a single one marked selected.
 * While binding, it remembers the position of the selected row. When a view holder reports a tap,
 * it clears that row, marks the tapped one, refreshes both rows and passes the new method's id and
 * typeId to onUpdateShippingMethod. Items are mutated in place, so the list held by ListAdapter is
 * the shared selection state.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingMethodViewHolder
import com.valvirex.common.ui.extensions.inflate

/**
 * onUpdateShippingMethod receives the chosen method's id and typeId after each tap.
 */
class ShippingMethodAdapter(private val onUpdateShippingMethod: (shippingMethodId: String, deliveryMethodId: String) -> Unit) :
    ListAdapter<ShipmentMethodAcceleratedItem, RecyclerView.ViewHolder>(ShipmentMethodDiff()) {

    /**
     * Holds the adapter position of the last selected row that was bound, or of the last selected
     * item when a new list is committed; null while no selected item is known.
     */
    private var currentShippingMethodSelectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewHolder = parent.inflate(R.layout.item_shipping_method_accelerated)
        return ShippingMethodViewHolder(
            itemViewHolder,
            ::onShippingMethodPositionSelected
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The position is recorded only for selected items, so binding an unselected row never
        // clears it.
        if (item.selected) {
            currentShippingMethodSelectedPosition = holder.absoluteAdapterPosition
        }
        if (holder is ShippingMethodViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ShipmentMethodAcceleratedItem>,
        currentList: MutableList<ShipmentMethodAcceleratedItem>
    ) {
        currentShippingMethodSelectedPosition = currentList.indexOfLast { it.selected }.takeIf { it >= 0 }
    }

    /**
     * The old row is cleared before the new one is set. Tapping the already selected row therefore
     * unselects and reselects it, and still calls onUpdateShippingMethod.
     */
    private fun onShippingMethodPositionSelected(position: Int) {
        unselectCurrentShippingMethodPosition()
        selectNewShippingMethodPosition(position)
    }

    private fun unselectCurrentShippingMethodPosition() {
        currentShippingMethodSelectedPosition?.let {
            getItem(it).selected = false
            // Passing Unit as the payload asks for a partial rebind of this row rather than a full
            // one.
            notifyItemChanged(it, Unit)
        }
    }

    private fun selectNewShippingMethodPosition(position: Int) {
        val shippingMethod = getItem(position)
        shippingMethod.selected = true
        // This notification rebinds the row, and that bind is what stores the position as the new
        // currentShippingMethodSelectedPosition.
        notifyItemChanged(position, Unit)
        onUpdateShippingMethod(shippingMethod.id, shippingMethod.typeId)
    }

    private class ShipmentMethodDiff : DiffUtil.ItemCallback<ShipmentMethodAcceleratedItem>() {
        override fun areItemsTheSame(
            oldItem: ShipmentMethodAcceleratedItem,
            newItem: ShipmentMethodAcceleratedItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ShipmentMethodAcceleratedItem,
            newItem: ShipmentMethodAcceleratedItem
        ): Boolean {
            // Contents are compared by hash code, so a changed selected flag or any other hashed
            // field causes a rebind.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
