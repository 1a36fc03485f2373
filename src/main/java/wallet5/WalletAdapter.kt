/*
 * Shows wallet entries in a RecyclerView. Each WalletItem subtype maps to a view type number, each
 * number gets its own inflated binding and view holder, and each holder is then filled from the
 * item at its position. New lists go in through ListAdapter's submitList and are diffed against
 * the previous list by WalletItemDiffCallback. The companion constants tie getItemViewType to
 * onCreateViewHolder, so a new subtype needs a branch in getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Every holder except the separator and the header receives the click callback
 * passed to the constructor.
 */
package wallet5

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.extensions2.getInflater

import app.wallet.BarclaysCardViewHolder
import app.wallet.BarclaysStateViewHolder
import app.wallet.ManageGapIncCardViewHolder
import app.wallet.RewardsBonusViewHolder
import app.wallet.ShopAndEarnViewHolder
import app.wallet.SimpleOptionViewHolder

import com.valvirex.velmedex.databinding.AccountBarclaysTileLayoutBinding
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.databinding.ItemWalletBarclaysCardStateBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsBonusBinding
import com.valvirex.velmedex.databinding.ItemWalletShopAndEarnBinding
import com.valvirex.velmedex.databinding.ItemWalletSimpleOptionBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem.BarclaysCardItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem.BarclaysStateOption
import com.valvirex.velmedex.presentation.home.shared.WalletItem.GeneralHeader
import com.valvirex.velmedex.presentation.home.shared.WalletItem.ManageGapIncCardsOption
import com.valvirex.velmedex.presentation.home.shared.WalletItem.RewardOption
import com.valvirex.velmedex.presentation.home.shared.WalletItem.ShopAndEarnOption
import com.valvirex.velmedex.presentation.home.shared.WalletItem.SimpleOption
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding

import generallist.HeaderViewHolder
import generallist.SeparatorViewHolder

/**
 * onItemClick is handed unchanged to each clickable view holder, and those holders choose the
 * position and item it is called with.
 */
