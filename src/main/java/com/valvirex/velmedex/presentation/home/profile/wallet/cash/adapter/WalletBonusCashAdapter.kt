/*
 * RecyclerView list adapter that shows a wallet's bonus cash as one summary row plus one row per
 * bonus cash entry. getItemViewType maps each sealed item subtype to a view type constant.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back by
 * the item's type. The showCodeAction callback passes only to bonus cash row holders, which call
 * it when their redeem button is tapped. List diffs match rows by id and compare contents with
 * equals.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.adapter

import android.text.Spannable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletBonusCashItemBinding
import com.valvirex.velmedex.databinding.ItemWalletBonusCashUserStateBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.adapter.viewholder.WalletBonusCashItemViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.adapter.viewholder.WalletBonusCashUserStateViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import com.valvirex.common.ui.extensions.inflater

class WalletBonusCashAdapter(
    private val showCodeAction: (Spannable, String) -> Unit
) : ListAdapter<WalletBonusCashItem, RecyclerView.ViewHolder>(
    GapCashSuperCashItemDiff()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any other view type, TOP_SUMMARY_VIEW_TYPE included, falls to the summary holder.
            WALLET_BONUS_CASH_VIEW_TYPE -> WalletBonusCashItemViewHolder(
                binding = ItemWalletBonusCashItemBinding.inflate(parent.inflater, parent, false),
                showCodeAction = showCodeAction
            )

            else -> WalletBonusCashUserStateViewHolder(
                ItemWalletBonusCashUserStateBinding.inflate(parent.inflater, parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only because getItemViewType picked the holder for the same item subtype;
        // a mismatch would throw ClassCastException.
        when (item) {
            is WalletBonusCashItem.BonusCashSummaryItem -> {
                (holder as WalletBonusCashUserStateViewHolder).bind(item)
            }

            is WalletBonusCashItem.BonusCashItem -> {
                (holder as WalletBonusCashItemViewHolder).bind(item)
            }
        }
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is WalletBonusCashItem.BonusCashSummaryItem -> TOP_SUMMARY_VIEW_TYPE
            is WalletBonusCashItem.BonusCashItem -> WALLET_BONUS_CASH_VIEW_TYPE
        }
    }

    private class GapCashSuperCashItemDiff : DiffUtil.ItemCallback<WalletBonusCashItem>() {
        /**
         * Rows with equal ids count as one row, so ListAdapter animates them as moves or changes
         * rather than remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: WalletBonusCashItem,
            newItem: WalletBonusCashItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: WalletBonusCashItem,
            newItem: WalletBonusCashItem
        ): Boolean = oldItem == newItem
    }
}
