/*
 * Renders the paged purchase history list. getItemViewType maps each PurchaseHistoryItem subtype
 * (tracker header, tracker status, footer, separator) to a type code, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts the item back to that subtype to bind it. The
 * click callbacks and display options from the constructor go to the holders when they are
 * created, so they stay fixed for the adapter's lifetime. Anything it does not recognise goes to
 * the PagingDividerAdapter base.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersFooterBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersHistorySingleStatusItemBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryVisualTrackerHeaderBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder.MyOrdersFooterViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder.PurchaseHistoryVisualTrackerItemHeaderViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder.PurchaseHistoryVisualTrackerItemStatusItemViewHolder
import com.valvirex.velmedex.presentation.utils.adapter.PagingDividerAdapter
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.common.ui.adapter.viewholder.GeneralSeparatorViewHolder
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding
import com.valvirex.common.ui.extensions.inflater

/**
 * View type codes used by both getItemViewType and onCreateViewHolder. They must stay distinct
 * from each other, and any code not listed here is handed to the base class.
 */
private const val SEPARATOR_VIEW_TYPE = 4

private const val VISUAL_TRACKER_ITEM_HEADER_VIEW_TYPE = 1

private const val VISUAL_TRACKER_ITEM_STATUS_VIEW_TYPE = 2

private const val FOOTER_VIEW_TYPE = 3

internal class PurchaseHistoryAdapter(
    private val onOrderTrackingClick: (String?) -> Unit,
    private val onOrderDetailsClick: (String, String?) -> Unit,
    private val onCancelDetailsClick: (String, String?) -> Unit,
    private val hideOrderStatusIcon: Boolean,
    private val buttonPositiveText: String,
    private val buttonNegativeText: String,
) : PagingDividerAdapter(PurchaseHistoryItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            VISUAL_TRACKER_ITEM_HEADER_VIEW_TYPE -> {
                // Header rows get only the details callback; the status row below also receives
                // the tracking and cancel callbacks, the icon flag and the button labels.
                holder = PurchaseHistoryVisualTrackerItemHeaderViewHolder(
                    binding = parent.inflater.let { inflater ->
                        ItemMyOrdersHistoryVisualTrackerHeaderBinding.inflate(inflater, parent, false)
                    },
                    onOrderDetailsClick = onOrderDetailsClick,
                )
            }
            VISUAL_TRACKER_ITEM_STATUS_VIEW_TYPE -> {
                holder = PurchaseHistoryVisualTrackerItemStatusItemViewHolder(
                    binding = parent.inflater.let { inflater ->
                        ItemMyOrdersHistorySingleStatusItemBinding.inflate(inflater, parent, false)
                    },
                    onOrderTrackingClick = onOrderTrackingClick,
                    onCancelDetailsClick = onCancelDetailsClick,
                    onOrderDetailsClick = onOrderDetailsClick,
                    hideOrderStatusIcon = hideOrderStatusIcon,
                    buttonPositiveText = buttonPositiveText,
                    buttonNegativeText = buttonNegativeText,
                )
            }
            FOOTER_VIEW_TYPE -> {
                holder = MyOrdersFooterViewHolder(parent.inflater.let { inflater ->
                    ItemMyOrdersFooterBinding.inflate(inflater, parent, false)
                })
            }
            SEPARATOR_VIEW_TYPE -> {
                val binding = ItemGeneralListSeparatorBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                holder = GeneralSeparatorViewHolder(binding)
            }
            else -> {
                // Codes not defined in this file, such as those coming from getItemViewType's
                // fallback, are built by PagingDividerAdapter.
                holder = super.onCreateViewHolder(parent, viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch is by holder class, not by item. Each cast below holds only because
        // getItemViewType chose the holder type from that same item's class, so a mismatch would
        // throw ClassCastException.
        when (holder) {
            is GeneralSeparatorViewHolder -> {
                // Separators carry no data, so the item is ignored and the divider and shadow are
                // always enabled.
                holder.bind(hideTopSeparator = false, hideBottomSeparator = false)
            }
            is PurchaseHistoryVisualTrackerItemHeaderViewHolder -> {
                holder.bind(item as PurchaseHistoryItem.PurchaseHistoryVisualTrackerHeaderItem)
            }
            is PurchaseHistoryVisualTrackerItemStatusItemViewHolder -> {
                holder.bind(item as PurchaseHistoryItem.PurchaseHistoryVisualTrackerStatusItem)
            }
            is MyOrdersFooterViewHolder -> {
                holder.bind((item as PurchaseHistoryItem.PurchaseHistoryFooter).spannable)
            }
            else -> {
                // Holders for the base class's own view types are bound by the base class from the
                // position.
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PurchaseHistoryItem.PurchaseHistoryVisualTrackerHeaderItem -> {
                VISUAL_TRACKER_ITEM_HEADER_VIEW_TYPE
            }
            is PurchaseHistoryItem.PurchaseHistoryVisualTrackerStatusItem -> {
                VISUAL_TRACKER_ITEM_STATUS_VIEW_TYPE
            }
            is PurchaseHistoryItem.PurchaseHistoryFooter -> {
                FOOTER_VIEW_TYPE
            }
            is PurchaseHistoryItem.PurchaseHistorySeparator -> {
                SEPARATOR_VIEW_TYPE
            }
            else -> {
                // Items that are none of the four PurchaseHistoryItem cases keep the type the base
                // class assigns.
                super.getItemViewType(position)
            }
        }
    }

    /**
     * PurchaseHistoryItem pairs are matched on itemId and then compared with equals. Any other
     * pair of GeneralAdapterItems is compared by hash code in both checks.
     */
    private class PurchaseHistoryItemDiff : DiffUtil.ItemCallback<GeneralAdapterItem>() {

        override fun areItemsTheSame(
            oldItem: GeneralAdapterItem,
            newItem: GeneralAdapterItem,
        ): Boolean {
            return if (oldItem is PurchaseHistoryItem && newItem is PurchaseHistoryItem) {
                // A matching itemId keeps a row's position and holder across refreshes even if
                // other fields changed; those changes are then caught by areContentsTheSame.
                oldItem.itemId == newItem.itemId
            } else {
                // A mixed pair, such as a PurchaseHistoryItem against some other
                // GeneralAdapterItem, also lands here and counts as the same only if their hash
                // codes match.
                oldItem.hashCode() == newItem.hashCode()
            }
        }

        override fun areContentsTheSame(
            oldItem: GeneralAdapterItem,
            newItem: GeneralAdapterItem,
        ): Boolean {
            return if (oldItem is PurchaseHistoryItem && newItem is PurchaseHistoryItem) {
                // Rows are rebound exactly when the item classes' equals reports a difference.
                oldItem == newItem
            } else {
                oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
