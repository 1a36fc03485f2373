/*
 * Shows curated carousel entries in a nested list that is either collapsed to the first four
 * entries or expanded to all of them, switched by a debounced button. bind creates the inner
 * adapter once, submits the list that fits the current state and caches the full list. The button
 * handler then re-slices that cached list without another bind. The expanded flag lives on the
 * holder, not on the item, so a recycled holder keeps it only for the same list. An Athleta-only restyle of the button
 * runs after every bind and every toggle.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedCategoryCarouselBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FeaturedCategoryCarouselAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick

/**
 * Cap for the collapsed state: with 10 categories, 4 show collapsed and 10 expanded, while with 3
 * categories take returns all 3, so both states look the same.
 */
private const val FOUR_ITEMS = 4

internal class FeaturedCategoryCarouselViewHolder(
    private val binding : ItemFeaturedCategoryCarouselBinding,
    private val onCategorySelected: (String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a click before that only flips the flag and the button text.
     */
    private var carouselAdapter: FeaturedCategoryCarouselAdapter? = null
    /**
     * Starts collapsed and is reset in bind when the list differs, so only a rebind to the same list
     * keeps the last choice.
     */
    private var isCategoryCarouselExpanded = false
    /**
     * Cached full list that the toggle slices, so the toggle works without a rebind.
     */
    private var categories : List<FeaturedItem.CuratedCarouselModel>? = null

    init {
        binding.buttonLoadRecycler.debounceClick {
            // The flag is flipped first, so the branch below submits the list for the new state.
            isCategoryCarouselExpanded = !isCategoryCarouselExpanded
            val buttonText: String

            if (isCategoryCarouselExpanded) {
                carouselAdapter?.submitList(categories)
                buttonText = binding.root.context.getString(R.string.text_label_show_less)
            } else {
                carouselAdapter?.submitList(categories?.take(FOUR_ITEMS))
                buttonText = binding.root.context.getString(R.string.text_label_show_all)
            }
            binding.buttonLoadRecycler.text = buttonText

            // Reapplied after each text change so the Athleta look survives toggling.
            setShowButtonStyleAT()
        }
    }


    /**
     * Binds the FeaturedCategoryCarouselItem data to the view.
     * Handles initial adapter setup and shows either a snapshot of categories (4 items)
     * or the full list based on the expanded state.
     *
     * @param categoryCarouselItem The data item for the category carousel.
     */
    fun bind(categoryCarouselItem: FeaturedItem.CategoryCarouselItem) {
        // The adapter is created lazily and kept, so later binds only submit new lists to the same
        // instance.
        if (carouselAdapter == null) {
            carouselAdapter = FeaturedCategoryCarouselAdapter(onCategorySelected)
            binding.recyclerViewCategoryCarousel.adapter = carouselAdapter
        }
        if (this.categories != categoryCarouselItem.categories) {
            isCategoryCarouselExpanded = false
            binding.buttonLoadRecycler.text = binding.root.context.getString(R.string.text_label_show_all)
        }
        if(isCategoryCarouselExpanded){
            carouselAdapter?.submitList(categoryCarouselItem.categories)
        }else{
            carouselAdapter?.submitList(categoryCarouselItem.categories.take(FOUR_ITEMS))
        }
        setShowButtonStyleAT()
        // Stored after submitting, which is what later toggles read.
        this.categories = categoryCarouselItem.categories
    }

    private fun setShowButtonStyleAT() {
        // Other brands keep the button's layout style unchanged.
        if(BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta){
            binding.buttonLoadRecycler.setTextAppearance(R.style.TextAppearance_Button_ShowAllLess_Text_AT_New)
            binding.buttonLoadRecycler.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_button_outline_black)
        }
    }
}
