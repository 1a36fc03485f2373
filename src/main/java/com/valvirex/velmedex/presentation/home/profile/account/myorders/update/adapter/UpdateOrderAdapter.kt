/*
 * Lists order items in a RecyclerView so the user can mark each one to cancel or to ship.
 * Assigning items passes the old and new lists to autoNotify. Every view holder gets the shared
 * onItemChange callback. The query methods read the current items to check readiness and to split
 * them by choice.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemUpdateOrderBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.update.adapter.viewHolder.ItemUpdateOrderViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.update.model.UpdateOrderItem
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.inflater
import kotlin.properties.Delegates

class UpdateOrderAdapter(
    private val onItemChange: () -> Unit
) : RecyclerView.Adapter<ItemUpdateOrderViewHolder>(), AutoUpdatableAdapter {

    /**
     * The comparison given to autoNotify treats two items as the same when their hash codes match.
     */
    var items: List<UpdateOrderItem> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.hashCode() == n.hashCode() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemUpdateOrderViewHolder {
        return ItemUpdateOrderViewHolder(
            binding = ItemUpdateOrderBinding.inflate(parent.inflater, parent, false),
            onItemChanged = onItemChange
        )
    }

    override fun onBindViewHolder(holder: ItemUpdateOrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    // True when every item is marked either to cancel or to ship
    fun allItemsHaveSelection(): Boolean {
        // An empty list returns true, since no item lacks a selection.
        return items.firstOrNull { it.isCancelItem.not() && it.isShipToAddress.not() } == null
    }

    /**
     * The two filters are independent, so an item marked both ways would show up in both lists.
     */
    fun getItemsToShip() = items.filter { it.isShipToAddress }
    fun getItemsToCancel() = items.filter { it.isCancelItem }
}
