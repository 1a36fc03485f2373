/*
 * Shows the checkout chooser list in a RecyclerView, with one layout and view holder for each
 * ChooserItem variant. getItemViewType maps the concrete class of each item to a private integer.
 * onCreateViewHolder maps that integer back to an inflated binding and a holder wired with the
 * matching callbacks. onBindViewHolder then casts the item to the class that holder expects. The
 * four constructor lambdas are never called in this class; they are handed to holders. ChooserDiff
 * lets ListAdapter work out row-level updates whenever a new list is submitted.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemChooserListCheckedAcceleratedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListCheckedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListShippingMethodItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUpsCheckedAcceleratedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUpsUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder.CheckedItemAcceleratedUPSViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder.CheckedItemAcceleratedViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder.CheckedItemViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder.ShippingMethodsItemViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder.UncheckedItemAcceleratedUPSViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder.UncheckedItemAcceleratedViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder.UncheckedItemViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem.ChooserItemChecked
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem.ChooserItemCheckedAccelerated
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem.ChooserItemCheckedAcceleratedUPS
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem.ChooserItemShippingMethod
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem.ChooserItemUnchecked
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem.ChooserItemUncheckedAccelerated
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem.ChooserItemUncheckedAcceleratedUPS
import com.valvirex.common.ui.extensions.inflater

/**
 * View type ids, one per ChooserItem subclass. getItemViewType and onCreateViewHolder must use the
 * same value for a given class. Each value must be distinct, or two different layouts would share
 * one recycled holder pool.
 */
private const val CHECKED_VIEW_TYPE = 100

private const val UNCHECKED_VIEW_TYPE = 101

private const val CHECKED_ACCELERATED_VIEW_TYPE = 102

private const val UNCHECKED_ACCELERATED_VIEW_TYPE = 103

private const val CHECKED_ACCELERATED_LOCATION_UPS_METHOD_VIEW_TYPE = 104

private const val UNCHECKED_ACCELERATED_LOCATION_UPS_METHOD_VIEW_TYPE = 105

private const val SHIPPING_METHOD_SELECTED_ITEM_VIEW_TYPE = 106

/**
 * Callbacks are handed out by variant. onItemClick goes to the unchecked and unchecked accelerated
 * holders. onGoToEditAddress goes to both non-UPS accelerated holders. onGoToLaunchUPSAccess goes
 * to both UPS holders. onShippingMethodPositionSelected goes to the shipping method holder. Plain
 * checked items get no callback from this adapter.
 */
