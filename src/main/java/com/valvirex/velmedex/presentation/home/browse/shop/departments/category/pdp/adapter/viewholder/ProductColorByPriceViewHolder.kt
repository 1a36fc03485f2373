/*
 * Binds one price group row on the product page: a price header with current, regular and discount
 * text, above a horizontal list of color swatches for that price. Each bind creates a fresh
 * ProductColorAdapter fed with the group's options and the selection callback, which is held only
 * through a WeakReference. Placeholder items show just a spacer, and gift cards hide all price
 * text and the color group view. When a group has more than one color, the price texts have their
 * end-to-end constraint cleared.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ViewholderProductColorByPriceBinding
import com.valvirex.velmedex.presentation.extensions.spanPriceDarkPdp
import com.valvirex.velmedex.presentation.extensions.spanPricePdp
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailAccessibilityDelegate
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductColorAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.turnOffItemAnimatorWhenAccessibilityEnabled
import com.valvirex.common.utils.extensions.visible
import java.lang.ref.WeakReference

class ProductColorByPriceViewHolder(
    private val binding: ViewholderProductColorByPriceBinding,
    private val isGiftCard: Boolean,
    onColorSelectionCallback: (Int, ProductOptionsUIModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * get() is read on every bind, and its result, possibly null, is what each new adapter
     * receives.
     */
    private val onColorSelectionCallbackRef = WeakReference(onColorSelectionCallback)

    // End-to-end constraints as inflated, restored for rows with a single color.
    private val currentPriceEndToEnd = (binding.textProductCurrentPrice.layoutParams as ConstraintLayout.LayoutParams).endToEnd
    private val regularPriceEndToEnd = (binding.textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams).endToEnd

    fun bind(priceItem: ColorByPriceUIModel) {
        // Placeholder rows show only layoutSpace and hide the whole color item.
        if (priceItem.isEmptyItem) {
            binding.layoutSpace.visible()
            binding.colorItemLayout.gone()
        } else {
            with(itemView.context) {
                binding.layoutSpace.gone()
                binding.colorItemLayout.visible()
                // The regular price starts invisible, keeping its space, and is made visible below
                // only when the range has a regular price.
                binding.textProductRegularPrice.invisible()
                binding.recyclerProductColor.run {
                    // A new adapter is built on every bind, and the options are submitted before
                    // it is attached.
                    val productColoAdapter = ProductColorAdapter(onColorSelectionCallbackRef.get())
                    productColoAdapter.submitList(priceItem.productOptions)
                    adapter = productColoAdapter
                    layoutManager = LinearLayoutManager(this@with, LinearLayoutManager.HORIZONTAL, false)
                    turnOffItemAnimatorWhenAccessibilityEnabled()
                    setHasFixedSize(false)
                }

                if (isGiftCard) {
                    binding.textProductCurrentPrice.gone()
                    binding.textProductRegularPrice.gone()
                    binding.viewColorGroup.gone()
                } else {
                    // The current price text and its spoken description both come from priceRange,
                    // and a null range leaves both untouched.
                    priceItem.priceRange?.let { range ->
                        binding.textProductCurrentPrice.text = range.spanPricePdp(
                            context = this@with,
                            value = range.current.value,
                            priceStyle = range.current.style
                        )
                        binding.textProductCurrentPrice.contentDescription = ProductDetailAccessibilityDelegate(this@with).buildProductDetailPriceContentDescription(range)
                    }
                    // Regular price
                    priceItem.priceRange?.regular?.let { regularPrice ->
                        binding.textProductRegularPrice.visible()
                        // Uses the dark span variant, with the regular price's own value and
                        // style.
                        binding.textProductRegularPrice.text = priceItem.priceRange?.spanPriceDarkPdp(
                            context = this@with,
                            value = regularPrice.value,
                            priceStyle = regularPrice.style
                        )
                    }
                    // Discount
                    priceItem.discount.orZero().run {
                        // orZero turns a null discount into 0, which hides the label; a discount
                        // of 30 shows percentage_off formatted with 30.
                        if (this > 0) {
                            binding.textProductDiscount.visible()
                            binding.textProductDiscount.text = getString(R.string.percentage_off, this)
                        } else {
                            binding.textProductDiscount.gone()
                        }
                    }

                    // With two or more colors the group view is shown. With one color, it is
                    // hidden and the inflated price constraints are restored.
                    if (priceItem.productOptions.size > 1) {
                        binding.viewColorGroup.visible()
                        val layoutParams = binding.textProductCurrentPrice.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        binding.textProductCurrentPrice.layoutParams = layoutParams
                        // This tests the visibility set above, so the regular price constraint is
                        // cleared only when a regular price exists.
                        if (binding.textProductRegularPrice.visibility == View.VISIBLE) {
                            val layoutParams = binding.textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                            binding.textProductRegularPrice.layoutParams = layoutParams
                        }
                    } else {
                        binding.viewColorGroup.gone()
                        val currentParams = binding.textProductCurrentPrice.layoutParams as ConstraintLayout.LayoutParams
                        currentParams.endToEnd = currentPriceEndToEnd
                        binding.textProductCurrentPrice.layoutParams = currentParams
                        val regularParams = binding.textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams
                        regularParams.endToEnd = regularPriceEndToEnd
                        binding.textProductRegularPrice.layoutParams = regularParams
                    }
                }
            }
        }
    }
}
