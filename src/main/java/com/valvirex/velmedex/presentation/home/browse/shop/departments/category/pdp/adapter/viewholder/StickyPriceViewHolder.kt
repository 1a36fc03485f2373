/*
 * Fills the sticky price header for a color group. The current price text and its content
 * description come from the price range, and a regular price is shown only when the range has one.
 * A positive discount shows a percentage-off label. With more than one product option, the end
 * constraints of the price texts are removed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ViewholderStickyPriceHeaderBinding
import com.valvirex.velmedex.presentation.extensions.spanPriceDarkPdp
import com.valvirex.velmedex.presentation.extensions.spanPricePdp
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailAccessibilityDelegate
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.visible

class StickyPriceViewHolder(
    private val binding: ViewholderStickyPriceHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(priceItem: ColorByPriceUIModel) = with(binding) {
        itemView.context.let { context ->
            textProductRegularPrice.invisible()

            priceItem.priceRange?.let {
                currentPrice.text = it.spanPricePdp(context, it.current.value, it.current.style)
                currentPrice.contentDescription = ProductDetailAccessibilityDelegate(
                    context
                ).buildProductDetailPriceContentDescription(it)
            }

            priceItem.priceRange?.regular?.let { price ->
                textProductRegularPrice.visible()
                textProductRegularPrice.text =
                    priceItem.priceRange?.spanPriceDarkPdp(context, price.value, price.style)
            }

            // A null discount counts as 0 and hides the label, while a discount of 25 is formatted
            // into the percentage_off string.
            priceItem.discount.orZero().let { discount ->
                if (discount > 0) {
                    textProductDiscount.visible()
                    textProductDiscount.text = itemView.context.getString(
                        R.string.percentage_off,
                        discount
                    )
                } else {
                    textProductDiscount.gone()
                }
            }
            // Each params object is modified and assigned back, because assigning layoutParams is
            // what makes the view request a new layout. The regular price is unconstrained only
            // while it is visible, which happens only when the range has a regular price.
            if (priceItem.productOptions.size > 1) {
                (currentPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }.let {
                    currentPrice.layoutParams = it
                }

                if (textProductRegularPrice.visibility == View.VISIBLE) {
                    (textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }.let {
                        textProductRegularPrice.layoutParams = it
                    }
                }
            }
        }
    }
}
