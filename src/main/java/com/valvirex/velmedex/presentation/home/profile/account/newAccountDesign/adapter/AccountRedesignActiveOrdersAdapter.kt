/*
 * Renders active orders in a RecyclerView as order cards plus an optional trailing view-all
 * button, and picks the holder from each item's subtype. getItemViewType turns the subtype into 1,
 * 2 or -1, onCreateViewHolder builds the matching holder from that number, and onBindViewHolder
 * casts the item back to the subtype that holder expects. showCarouselView decides, when holders
 * are created, whether order cards are sized to a share of the parent's width, and it is passed
 * again on every bind. Diffing compares orders by orderId and other entries by hashCode.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.AccountPurchaseHistoryCarouselItemBinding
import com.valvirex.velmedex.databinding.AccountRedesignPurchaseHistoryViewAllButtonItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem
import com.valvirex.common.ui.extensions.inflater
import com.google.android.material.card.MaterialCardView

private const val PURCHASE_HISTORY_CAROUSEL_ITEM_TYPE = 1
private const val PURCHASE_HISTORY_VIEW_ALL_ITEM_TYPE = 2
/**
 * Used for any entry that is neither an order nor the view-all item, and onCreateViewHolder then
 * falls through to the superclass path.
 */
private const val PURCHASE_HISTORY_NO_ITEM_TYPE = -1
private const val CAROUSEL_SCREEN_WIDTH_RATIO = .8f

/**
 * Both order callbacks are handed to every order holder, while the nullable view-all callback goes
 * only to the button holder.
 */
class AccountRedesignActiveOrdersAdapter(
    private val onBannerClicked: (String, String) -> Unit,
    private val onTrackOrderClicked: (orderId: String) -> Unit,
    private val onViewAllButtonClicked: (() -> Unit)?,
    private val showCarouselView: Boolean
) :
    ListAdapter<AccountRedesignActiveOrdersItem, RecyclerView.ViewHolder>(PurchaseHistoryItemDiff()) {
    /**
     * Order holders get currentList.size as it is when the holder is created, not when it is later
     * bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PURCHASE_HISTORY_CAROUSEL_ITEM_TYPE -> {
                AccountRedesignActiveOrdersItemViewHolder(
                    AccountPurchaseHistoryCarouselItemBinding.bind(
                        when (showCarouselView) {
                            true -> getCarouselView(parent)
                            false -> getSingleItemView(parent)
                        }
                    ),
                    onBannerClicked = onBannerClicked,
                    onTrackOrderClicked = onTrackOrderClicked,
                    listSize = currentList.size
                )
            }
            PURCHASE_HISTORY_VIEW_ALL_ITEM_TYPE -> {
                AccountRedesignActiveOrdersCtaViewHolder(
                    getViewAllButtonViewBinding(parent),
                    onViewAllButtonClicked = onViewAllButtonClicked
                )
            }

            else -> super.createViewHolder(parent, viewType)
        }
    }

    // Carousel items span a fixed ratio of the parent's measured width.
    private fun getCarouselView(parent: ViewGroup): View {
        val view = AccountPurchaseHistoryCarouselItemBinding.inflate(parent.inflater, parent, false).root
        // measuredWidth is read at inflation, so a 360 px parent gives (360 × 0.8).toInt() = 288
        // px, with any fraction truncated.
        val carouselWidth = (parent.measuredWidth * CAROUSEL_SCREEN_WIDTH_RATIO).toInt()
        view.layoutParams.width = carouselWidth
        return view
    }

    /**
     * Non-carousel mode keeps the width set by the item layout itself.
     */
    private fun getSingleItemView(parent: ViewGroup): MaterialCardView {
        return AccountPurchaseHistoryCarouselItemBinding.inflate(
            parent.inflater, parent, false
        ).root
    }

    private fun getViewAllButtonViewBinding(parent: ViewGroup): AccountRedesignPurchaseHistoryViewAllButtonItemBinding {
        return AccountRedesignPurchaseHistoryViewAllButtonItemBinding.inflate(
            parent.inflater, parent, false
        )
    }


    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The casts hold because each holder was created for the view type that getItemViewType
     * derived from the item at that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        when (holder) {
            is AccountRedesignActiveOrdersItemViewHolder -> holder.bind(
                activeOrderItem = item as AccountRedesignActiveOrdersItem.ActiveOrderItem,
                isCarouselView = showCarouselView
            )

            is AccountRedesignActiveOrdersCtaViewHolder -> holder.bind(item as AccountRedesignActiveOrdersItem.ActiveOrderViewAllItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is AccountRedesignActiveOrdersItem.ActiveOrderItem -> PURCHASE_HISTORY_CAROUSEL_ITEM_TYPE
            is AccountRedesignActiveOrdersItem.ActiveOrderViewAllItem -> PURCHASE_HISTORY_VIEW_ALL_ITEM_TYPE
            else -> PURCHASE_HISTORY_NO_ITEM_TYPE
        }
    }

    /**
     * Two order entries count as the same item whenever their orderId matches, and as having the
     * same contents only when equal, so other changes to an order with the same id are rebound.
     * All other pairs, mixed types included, compare hashCodes.
     */
    private class PurchaseHistoryItemDiff : DiffUtil.ItemCallback<AccountRedesignActiveOrdersItem>() {
        override fun areItemsTheSame(
            oldItem: AccountRedesignActiveOrdersItem,
            newItem: AccountRedesignActiveOrdersItem
        ): Boolean {
            return if (oldItem is AccountRedesignActiveOrdersItem.ActiveOrderItem && newItem is AccountRedesignActiveOrdersItem.ActiveOrderItem) {
                oldItem.orderId == newItem.orderId
            } else oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: AccountRedesignActiveOrdersItem,
            newItem: AccountRedesignActiveOrdersItem
        ): Boolean {
            return if (oldItem is AccountRedesignActiveOrdersItem.ActiveOrderItem && newItem is AccountRedesignActiveOrdersItem.ActiveOrderItem) {
                oldItem == newItem
            } else oldItem.hashCode() == newItem.hashCode()
        }
    }

    /**
     * Shared margin values, and the view-all holder imports MARGIN_8 and NO_MARGIN from here.
     */
    companion object {
        internal const val MARGIN_8 = 8
        internal const val MARGIN_6 = 6
        internal const val MARGIN_16 = 16
        internal const val NO_MARGIN = 0
    }
}
