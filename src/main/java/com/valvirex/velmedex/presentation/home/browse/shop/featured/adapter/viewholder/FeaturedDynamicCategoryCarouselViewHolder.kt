/*
 * Binds a headline and a nested list of category cards for one dynamic category carousel row. Each
 * bind builds a fresh item adapter from the holder's callbacks and styles the headline by the
 * brand read from BrandManager. It then picks a layout manager by item count, attaches the adapter
 * and submits the list, so the first layout pass already uses the chosen manager.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedCategoryCarouselModularBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FeaturedDynamicCategoryItemCarouselAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * Exactly this many items switch the nested list from a horizontal strip to a grid.
 */
private const val COUNT_STACKED_GRID = 4
/**
 * Column count of that grid, so four items form two rows of two.
 */
private const val GRID_COUNT = 2

class FeaturedDynamicCategoryCarouselViewHolder(
    private val binding: ItemFeaturedCategoryCarouselModularBinding,
    private val onCategorySelected: (String) -> Unit,
    private val recyclerView: RecyclerView,
    private val onErrorReceived: (Int) -> Unit,
    private val onPlayerFrameClicked: (String) -> Unit,
    private val onDetailsTextClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FeaturedItem.DynamicCategoryCarouselItem) {
        val adapter =
            FeaturedDynamicCategoryItemCarouselAdapter(
                onCategorySelected,
                onErrorReceived,
                recyclerView,
                onPlayerFrameClicked,
                onDetailsTextClicked
            )
        binding.tvHeadlineText.text = item.headline
        // Only Athleta and Banana Republic override the headline style; other brands keep the
        // style from the layout.
        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            binding.tvHeadlineText.setTextAppearance(R.style.TextAppearance_CertonaCarousel_Title_Text_AT_New)
        }
        if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
            binding.tvHeadlineText.setTextAppearance(R.style.TextAppearance_FeaturedBRRecommendation_Title)
        }

        when {
            // Any count other than four, such as three or five cards, scrolls horizontally; only
            // exactly four use the grid.
            item.carouselList.size != COUNT_STACKED_GRID -> {
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            }
            else -> {
                binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, GRID_COUNT)
            }
        }

        binding.recyclerView.adapter = adapter
        adapter.submitList(item.carouselList)
    }
}
