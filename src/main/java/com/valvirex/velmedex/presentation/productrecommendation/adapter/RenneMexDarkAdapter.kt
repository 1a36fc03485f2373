/*
 * Shows a list of recommended Items in the dark style, with an optional special tile in the first
 * slot. ListAdapter compares each new list with the old one using FeaturedItemDiff.
 * getItemViewType picks the tile or item layout for each position, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. An item click comes back from the holder as
 * a position, which is looked up in currentList to get the item id before it reaches the caller.
 * Favorite clicks go straight through.
 */
package com.valvirex.velmedex.presentation.productrecommendation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewHolderRenneMexDarkBinding
import com.valvirex.velmedex.databinding.ViewHolderSpecialRenneMexTileDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder.RenneMexItemDarkViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder.RenneMexSpecialTileDarkViewHolder
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.common.ui.extensions.getInflater

/**
 * Only 0 and 1 are used, and any other type falls into the item branch of onCreateViewHolder.
 */
private const val RECOMMENDATION_VIEW = 0
private const val SPECIAL_TILE_VIEW = 1

class RenneMexDarkAdapter(
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile? = null,
    private val activeVariant: ProductRecommendationPDPABTest,
    private val onProductIdAndPositionSelected: (String, Int) -> Unit,
    private val onFavoriteClicked: (Item) -> Unit,
) : ListAdapter<Item, RecyclerView.ViewHolder>(FeaturedItemDiff()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            SPECIAL_TILE_VIEW -> {
                val binding = ViewHolderSpecialRenneMexTileDarkBinding.inflate(parent.getInflater(), parent, false)
                RenneMexSpecialTileDarkViewHolder(binding)
            }
            else -> {
                val binding = ViewHolderRenneMexDarkBinding.inflate(parent.getInflater(), parent, false)
                // The holder reports only a position, and the lambda reads currentList at that
                // index. The position must therefore still be valid in the current list, because
                // it is used to get the id that is passed on with the position.
                RenneMexItemDarkViewHolder(
                    binding,
                    activeVariant,
                    { position ->
                        onProductIdAndPositionSelected(
                            currentList[position].id,
                            position,
                        )
                    },
                    onFavoriteClicked,
                )
            }
        }

    /**
     * Holders are cast with as?, so a holder of the wrong kind is left unbound instead of
     * throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            RECOMMENDATION_VIEW -> {
                (holder as? RenneMexItemDarkViewHolder)?.bind(currentList[position])
            }
            // A null specialTile is replaced by a default SpecialProductTile so the tile still
            // binds.
            SPECIAL_TILE_VIEW -> {
                (holder as? RenneMexSpecialTileDarkViewHolder)?.bind(
                    specialTile ?: SpecialProductTile(),
                )
            }
        }
    }

    override fun getItemCount() = currentList.size

    /**
     * Only position 0 becomes the tile, and only when showSpecialTile is true. For example, with
     * the flag false every position, including 0, is an item row.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0 && showSpecialTile) SPECIAL_TILE_VIEW else RECOMMENDATION_VIEW

    private class FeaturedItemDiff : DiffUtil.ItemCallback<Item>() {
        /**
         * Identity is the id alone, so two Items with the same id count as one row that may have
         * changed. Full equality in areContentsTheSame then decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
