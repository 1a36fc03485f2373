package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

/**
 * Diffs the curated carousel models of the category carousels: the same id is the same item, and
 * an equal model needs no rebind.
 */
class FeaturedItemDiff : DiffUtil.ItemCallback<FeaturedItem.CuratedCarouselModel>() {
    override fun areItemsTheSame(
        oldItem: FeaturedItem.CuratedCarouselModel,
        newItem: FeaturedItem.CuratedCarouselModel
    ): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: FeaturedItem.CuratedCarouselModel,
        newItem: FeaturedItem.CuratedCarouselModel
    ): Boolean = oldItem == newItem
}
