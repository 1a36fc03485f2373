/*
 * Shows the order items a user can pick for cancellation and tracks which ones are picked.
 * Assigning a new list to items makes autoNotify tell the RecyclerView what changed. Each row
 * reports a tap back through its view holder. The adapter then writes the selection and reason
 * straight into the shared item object, so getSelectedItems always reflects the latest choices.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelItemsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder.ItemCancelItemsViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.getInflater
import kotlin.properties.Delegates

class CancelItemsAdapter(
    private val isTimeoutExpired: Boolean,
    private var onItemSelected: (CancelItemsItem) -> Unit
) : RecyclerView.Adapter<ItemCancelItemsViewHolder>(), AutoUpdatableAdapter {

    /**
     * autoNotify receives the old and new lists and treats two items as the same entry when their
     * hashCode values are equal.
     */
    var items: List<CancelItemsItem> by Delegates.observable(listOf()) { _, oldItems, newItems ->
        autoNotify(
            oldItems,
            newItems
        ) { oldItem, newItem -> oldItem.hashCode() == newItem.hashCode() }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemCancelItemsViewHolder {
        val binding = ItemCancelItemsBinding.inflate(
            parent.getInflater(), parent, false
        )
        // The callback reads items when it is called, not when it is created, so it indexes the
        // list that is current then. Writing isSelected and reasonForCancellation before invoking
        // onItemSelected means the caller receives the already-updated item.
        return ItemCancelItemsViewHolder(binding) { selected, isSelected, reasonForCancellation ->
            items[selected].isSelected = isSelected
            items[selected].reasonForCancellation = reasonForCancellation
            onItemSelected.invoke(items[selected])
        }
    }

    override fun onBindViewHolder(
        holder: ItemCancelItemsViewHolder,
        position: Int
    ) {
        items[position].also {
            // isTimeoutExpired is fixed when the adapter is constructed, so every row is bound
            // with the same value.
            holder.bind(
                cancelItemsItem = it,
                isTimeoutExpired = isTimeoutExpired
            )
        }
    }

    override fun getItemCount(): Int = items.size

    fun getSelectedItems(): List<CancelItemsItem> = items.filter { it.isSelected }
}
