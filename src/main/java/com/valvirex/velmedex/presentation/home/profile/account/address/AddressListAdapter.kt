/*
 * Feeds a RecyclerView a mixed list of address rows, a header row and an add-address row, choosing
 * a view holder by item subtype and binding it to that item. Assigning items runs the diff against
 * the previous list. Tapping an address comes back through the adapter, which flips selection
 * flags in place and refreshes only the changed rows before informing the optional listener.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import app.address.ui.AddressViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemSelectableAddressBinding
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding
import com.valvirex.mobile.bananarepublic.R
import app.ui.dialog.ListDiffing
import holders.AddNewCardViewHolder
import holders.AddressHeaderViewHolder
import kotlin.properties.Delegates
import viewextensions.inflater

/**
 * The callbacks go to view holders as they are created: onEditAddress and the selection handler to
 * address rows, and onAddAddress to the add row. A null onAddressSelectedChange still lets
 * selection update the rows.
 */
internal class AddressListAdapter(
    private val onAddressSelectedChange: ((String) -> Unit)? = null,
    private val onAddAddress: () -> Unit,
    private val onEditAddress: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    /**
     * The observer runs after each reassignment, so diffItems gets both lists; changing a flag
     * inside an existing item does not trigger it and needs its own notify call, as in
     * onAddressSelected.
     */
    var items: List<AddressUIModel> by Delegates.observable(listOf()) { _, oldList, newList ->
        // Addresses match by id; the add-address entry and the header each match their own kind.
        diffItems(this, oldList, newList) { old, new ->
            return@diffItems when {
                old is AddressUIModel.AddressItemUIModel && new is AddressUIModel.AddressItemUIModel -> {
                    old.id == new.id
                }
                old is AddressUIModel.AddAddressItemUIModel && new is AddressUIModel.AddAddressItemUIModel -> {
                    true
                }
                old is AddressUIModel.AddressHeaderUIModel && new is AddressUIModel.AddressHeaderUIModel -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every AddressUIModel subtype; a new subtype will
        // not compile here until it gets a view type.
        return when (items[position]) {
            is AddressUIModel.AddressItemUIModel -> TYPE_ADDRESS_ITEM
            is AddressUIModel.AddAddressItemUIModel -> TYPE_ADD_ADDRESS_ITEM
            is AddressUIModel.AddressHeaderUIModel -> TYPE_HEADER_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast relies on onCreateViewHolder having built this holder from the same position's
        // view type; a mismatch throws ClassCastException.
        when (holder) {
            is AddressViewHolder -> holder.bind(item as AddressUIModel.AddressItemUIModel)
            is AddNewCardViewHolder -> holder.bind((item as AddressUIModel.AddAddressItemUIModel).description)
            is AddressHeaderViewHolder -> holder.bind(((item as AddressUIModel.AddressHeaderUIModel).description))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADDRESS_ITEM -> {
                AddressViewHolder(
                    ItemSelectableAddressBinding.inflate(
                        parent.inflater,
                        parent,
                        false
                    ),
                    onEditClicked = onEditAddress,
                    onAddressSelected = ::onAddressSelected
                )
            }
            TYPE_HEADER_ITEM -> {
                AddressHeaderViewHolder(
                    ItemGeneralListHeaderBinding.inflate(
                        parent.inflater,
                        parent,
                        false
                    ).apply {
                        // The general list header is restyled for this list with its own text
                        // appearance and without all-caps.
                        titleView.setTextAppearance(R.style.Addresses_Header)
                        titleView.isAllCaps = false
                    },
                    isSecondary = false
                )
            }
            else -> {
                // Reached for TYPE_ADD_ADDRESS_ITEM and also for any unexpected view type.
                AddNewCardViewHolder(
                    ItemGeneralListActionBinding.inflate(
                        parent.inflater,
                        parent,
                        false
                    ), onAddAddress
                )
            }
        }
    }

    // Marks only the chosen address as selected, then notifies the listener.
    private fun onAddressSelected(idSelected: String) {
        items.forEachIndexed { index, item ->
            if (item is AddressUIModel.AddressItemUIModel) {
                // Rows with a null isSelected are never touched and stay without a selection
                // state.
                if (item.isSelected != null) {
                    val selected = item.id == idSelected
                    // Only changed rows are refreshed: with a selected, b unselected and c null,
                    // choosing b sets index 0 to false and index 1 to true, and skips c.
                    if (item.isSelected != selected) {
                        item.isSelected = selected
                        notifyItemChanged(index)
                    }
                }
            }
        }
        // Runs even when nothing changed, such as when the selected address is tapped again.
        onAddressSelectedChange?.invoke(idSelected)
    }

    companion object {
        private const val TYPE_ADDRESS_ITEM = 100
        private const val TYPE_ADD_ADDRESS_ITEM = 101
        private const val TYPE_HEADER_ITEM = 102
    }
}
