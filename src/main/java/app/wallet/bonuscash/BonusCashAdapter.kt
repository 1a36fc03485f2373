/*
 * Shows the wallet's bonus cash list with two row kinds: a summary row and bonus cash rows.
 * ListAdapter holds the current list and diffs updates through BonusCashDiffCallback.
 * getItemViewType maps each item's subtype to a view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the holder back by the item's subtype. The showCodeAction
 * callback goes only to bonus cash rows.
 */
package app.wallet.bonuscash

import android.text.Spannable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import app.wallet.viewholder.BonusCashItemViewHolder
import app.wallet.viewholder.BonusCashSummaryViewHolder
import com.valvirex.velmedex.databinding.ItemWalletBonusCashItemBinding
import com.valvirex.velmedex.databinding.ItemWalletBonusCashUserStateBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import android.view.ViewGroup

class BonusCashAdapter(
    private val showCodeAction: (codeStyle: Spannable, shopUrl: String) -> Unit
) : ListAdapter<WalletBonusCashItem, RecyclerView.ViewHolder>(BonusCashDiffCallback()) {

    /**
     * Reports the size of the list last submitted to ListAdapter.
     */
    override fun getItemCount() = currentList.size

    // 0: summary row, 1: bonus cash row
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is WalletBonusCashItem.BonusCashSummaryItem -> 0
        is WalletBonusCashItem.BonusCashItem -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType and onCreateViewHolder pairing each subtype with its
        // own holder class.
        when (val item = currentList[position]) {
            is WalletBonusCashItem.BonusCashSummaryItem -> {
                (holder as BonusCashSummaryViewHolder).bind(item)
            }
            is WalletBonusCashItem.BonusCashItem -> {
                (holder as BonusCashItemViewHolder).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.getInflater().let {
        // Any view type other than 1 gets a summary holder.
        if (viewType == 1) {
            BonusCashItemViewHolder(
                ItemWalletBonusCashItemBinding.inflate(it, parent, false),
                showCodeAction
            )
        } else {
            BonusCashSummaryViewHolder(
                ItemWalletBonusCashUserStateBinding.inflate(it, parent, false)
            )
        }
    }

    private class BonusCashDiffCallback : DiffUtil.ItemCallback<WalletBonusCashItem>() {

        /**
         * Rows are matched across list updates by id. An item that keeps its id is treated as the
         * same row even if its other fields change.
         */
        override fun areItemsTheSame(
            oldItem: WalletBonusCashItem,
            newItem: WalletBonusCashItem
        ) = oldItem.id == newItem.id

        /**
         * Contents are compared with equals. When it returns false, the matched row is rebound in
         * place.
         */
        override fun areContentsTheSame(
            oldItem: WalletBonusCashItem,
            newItem: WalletBonusCashItem
        ) = oldItem == newItem
    }
}
