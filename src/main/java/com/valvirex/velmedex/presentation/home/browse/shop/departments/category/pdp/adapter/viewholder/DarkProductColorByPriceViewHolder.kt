/*
 * Renders one price group on the product page: either a spacer for an empty item, or a horizontal
 * list of color swatches with the group's prices. bind builds a new DarkProductColorAdapter on
 * every call, gives it the selection callback read from a WeakReference, and submits the group's
 * productOptions. For non-gift-card items, the price text and the spoken price description come
 * from priceRange. For gift cards, both price views and viewColorGroup are hidden instead. The
 * number of options then decides the price views' end constraint: it is cleared when there are
 * several options and pinned to the color list's end when there is one.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewholderProductColorByPriceDarkBinding
import com.valvirex.velmedex.presentation.extensions.spanPriceDarkPdp
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailAccessibilityDelegate
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.DarkProductColorAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.common.utils.extensions.turnOffItemAnimatorWhenAccessibilityEnabled
import com.valvirex.common.utils.extensions.visible
import java.lang.ref.WeakReference

/**
 * ViewHolder for displaying color options grouped by price in the Product Detail screen.
 * Main responsibilities:
 * - Display product color items with prices
 * - Handle empty item visibility
 */
class DarkProductColorByPriceViewHolder(
    private val binding: ViewholderProductColorByPriceDarkBinding,
    private val isGiftCard: Boolean,
    onColorSelectionCallback: ((Int, ProductOptionsUIModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Color selection callback, held through a WeakReference
     */
    private val onColorSelectionCallbackRef = WeakReference(onColorSelectionCallback)

    /**
     * Binds price item data to the view.
     * Handles both empty and populated states.
     *
     * @param priceItem The price item to display
     */
    fun bind(priceItem: ColorByPriceUIModel) {
        // An empty item shows only layoutSpace and hides the color layout, so none of the list or
        // price setup below runs.
        if (priceItem.isEmptyItem) {
            binding.layoutSpace.visible()
            binding.colorItemLayout.gone()
        } else {
            val context = itemView.context
            binding.layoutSpace.gone()
            binding.colorItemLayout.visible()
            // The regular price starts invisible and is shown only when priceRange has a regular
            // value below; this also hides a regular price left by an earlier bind.
            binding.textProductRegularPrice.invisible()

            // Setup RecyclerView for color options
            val colorRV = binding.recyclerProductColorDark
            // get() returns null if no callback was passed or the referent has been collected, and
            // the adapter is then built with null.
            val adapter = DarkProductColorAdapter(onColorSelectionCallbackRef.get())
            // The adapter is new on every bind, so the list is submitted to an empty adapter
            // before it is attached.
            adapter.submitList(priceItem.productOptions)
            colorRV.adapter = adapter
            colorRV.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            colorRV.turnOffItemAnimatorWhenAccessibilityEnabled()
            // false tells RecyclerView that adapter content changes can change its size, so it
            // measures itself again.
            colorRV.setHasFixedSize(false)

            // Gift cards don't show prices
            if (isGiftCard) {
                binding.textProductCurrentPrice.gone()
                binding.textProductRegularPrice.gone()
                binding.viewColorGroup.gone()
            } else {
                // Set current price
                priceItem.priceRange?.let {
                    val currentPriceSpanned =
                        it.spanPriceDarkPdp(context, it.current.value, it.current.style)
                    binding.textProductCurrentPrice.text = currentPriceSpanned
                    // A delegate is created on each bind to build the spoken price from the whole
                    // range, not only from the current value.
                    val priceContentDescription = ProductDetailAccessibilityDelegate(context).buildProductDetailPriceContentDescription(it)
                    binding.textProductCurrentPrice.contentDescription = priceContentDescription
                }

                // Set regular price if available
                priceItem.priceRange?.regular?.let {
                    // Reached only when regular is non-null; the span comes from the same range,
                    // using the regular value and style.
                    binding.textProductRegularPrice.visible()
                    val regularPriceSpanned = priceItem.priceRange?.spanPriceDarkPdp(
                        context, 
                        it.value, 
                        it.style
                    )
                    binding.textProductRegularPrice.text = regularPriceSpanned
                }

                // Adjust price layout when multiple colors are available
                if (priceItem.productOptions.size > 1) {
                    binding.viewColorGroup.visible()
                    val layoutParamsPrice =
                        binding.textProductCurrentPrice.layoutParams as ConstraintLayout.LayoutParams
                    layoutParamsPrice.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    // The params are assigned back so the view picks up the changed constraint.
                    binding.textProductCurrentPrice.layoutParams = layoutParamsPrice

                    // isVisible reflects the regular-price step above, so the regular price is
                    // adjusted only when it is shown.
                    if (binding.textProductRegularPrice.isVisible) {
                        val layoutParamsRegularPrice =
                            binding.textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams
                        layoutParamsRegularPrice.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        binding.textProductRegularPrice.layoutParams = layoutParamsRegularPrice
                    }
                } else {
                    binding.viewColorGroup.gone()
                    // With a single option, both prices end at recyclerProductColorDark, the same
                    // edge as the color list.
                    val layoutParamsPrice =
                        binding.textProductCurrentPrice.layoutParams as ConstraintLayout.LayoutParams
                    layoutParamsPrice.endToEnd = binding.recyclerProductColorDark.id
                    binding.textProductCurrentPrice.layoutParams = layoutParamsPrice

                    // The same visibility check applies, so a hidden regular price keeps its
                    // previous constraint.
                    if (binding.textProductRegularPrice.isVisible) {
                        val layoutParamsRegularPrice =
                            binding.textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams
                        layoutParamsRegularPrice.endToEnd = binding.recyclerProductColorDark.id
                        binding.textProductRegularPrice.layoutParams = layoutParamsRegularPrice
                    }
                }
            }
        }
    }


}