internal class WalletAdapter(
    private val onItemClick: (position: Int, item: WalletItem) -> Unit
) : ListAdapter<WalletItem, RecyclerView.ViewHolder>(WalletItemDiffCallback()) {

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item not matched below falls to TYPE_SEPARATOR, so an unlisted subtype is shown as a
        // separator instead of failing.
        return when (currentList[position]) {
            is GeneralHeader -> TYPE_NORMAL_HEADER
            is SimpleOption -> TYPE_SIMPLE_OPTION
            is RewardOption -> TYPE_REWARDS_BONUS_OPTION
            is ShopAndEarnOption -> TYPE_SHOP_AND_EARN_OPTION
            is ManageGapIncCardsOption -> TYPE_MANAGE_CARDS_OPTION
            is BarclaysCardItem -> TYPE_BARCLAYS_CARD_ITEM
            is BarclaysStateOption -> TYPE_BARCLAYS_STATE_OPTION
            else -> TYPE_SEPARATOR
        }
    }

    /**
     * Branches on the holder's class rather than the item's and casts the item at position to the
     * type that holder expects. This depends on getItemViewType and onCreateViewHolder pairing
     * each item with its holder; if they disagree, the cast throws ClassCastException. Separators
     * ignore the item and always get both top and bottom padding. The header is bound with a fixed
     * alpha of 0.01f. A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeparatorViewHolder -> holder.bind(enableTopPadding = true, enableBottomPadding = true)
            is HeaderViewHolder -> holder.bind(text = (currentList[position] as GeneralHeader).text, alpha = 0.01f)
            is SimpleOptionViewHolder -> holder.bind(data = currentList[position] as SimpleOption)
            is RewardsBonusViewHolder -> holder.bind(data = currentList[position] as RewardOption)
            is ShopAndEarnViewHolder -> holder.bind(data = currentList[position] as ShopAndEarnOption)
            is ManageGapIncCardViewHolder -> holder.bind(data = currentList[position] as ManageGapIncCardsOption)
            is BarclaysCardViewHolder -> holder.bind(data = currentList[position] as BarclaysCardItem)
            is BarclaysStateViewHolder -> holder.bind(data = currentList[position] as BarclaysStateOption)
        }
    }

    /**
     * Creates the holder for a number returned by getItemViewType. Each binding is inflated with
     * attachToParent false because RecyclerView attaches the view itself. A number outside the
     * eight constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SEPARATOR -> {
                SeparatorViewHolder(ItemGeneralListSeparatorBinding.inflate(parent.getInflater(), parent, false))
            }
            TYPE_NORMAL_HEADER -> {
                HeaderViewHolder(ItemGeneralListHeaderBinding.inflate(parent.getInflater(), parent, false), true)
            }
            TYPE_SIMPLE_OPTION -> {
                SimpleOptionViewHolder(
                    ItemWalletSimpleOptionBinding.inflate(parent.getInflater(), parent, false),
                    onItemClick
                )
            }
            TYPE_BARCLAYS_STATE_OPTION -> {
                BarclaysStateViewHolder(
                    ItemWalletBarclaysCardStateBinding.inflate(parent.getInflater(), parent, false),
                    onItemClick
                )
            }
            TYPE_REWARDS_BONUS_OPTION -> {
                RewardsBonusViewHolder(
                    ItemWalletRewardsBonusBinding.inflate(parent.getInflater(), parent, false),
                    onItemClick
                )
            }
            TYPE_SHOP_AND_EARN_OPTION -> {
                ShopAndEarnViewHolder(
                    ItemWalletShopAndEarnBinding.inflate(parent.getInflater(), parent, false),
                    onItemClick
                )
            }
            TYPE_MANAGE_CARDS_OPTION -> {
                // The manage-cards option reuses the account card component layout instead of a
                // wallet-specific binding.
                ManageGapIncCardViewHolder(
                    AccountCardComponentBinding.inflate(parent.getInflater(), parent, false),
                    onItemClick
                )
            }

            TYPE_BARCLAYS_CARD_ITEM -> {
                BarclaysCardViewHolder(
                    AccountBarclaysTileLayoutBinding.inflate(parent.getInflater(), parent, false),
                    onItemClick = onItemClick
                )
            }
            else -> throw IllegalArgumentException(this::class.java.name + " view type #$viewType not supported")
        }
    }

    /**
     * Tells DiffUtil which old and new entries match and whether a matched entry must be rebound.
     */
    class WalletItemDiffCallback : DiffUtil.ItemCallback<WalletItem>() {
        override fun areItemsTheSame(oldItem: WalletItem, newItem: WalletItem): Boolean {
            // Entries count as the same when they have the same concrete class. For example, old
            // [GeneralHeader, SimpleOption A] and new [GeneralHeader, SimpleOption B] match
            // position for position, so position 1 is rebound as a change rather than removed and
            // inserted.
            return oldItem::class.java == newItem::class.java
        }

        /**
         * The description is compared through toString, so two descriptions whose string forms
         * match count as equal even if the objects differ. Every other pair falls back to equals.
         */
        override fun areContentsTheSame(oldItem: WalletItem, newItem: WalletItem): Boolean {
            return when {
                oldItem is ShopAndEarnOption && newItem is ShopAndEarnOption -> {
                    // Only the description text and the join action code are compared.
                    oldItem.description.toString() == newItem.description.toString() &&
                        oldItem.joinActionCode == newItem.joinActionCode
                }
                else -> oldItem == newItem
            }
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they only need to be
     * distinct from one another within this adapter.
     */
    companion object {
        private const val TYPE_SEPARATOR = 1
        private const val TYPE_NORMAL_HEADER = 2
        private const val TYPE_SIMPLE_OPTION = 3
        private const val TYPE_REWARDS_BONUS_OPTION = 4
        private const val TYPE_SHOP_AND_EARN_OPTION = 5
        private const val TYPE_MANAGE_CARDS_OPTION = 6
        private const val TYPE_BARCLAYS_CARD_ITEM = 7
        private const val TYPE_BARCLAYS_STATE_OPTION = 8
    }
}
