/*
 * Shows curated carousel models as category entries in a horizontal list. Every row uses the same
 * layout. Each holder gets the selection callback when it is created, and each bind passes in the
 * model at that position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RecyclerCategoryCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.CategoryCarouselViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.common.ui.extensions.getInflater

/**
 * Featured category carousel adapter, displays curated carousel models in category carousel
 * view holders.
 *
 * @param onCategorySelected category selected callback
 */
class FeaturedCategoryCarouselAdapter(
    private val onCategorySelected: (String) -> Unit
) : ListAdapter<FeaturedItem.CuratedCarouselModel, RecyclerView.ViewHolder>(FeaturedItemDiff()) {

    /**
     * Create a category carousel view holder; the view type is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = RecyclerCategoryCarouselBinding.inflate(
            parent.getInflater(),
            parent, false
        )

        // Every holder shares the same callback, so a selection from any row reaches the single
        // listener.
        return CategoryCarouselViewHolder(binding, onCategorySelected)
    }

    /**
     * Bind view holder's data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryCarouselViewHolder -> {
                // The model is read from currentList, the list most recently submitted and diffed
                // with FeaturedItemDiff.
                holder.bind(currentList[position])
            }
        }
    }
}
