/*
 * Shows gift card items in a RecyclerView as header rows and detail rows. getItemViewType maps
 * each item's subtype to a view type constant. onCreateViewHolder inflates the binding that
 * matches that constant, and onBindViewHolder casts the holder back by the same subtype, so these
 * three methods must stay in step. List changes arrive through ListAdapter's submitList and are
 * diffed by GiftCardItemDiff.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemGiftCardDetailBinding
import com.valvirex.velmedex.databinding.ItemGiftCardHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.viewholder.DetailGiftCardViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.viewholder.HeaderTotalGiftCardViewHolder
import com.valvirex.common.ui.extensions.inflater

/**
 * These view type ids are returned by getItemViewType and matched in onCreateViewHolder, so they
 * must stay distinct.
 */
private const val HEADER_SECTION_TITLE_VIEW = 0
private const val DETAIL_SECTION_GIFT_CARD = 1

/**
 * onRemoveItem is passed only to detail holders, so header rows never call it.
 */
class GiftCardListAcceleratedAdapter(
  private var onRemoveItem: (String) -> Unit,
) : ListAdapter<GiftCardItem, RecyclerView.ViewHolder>(GiftCardItemDiff()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = parent.inflater
    // Any view type other than the two constants throws IllegalArgumentException, and the message
    // names the adapter and the type number.
    return when (viewType) {
      HEADER_SECTION_TITLE_VIEW -> HeaderTotalGiftCardViewHolder(
          ItemGiftCardHeaderBinding.inflate(inflater, parent, false))
      DETAIL_SECTION_GIFT_CARD -> DetailGiftCardViewHolder(
          ItemGiftCardDetailBinding.inflate(inflater, parent, false), onRemoveItem)
      else -> throw IllegalArgumentException(
          "${GiftCardListAcceleratedAdapter::class.java.name} view type #$viewType not supported")
    }
  }

  /**
   * The when has no else branch, so it covers GiftCardItem's subtypes exhaustively, and adding a
   * subtype stops this from compiling until the new subtype is mapped.
   */
  override fun getItemViewType(position: Int): Int =
      when (currentList[position]) {
        is GiftCardItem.HeaderGiftCardItem -> HEADER_SECTION_TITLE_VIEW
        is GiftCardItem.DetailGiftCardItem -> DETAIL_SECTION_GIFT_CARD
      }

  /**
   * The casts hold because each holder was created for the view type derived from the item at the
   * same position, so a mismatched mapping would throw ClassCastException.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = currentList[position]) {
      is GiftCardItem.HeaderGiftCardItem -> (holder as HeaderTotalGiftCardViewHolder).bind(item)
      is GiftCardItem.DetailGiftCardItem -> (holder as DetailGiftCardViewHolder).bind(item)
    }
  }

  private class GiftCardItemDiff : DiffUtil.ItemCallback<GiftCardItem>() {
    /**
     * Rows with equal itemId count as the same row, so an item whose id is unchanged is treated as
     * updated rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: GiftCardItem, newItem: GiftCardItem): Boolean =
        oldItem.itemId == newItem.itemId

    // Contents are compared through their hash codes.
    override fun areContentsTheSame(oldItem: GiftCardItem, newItem: GiftCardItem): Boolean =
        oldItem.hashCode() == newItem.hashCode()
  }
}
