/*
 * Shows a category carousel with the first four categories collapsed or all of them expanded,
 * switched by a button. The adapter is made on the first bind and reused after that. The expanded
 * flag and the last bound list live on the holder, so the click listener set in init can resubmit
 * the list without a new bind. Brand styling for the button is applied after every bind and every
 * toggle.
 */
package app.featured

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import adapter.CategoryCarouselAdapter
import com.valvirex.velmedex.databinding.ItemFeaturedCategoryCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.mobile.bananarepublic.R

class FeaturedCategoryCarouselViewHolder(
    private val binding: ItemFeaturedCategoryCarouselBinding,
    private val onCategorySelected: (itemId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var categoryAdapter: CategoryCarouselAdapter? = null
    /**
     * Kept on the holder across bind calls and reset when the list differs, so only a rebind to
     * the same list keeps the current expanded or collapsed state.
     */
    private var expanded = false
    private var categories: List<FeaturedItem.CuratedCarouselModel>? = null

    init {
        // Before the first bind the adapter and list are null, so a tap only flips the flag and
        // the label.
        binding.buttonLoadRecycler.setDebouncedClickListener {
            expanded = !expanded
            if (expanded) {
                categoryAdapter?.submitList(categories)
                binding.buttonLoadRecycler.text = binding.root.context.getString(R.string.text_label_show_less)
            } else {
                // The cut to four must match the collapsed size used in bind.
                categoryAdapter?.submitList(categories?.take(4))
                binding.buttonLoadRecycler.text = binding.root.context.getString(R.string.text_label_show_all)
            }
            applyButtonStyle()
        }
    }

    fun bind(categoryCarouselItem: FeaturedItem.CategoryCarouselItem) {
        if (categoryAdapter == null) {
            categoryAdapter = CategoryCarouselAdapter(onCategorySelected)
            binding.recyclerViewCategoryCarousel.adapter = categoryAdapter
        }
        // Compared with equals, so an equal list keeps its state. On the first bind categories is
        // null, which forces the collapsed state.
        if (categories != categoryCarouselItem.categories) {
            expanded = false
            binding.buttonLoadRecycler.text = binding.root.context.getString(R.string.text_label_show_all)
        }

        if (expanded) {
            categoryAdapter?.submitList(categoryCarouselItem.categories)
        } else {
            categoryAdapter?.submitList(categoryCarouselItem.categories.take(4))
        }
        applyButtonStyle()
        // Saved after the comparison, so the check above always sees the previously bound list.
        categories = categoryCarouselItem.categories
    }

    private fun applyButtonStyle() {
        // Only Athleta gets a custom text appearance and outline background. Other brands keep the
        // layout's own button style.
        when (BrandConfig.instance.brand) {
            Brand.Athleta -> {
                binding.buttonLoadRecycler.setTextAppearance(R.style.TextAppearance_Button_ShowAllLess_Text_AT_New)
                binding.buttonLoadRecycler.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.shape_button_outline_black
                )
            }
            else -> Unit
        }
    }
}
