/*
 * Shows the wallet list in a RecyclerView. getItemViewType maps each WalletItem subtype to an
 * integer view type, onCreateViewHolder inflates the matching binding and holder for that id, and
 * onBindViewHolder casts the item at the position back to the subtype the holder expects. These
 * three must stay in step, because a holder handed a different subtype throws ClassCastException.
 * Every holder except the separator and header receives the shared onItemClick callback.
 * WalletItemDiff decides which rows ListAdapter moves, rebinds or keeps when a new list is
 * submitted.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.AccountBarclaysTileLayoutBinding
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.databinding.ItemWalletBarclaysCardStateBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsBonusBinding
import com.valvirex.velmedex.databinding.ItemWalletShopAndEarnBinding
import com.valvirex.velmedex.databinding.ItemWalletSimpleOptionBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder.WalletBarclaysCardsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder.WalletBarclaysStateViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder.WalletManageGapCardsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder.WalletRewardOptionViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder.WalletShopAndEarnViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder.WalletSimpleOptionViewHolder
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.common.ui.adapter.viewholder.GeneralHeaderViewHolder
import com.valvirex.common.ui.adapter.viewholder.GeneralSeparatorViewHolder
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding
import com.valvirex.common.ui.extensions.inflater

/**
 * The view type ids must be distinct, since both onCreateViewHolder and getItemViewType dispatch
 * on these values.
 */
private const val BARCLAYS_GAP_CARD_STATE_VIEW_TYPE = 8

private const val SEPARATOR_VIEW_TYPE = 1

private const val HEADER_VIEW_TYPE = 2

private const val SIMPLE_OPTION_VIEW_TYPE = 3

private const val REWARD_OPTION_VIEW_TYPE = 4

private const val SHOP_AND_EARN_TYPE = 5

private const val MANAGE_GAP_CARDS_TYPE = 6

/**
 * Letter spacing handed to every header when it is bound.
 */
private const val HEADER_LETTER_SPACING = 0.01f

