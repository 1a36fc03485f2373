/*
 * Builds the trailing "view all" tile of a product carousel. The whole tile calls
 * onProductCarouselLastSelected through a debounced click. For Banana Republic only, it hides the
 * arrow, colours the label black, underlines it and sets a semibold font. All of this happens once
 * in init, since the holder has no bind step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ProductCarouselViewAllBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone

class FeaturedProductCarouselSeeMoreViewHolder(
    binding: ProductCarouselViewAllBinding,
    onProductCarouselLastSelected: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The brand is read once at construction, so a holder keeps the styling of the brand that was
     * current when it was created.
     */
    private val isBrBrand = BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic
    init {
        binding.root.debounceClick { onProductCarouselLastSelected() }
        if (isBrBrand) {
            binding.appCompatImageViewArrow.gone()
            binding.textViewViewAll.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black_color
                )
            )
            binding.textViewViewAll.apply {
                // OR-ing the flag adds the underline while keeping the paint flags already set.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                typeface = ResourcesCompat.getFont(binding.root.context, R.font.lynstone_semibold)
            }
        }
    }
}
