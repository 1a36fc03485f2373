/*
 * Shows product thumbnails for the accelerated review in a RecyclerView, creating one
 * ProductCardViewHolder per row from an inflated binding. ListAdapter diffs each submitted list
 * with ProductItemDiff and updates only the rows that changed.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemProductCardAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.productcard.ProductCardViewHolder
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.common.ui.extensions.getInflater

class ProductCardAdapter :
    ListAdapter<ThumbnailProduct, RecyclerView.ViewHolder>(ProductItemDiff()) {

    /**
     * viewType is ignored, and every row inflates the same product card layout without attaching
     * it to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val productCardAcceleratedBinding = ItemProductCardAcceleratedBinding
            .inflate(
                parent.getInflater(),
                parent,
                false
            )
        return ProductCardViewHolder(productCardAcceleratedBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding happens only for ProductCardViewHolder, the only type onCreateViewHolder
        // returns.
        if (holder is ProductCardViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    private class ProductItemDiff : DiffUtil.ItemCallback<ThumbnailProduct>() {
        override fun areItemsTheSame(
            oldCarouselItem: ThumbnailProduct,
            newCarouselItem: ThumbnailProduct
        ): Boolean {
            // A product keeps its row as long as its image URL is unchanged, so two products
            // sharing a URL count as one identity.
            return oldCarouselItem.imageURL == newCarouselItem.imageURL
        }

        override fun areContentsTheSame(
            oldCarouselItem: ThumbnailProduct,
            newCarouselItem: ThumbnailProduct
        ): Boolean {
            // Contents use ThumbnailProduct equality, so any field difference triggers a rebind of
            // that row.
            return oldCarouselItem == newCarouselItem
        }
    }
}