class WalletAdapter(
    private val onItemClick: (action: Int, item: WalletItem?) -> Unit
) : ListAdapter<WalletItem, RecyclerView.ViewHolder>(WalletItemDiff()) {
    companion object {
        /**
         * Unlike the other view type ids this one is public, so code outside the adapter can refer
         * to it.
         */
        const val BARCLAYS_GAP_CARD_VIEW_TYPE = 7
    }

    /**
     * An id that getItemViewType never returns reaches the else branch and throws. A new row type
     * therefore needs both a branch here and a mapping in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            SEPARATOR_VIEW_TYPE -> {
                val binding = ItemGeneralListSeparatorBinding.inflate(parent.inflater, parent, false)
                GeneralSeparatorViewHolder(binding)
            }
            HEADER_VIEW_TYPE -> {
                val binding = ItemGeneralListHeaderBinding.inflate(parent.inflater, parent, false)
                GeneralHeaderViewHolder(binding = binding)
            }
            SIMPLE_OPTION_VIEW_TYPE -> {
                val bindingItem = ItemWalletSimpleOptionBinding.inflate(parent.inflater, parent, false)
                WalletSimpleOptionViewHolder(bindingItem, onItemClick)
            }
            REWARD_OPTION_VIEW_TYPE -> {
                val bindingItem = ItemWalletRewardsBonusBinding.inflate(parent.inflater, parent, false)
                WalletRewardOptionViewHolder(bindingItem, onItemClick)
            }
            SHOP_AND_EARN_TYPE -> {
                val bindingItem = ItemWalletShopAndEarnBinding.inflate(parent.inflater, parent, false)
                WalletShopAndEarnViewHolder(bindingItem, onItemClick)
            }
            MANAGE_GAP_CARDS_TYPE -> {
                val cardBinding = AccountCardComponentBinding.inflate(parent.inflater, parent, false)
                WalletManageGapCardsViewHolder(cardBinding, onItemClick)
            }
            BARCLAYS_GAP_CARD_VIEW_TYPE -> {
                val bindingItem = AccountBarclaysTileLayoutBinding.inflate(parent.inflater, parent, false)
                WalletBarclaysCardsViewHolder(bindingItem, onItemClick)
            }
            BARCLAYS_GAP_CARD_STATE_VIEW_TYPE -> {
                val bindingItem = ItemWalletBarclaysCardStateBinding.inflate(parent.inflater, parent, false)
                WalletBarclaysStateViewHolder(bindingItem, onItemClick)
            }
            else -> throw IllegalArgumentException(
                "${WalletAdapter::class.java.name} view type #$viewType not supported"
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder class, not on the view type, and a holder with no branch is
        // left unbound. Each cast relies on getItemViewType having chosen this holder for the item
        // at the same position.
        when (holder) {
            is GeneralSeparatorViewHolder -> {
                // Separators carry no data, so the item at this position is never read.
                holder.bind()
            }
            is GeneralHeaderViewHolder -> {
                holder.bind((currentList[position] as WalletItem.GeneralHeader).text, HEADER_LETTER_SPACING)
            }
            is WalletSimpleOptionViewHolder -> {
                holder.bind(currentList[position] as WalletItem.SimpleOption)
            }
            is WalletRewardOptionViewHolder -> {
                holder.bind(currentList[position] as WalletItem.RewardOption)
            }
            is WalletShopAndEarnViewHolder -> {
                holder.bind(currentList[position] as WalletItem.ShopAndEarnOption)
            }
            is WalletManageGapCardsViewHolder -> {
                holder.bind(currentList[position] as WalletItem.ManageGapIncCardsOption)
            }
            is WalletBarclaysCardsViewHolder -> {
                holder.bind(currentList[position] as WalletItem.BarclaysCardItem)
            }
            is WalletBarclaysStateViewHolder -> {
                holder.bind(currentList[position] as WalletItem.BarclaysStateOption)
            }
        }
    }

    /**
     * This gives the same count ListAdapter derives from currentList.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * Any subtype without a branch falls through to SEPARATOR_VIEW_TYPE. A new WalletItem subtype
     * added without a mapping here therefore renders as a plain separator instead of failing.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is WalletItem.GeneralHeader -> HEADER_VIEW_TYPE
        is WalletItem.SimpleOption -> SIMPLE_OPTION_VIEW_TYPE
        is WalletItem.RewardOption -> REWARD_OPTION_VIEW_TYPE
        is WalletItem.ShopAndEarnOption -> SHOP_AND_EARN_TYPE
        is WalletItem.ManageGapIncCardsOption -> MANAGE_GAP_CARDS_TYPE
        is WalletItem.BarclaysCardItem -> BARCLAYS_GAP_CARD_VIEW_TYPE
        is WalletItem.BarclaysStateOption -> BARCLAYS_GAP_CARD_STATE_VIEW_TYPE
        else -> SEPARATOR_VIEW_TYPE
    }

    class WalletItemDiff : DiffUtil.ItemCallback<WalletItem>() {
        /**
         * Identity is by class alone, so any two items of the same subtype count as the same row.
         * With two headers in both lists, for example, the first old header matches either new
         * header, and only their contents decide whether a rebind happens.
         */
        override fun areItemsTheSame(oldItem: WalletItem, newItem: WalletItem): Boolean =
            oldItem::class.java == newItem::class.java

        /**
         * Shop-and-earn items compare only the description's string form and the join action code.
         * Two different description objects with equal text count as unchanged, and changes in
         * other fields trigger no rebind. Every other subtype falls back to equals.
         */
        override fun areContentsTheSame(oldItem: WalletItem, newItem: WalletItem): Boolean =
            when {
                oldItem is WalletItem.ShopAndEarnOption && newItem is WalletItem.ShopAndEarnOption ->
                    oldItem.description.toString() == newItem.description.toString() &&
                        oldItem.joinActionCode == newItem.joinActionCode

                else -> oldItem == newItem
            }
    }
}
