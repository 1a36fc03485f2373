/*
 * Shows the account wallet as a ListAdapter over AccountWalletUiModel, where each row is either a
 * sign-in tile or a card tile. getItemViewType maps the subtype to a view-type id,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the model read from
 * currentList. New lists arrive through submitList and are diffed with BarclaysCardsItemDiff. The
 * sign-in tile reports a navigation status, and the card tile reports an Int together with the
 * card.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.AccountBarclaysTileLayoutBinding
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.presentation.home.profile.account.adapter.viewHolder.AccountWalletSingInViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder.WalletBarclaysCardsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OnBarclaysDeepLinkNavStatus
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.common.ui.extensions.getInflater

// View-type ids the wallet adapter maps its two model subtypes to.
private const val SIGN_IN_ID = 1

private const val BARCLAYS_CARD_ID = 2

class AccountWalletAdapter(
    private val onItemClick: (Int, WalletItem.BarclaysCardItem) -> Unit,
    private val onSignInClick: (OnBarclaysDeepLinkNavStatus) -> Unit
) : ListAdapter<AccountWalletUiModel, RecyclerView.ViewHolder>(BarclaysCardsItemDiff()) {

    /**
     * Only the two wallet ids are accepted; any other view type throws, and the message names the
     * adapter and the unsupported id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            SIGN_IN_ID -> {
                val binding = AccountCardComponentBinding.inflate(
                    inflater, parent, false
                )
                AccountWalletSingInViewHolder(binding, onSignInClick)
            }

            BARCLAYS_CARD_ID -> {
                val binding = AccountBarclaysTileLayoutBinding.inflate(parent.getInflater(), parent, false)
                WalletBarclaysCardsViewHolder(binding, onItemClick)
            }

            else -> throw IllegalArgumentException("${AccountWalletAdapter::class.java.name} view type: $viewType not supported")
        }
    }

    override fun getItemCount(): Int =
        currentList.size

    /**
     * Reads the model at the same position getItemViewType used, so the cast agrees with the
     * holder type. Card holders receive only the nested card, not the wrapper.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = currentList[position]
        when (holder) {
            is AccountWalletSingInViewHolder -> holder.bind(model as AccountWalletUiModel.BarclaysSignIn)
            is WalletBarclaysCardsViewHolder -> holder.bind((model as AccountWalletUiModel.BarclaysCardUiModel).card)
        }
    }

    /**
     * The when has no else, so it must cover every AccountWalletUiModel subtype. A new subtype
     * needs an id here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = currentList[position]
        return when (model) {
            is AccountWalletUiModel.BarclaysSignIn -> SIGN_IN_ID
            is AccountWalletUiModel.BarclaysCardUiModel -> BARCLAYS_CARD_ID
        }
    }

    /**
     * Any two items of the same subtype count as the same row, so any two cards match each other,
     * and equals then decides whether a matched row is rebound.
     */
    class BarclaysCardsItemDiff : DiffUtil.ItemCallback<AccountWalletUiModel>() {

        override fun areItemsTheSame(oldItem: AccountWalletUiModel, newItem: AccountWalletUiModel): Boolean {
            return oldItem.javaClass == newItem.javaClass
        }

        override fun areContentsTheSame(oldItem: AccountWalletUiModel, newItem: AccountWalletUiModel): Boolean {
            return oldItem == newItem
        }
    }
}
