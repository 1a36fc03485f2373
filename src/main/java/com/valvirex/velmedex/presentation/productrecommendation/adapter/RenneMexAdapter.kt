/*
 * Lists recommended Items through ListAdapter, using FeaturedItemDiff to work out the changes when
 * a new list is submitted. When showSpecialTile is set, position 0 uses view type 1 and shows a
 * special tile holder; every other position uses view type 0 and shows a product holder. Product
 * clicks come back as a position, which is checked against currentList and then passed to
 * onProductIdAndPositionSelected. That callback receives the item's id, its favorite flag and the
 * position.
 */
package com.valvirex.velmedex.presentation.productrecommendation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewHolderRenneMexBinding
import com.valvirex.velmedex.databinding.ViewHolderSpecialRenneMexTileBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder.RenneMexSpecialTileViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder.RenneMexViewHolder
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.common.ui.extensions.inflater

@SuppressWarnings("LongParameterList")
class RenneMexAdapter(
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile?,
    private val onFavoriteClicked: ((Item) -> Unit)? = null,
    private val activeVariant: ProductRecommendationPDPABTest,
    val onProductIdAndPositionSelected: (String, Boolean?, Int) -> Unit
) : ListAdapter<Item, RecyclerView.ViewHolder>(FeaturedItemDiff()) {

    /**
     * viewType comes from getItemViewType: 1 means the special tile, and anything else falls
     * through to a product holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = ViewHolderSpecialRenneMexTileBinding.inflate(parent.inflater, parent, false)
            return RenneMexSpecialTileViewHolder(binding)
        }
        return RenneMexViewHolder(ViewHolderRenneMexBinding.inflate(parent.inflater, parent, false),
            activeVariant, {
                // The holder reports a position, but the list may have changed since it was bound.
                // The check drops negative, empty or out-of-range positions, so currentList[it]
                // cannot throw.
                if (it >= 0 && this.currentList.size > 0 && it < this.currentList.size ) {
                    onProductIdAndPositionSelected(currentList[it].id, currentList[it].isFavorite, it)
                }
            }, onFavoriteClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A view type outside 0 and 1 binds nothing.
        when (getItemViewType(position)) {
            0 -> {
                (holder as? RenneMexViewHolder)?.bind(currentList[position])
            }
            1 -> {
                (holder as? RenneMexSpecialTileViewHolder)?.bind(specialTile ?: SpecialProductTile())
            }
        }
    }

    /**
     * The count is always the list size, so with the special tile shown, position 0 displays the
     * tile in place of currentList[0].
     */
    override fun getItemCount() = this.currentList.size

    override fun getItemViewType(position: Int): Int {
        // Only the first position can be the special tile, and only while showSpecialTile is true.
        if (position== 0 && showSpecialTile){
            return 1
        }
        return 0
    }

    /**
     * Two items are the same entry when their ids match. A redraw happens only when Item's equals
     * reports a difference.
     */
    private class FeaturedItemDiff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }
    }
}
/*
 * View-type codes separating ordinary recommendation rows from the special tile.
 */

private const val RECOMMENDATION_VIEW = 0
private const val SPECIAL_TILE_VIEW = 1
