/*
 * Shows a list of gift-card child rows in a RecyclerView, inflating one child layout per row and
 * passing each item to GiftCardChildViewHolder to draw. ListAdapter diffs each submitted list with
 * the private callback, so only rows it reports as changed are rebound.
 */
package app.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.checkout.giftcards.GiftCardChildViewHolder
import app.ui.extensions2.getInflater

import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedChildBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class GiftCardChildAdapter : ListAdapter<
        MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem,
        RecyclerView.ViewHolder>(GiftCardChildDiffCallback()) {

    /**
     * Every holder here comes from onCreateViewHolder, which only builds GiftCardChildViewHolder,
     * so the type check always matches; any other holder type would be left unbound without an
     * error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        when (holder) {
            is GiftCardChildViewHolder -> holder.bindGiftCardChild(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGiftCardAcceleratedChildBinding.inflate(parent.getInflater(), parent, false)
        return GiftCardChildViewHolder(binding)
    }

    private class GiftCardChildDiffCallback :
        DiffUtil.ItemCallback<MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem>() {

        override fun areItemsTheSame(
            oldItem: MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem,
            newItem: MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem
        ): Boolean {
            // Rows are matched by giftCardText alone, so two cards with the same text share one
            // identity when DiffUtil works out moves and changes.
            return oldItem.giftCardText == newItem.giftCardText
        }

        override fun areContentsTheSame(
            oldItem: MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem,
            newItem: MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem
        ): Boolean {
            // Called only for pairs already matched by giftCardText; equal hashCode values mean
            // the row is treated as unchanged and is not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

}