class ChooserListAdapter(
    private val onItemClick: (String) -> Unit,
    private val onGoToEditAddress: (String) -> Unit,
    private val onGoToLaunchUPSAccess: () -> Unit,
    private val onShippingMethodPositionSelected: (Int) -> Unit
) : ListAdapter<ChooserItem, RecyclerView.ViewHolder>(ChooserDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(parent.inflater) {
            // An unlisted viewType throws. That can only happen if getItemViewType returns a value
            // with no branch here, so new variants need an entry in both methods.
            when (viewType) {
                CHECKED_VIEW_TYPE -> CheckedItemViewHolder(ItemChooserListCheckedItemBinding.inflate(this, parent, false))
                UNCHECKED_VIEW_TYPE -> UncheckedItemViewHolder(ItemChooserListUncheckedItemBinding.inflate(this, parent, false), onItemClick)
                CHECKED_ACCELERATED_VIEW_TYPE -> CheckedItemAcceleratedViewHolder(ItemChooserListCheckedAcceleratedItemBinding.inflate(this, parent, false), onGoToEditAddress)
                UNCHECKED_ACCELERATED_VIEW_TYPE -> UncheckedItemAcceleratedViewHolder(ItemChooserListUncheckedAcceleratedItemBinding.inflate(this, parent, false), onItemClick, onGoToEditAddress)
                CHECKED_ACCELERATED_LOCATION_UPS_METHOD_VIEW_TYPE -> CheckedItemAcceleratedUPSViewHolder(ItemChooserListUpsCheckedAcceleratedItemBinding.inflate(this, parent, false), onGoToLaunchUPSAccess)
                UNCHECKED_ACCELERATED_LOCATION_UPS_METHOD_VIEW_TYPE -> UncheckedItemAcceleratedUPSViewHolder(ItemChooserListUpsUncheckedAcceleratedItemBinding.inflate(this, parent, false), onGoToLaunchUPSAccess)
                SHIPPING_METHOD_SELECTED_ITEM_VIEW_TYPE -> ShippingMethodsItemViewHolder(ItemChooserListShippingMethodItemBinding.inflate(this, parent, false), onShippingMethodPositionSelected)
                else -> throw IllegalArgumentException("${ChooserListAdapter::class.java.name} view type #$viewType not supported")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read straight from currentList at the bound position, the same lookup
        // getItemViewType used to pick this holder.
        val item = currentList[position]

        // Each cast relies on the holder having been created for this item's class. For example, a
        // ChooserItemShippingMethod gives type 106, which builds a ShippingMethodsItemViewHolder,
        // so the cast to ChooserItemShippingMethod succeeds. If the two mappings disagree, a
        // ClassCastException is thrown. There is no else branch, so a holder type without a branch
        // would stay unbound.
        when (holder) {
            is CheckedItemViewHolder -> holder.bind(item as ChooserItemChecked)
            is UncheckedItemViewHolder -> holder.bind(item as ChooserItemUnchecked)
            is CheckedItemAcceleratedViewHolder -> holder.bind(item as ChooserItemCheckedAccelerated)
            is UncheckedItemAcceleratedViewHolder -> holder.bind(item as ChooserItemUncheckedAccelerated)
            is CheckedItemAcceleratedUPSViewHolder -> holder.bind(item as ChooserItemCheckedAcceleratedUPS)
            is UncheckedItemAcceleratedUPSViewHolder -> holder.bind(item as ChooserItemUncheckedAcceleratedUPS)
            is ShippingMethodsItemViewHolder -> holder.bind(item as ChooserItemShippingMethod)
        }
    }

    /**
     * The count follows whichever list ListAdapter has most recently applied from submitList, not
     * one still being diffed.
     */
    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        // Classes are checked in the order listed. Any other ChooserItem subtype throws rather
        // than falling back to a default layout.
        return when (currentList[position]) {
            is ChooserItemChecked -> CHECKED_VIEW_TYPE
            is ChooserItemUnchecked -> UNCHECKED_VIEW_TYPE
            is ChooserItemCheckedAccelerated -> CHECKED_ACCELERATED_VIEW_TYPE
            is ChooserItemUncheckedAccelerated -> UNCHECKED_ACCELERATED_VIEW_TYPE
            is ChooserItemCheckedAcceleratedUPS -> CHECKED_ACCELERATED_LOCATION_UPS_METHOD_VIEW_TYPE
            is ChooserItemUncheckedAcceleratedUPS -> UNCHECKED_ACCELERATED_LOCATION_UPS_METHOD_VIEW_TYPE
            is ChooserItemShippingMethod -> SHIPPING_METHOD_SELECTED_ITEM_VIEW_TYPE
            else -> throw IllegalArgumentException("${ChooserListAdapter::class.java.name} view type not supported")
        }
    }

    /**
     * DiffUtil calls areItemsTheSame first and calls areContentsTheSame only for pairs that
     * matched. An id match with unchanged contents keeps the row without rebinding.
     */
    private class ChooserDiff : DiffUtil.ItemCallback<ChooserItem>() {
        override fun areItemsTheSame(
            oldItem: ChooserItem,
            newItem: ChooserItem
        ): Boolean {
            // Two items count as the same row only when they are the same subclass and have equal
            // ids. Mixed kinds, such as an unchecked item becoming checked with the same id, reach
            // else and return false. DiffUtil then records a removal plus an insertion, which also
            // brings in the new view type and holder.
            return when {
                oldItem is ChooserItemUnchecked && newItem is ChooserItemUnchecked -> {
                    oldItem.id == newItem.id
                }
                oldItem is ChooserItemChecked && newItem is ChooserItemChecked -> {
                    oldItem.id == newItem.id
                }
                oldItem is ChooserItemCheckedAccelerated && newItem is ChooserItemCheckedAccelerated -> {
                    oldItem.id == newItem.id
                }
                oldItem is ChooserItemUncheckedAccelerated && newItem is ChooserItemUncheckedAccelerated -> {
                    oldItem.id == newItem.id
                }
                oldItem is ChooserItemCheckedAcceleratedUPS && newItem is ChooserItemCheckedAcceleratedUPS -> {
                    oldItem.id == newItem.id
                }
                oldItem is ChooserItemUncheckedAcceleratedUPS && newItem is ChooserItemUncheckedAcceleratedUPS -> {
                    oldItem.id == newItem.id
                }
                oldItem is ChooserItemShippingMethod && newItem is ChooserItemShippingMethod -> {
                    oldItem.id == newItem.id
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: ChooserItem,
            newItem: ChooserItem
        ): Boolean {
            // Only the fields compared below decide whether a matched row is rebound. A change
            // confined to any other property leaves the old binding on screen.
            return when {
                // Plain checked and unchecked rows are compared on header, description and footer
                // together. A change in any one of them rebinds the row.
                oldItem is ChooserItemUnchecked && newItem is ChooserItemUnchecked -> {
                    oldItem.header == newItem.header
                            && oldItem.description == newItem.description
                            && oldItem.footer == newItem.footer
                }
                oldItem is ChooserItemChecked && newItem is ChooserItemChecked -> {
                    oldItem.header == newItem.header
                            && oldItem.description == newItem.description
                            && oldItem.footer == newItem.footer
                }
                // Accelerated rows, UPS or not, compare header alone. Any other change to these
                // items is not redrawn while the header stays equal.
                oldItem is ChooserItemCheckedAccelerated && newItem is ChooserItemCheckedAccelerated -> {
                    oldItem.header == newItem.header
                }
                oldItem is ChooserItemUncheckedAccelerated && newItem is ChooserItemUncheckedAccelerated -> {
                    oldItem.header == newItem.header
                }
                oldItem is ChooserItemCheckedAcceleratedUPS && newItem is ChooserItemCheckedAcceleratedUPS -> {
                    oldItem.header == newItem.header
                }
                oldItem is ChooserItemUncheckedAcceleratedUPS && newItem is ChooserItemUncheckedAcceleratedUPS -> {
                    oldItem.header == newItem.header
                }
                // Shipping method rows compare methodFullName only, so a new item with the same id
                // and name is treated as unchanged.
                oldItem is ChooserItemShippingMethod && newItem is ChooserItemShippingMethod -> {
                    oldItem.methodFullName == newItem.methodFullName
                }
                else -> false
            }
        }
    }
}
