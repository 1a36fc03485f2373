/*
 * Renders product Items as recommendation cards and picks one of two view holder layouts from the
 * current brand. ListAdapter diffs each submitted list with FeaturedItemDiff. Each holder reports
 * a click as an adapter position, and the adapter maps that position back to currentList to send
 * the product id, an optional favorite flag and the position to onProductIdAndPositionSelected.
 * Favorite taps go through to the optional onFavoriteClicked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexBinding
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRenneMexItemViewHolder
import com.valvirex.velmedex.presentation.home.shop.featured.adapter.viewholder.FeaturedRenneMexDarkItemViewHolder
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.extensions.inflater

/**
 * imageCornerRadius and the three certona values reach only the standard holder; the dark holder
 * is built without them.
 */
class FeaturedRenneMexAdapter(
    private val imageCornerRadius: Int?,
    private val onFavoriteClicked: ((product: Item) -> Unit)? = null,
    private val certonaATDerivationsMap: Map<String, String>,
    private val certonaCarouselNumber: String,
    val onProductIdAndPositionSelected: (String, Boolean?, Int) -> Unit,
    private val certonaPriceRatingDisplayKey: String
) : ListAdapter<Item, RecyclerView.ViewHolder>(FeaturedItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The brand is read when a holder is created, not when it is bound, so holders already
        // made keep their layout if the brand changes while the list is shown.
        return if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic){
            val binding = ViewHolderFeaturedRenneMexDarkBinding.inflate(parent.inflater, parent, false)
            FeaturedRenneMexDarkItemViewHolder(
                binding = binding,
                onProductIdSelected = {
                    onProductIdAndPositionSelected(currentList[it].id, null, it)
                },
                onFavoriteClicked = { product ->
                    onFavoriteClicked?.invoke(product)
                },
            )
        } else {
            val binding = ViewHolderFeaturedRenneMexBinding.inflate(parent.inflater, parent, false)
            FeaturedRenneMexItemViewHolder(
                binding = binding,
                imageCornerRadius = imageCornerRadius,
                onProductIdSelected = {
                    onProductIdAndPositionSelected(currentList[it].id, currentList[it].isFavorite, it)
                },
                onFavoriteClicked = onFavoriteClicked,
                certonaATDerivationsMap = certonaATDerivationsMap,
                certonaCarouselNumber = certonaCarouselNumber,
                certonaPriceRatingDisplayKey = certonaPriceRatingDisplayKey
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder types come only from onCreateViewHolder, so exactly one of these two checks
        // matches.
        if (holder is FeaturedRenneMexItemViewHolder) holder.bind(currentList[position])
        if (holder is FeaturedRenneMexDarkItemViewHolder) holder.bind(currentList[position])
    }

    override fun getItemCount(): Int = currentList.size

    private class FeaturedItemDiff : DiffUtil.ItemCallback<Item>() {
        /**
         * Items with the same id count as the same row, so a changed product keeps its row and is
         * rebound instead of removed and re-added.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id

        /**
         * Content equality uses Item's equals, so which field changes trigger a rebind depends on
         * how Item defines equality.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
