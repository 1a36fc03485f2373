/*
 * Shows a mixed list of gift card header rows and gift card detail rows in a RecyclerView. Each
 * submitted list is diffed by ListAdapter with GiftCardDiffCallback. getItemViewType maps each
 * item's subtype to view type 0 or 1, and onCreateViewHolder builds the holder for that number.
 * onBindViewHolder then casts the holder back by the item's subtype, and only detail holders
 * receive the removal callback.
 */
package giftcards

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemGiftCardDetailBinding
import com.valvirex.velmedex.databinding.ItemGiftCardHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import giftcard.ui.GiftCardDetailViewHolder
import giftcard.ui.GiftCardHeaderViewHolder

class GiftCardAdapter(private var onRemoveItem: (itemFullId: String) -> Unit) : ListAdapter<GiftCardItem, RecyclerView.ViewHolder>(GiftCardDiffCallback()) {

  // View types: 0 = header, 1 = gift card detail
  override fun getItemViewType(position: Int): Int = when (currentList[position]) {
    is GiftCardItem.HeaderGiftCardItem -> 0
    is GiftCardItem.DetailGiftCardItem -> 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast relies on getItemViewType having chosen the holder from this same item subtype, so
    // the two mappings must stay in step or a ClassCastException follows.
    when (val itemViewType = currentList[position]) {
      is GiftCardItem.HeaderGiftCardItem -> (holder as GiftCardHeaderViewHolder).bind(itemViewType)
      is GiftCardItem.DetailGiftCardItem -> (holder as GiftCardDetailViewHolder).bind(itemViewType)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = parent.getInflater()
    return when (viewType) {
      0 -> GiftCardHeaderViewHolder(ItemGiftCardHeaderBinding.inflate(binding, parent, false))
      1 -> GiftCardDetailViewHolder(
        ItemGiftCardDetailBinding.inflate(binding, parent, false),
        onRemoveItem
      )
      else -> {
        // getItemViewType only returns 0 or 1, so this branch is reached only if the two mappings
        // drift apart.
        throw IllegalArgumentException(
          GiftCardAdapter::class.java.name + " view type #" + viewType + " not supported"
        )
      }
    }
  }
}

private class GiftCardDiffCallback : DiffUtil.ItemCallback<GiftCardItem>() {
  override fun areItemsTheSame(oldItem: GiftCardItem, newItem: GiftCardItem): Boolean =
    oldItem.itemId == newItem.itemId

  /**
   * Items with the same itemId and matching hash codes count as unchanged and are not rebound.
   */
  override fun areContentsTheSame(oldItem: GiftCardItem, newItem: GiftCardItem): Boolean =
    oldItem.hashCode() == newItem.hashCode()
}
