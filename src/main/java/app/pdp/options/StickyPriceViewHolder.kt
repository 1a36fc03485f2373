/*
 * Fills the sticky price header from the same ColorByPriceUIModel used by the color rows. It sets
 * the current price with its accessibility description, an optional regular price and a
 * percentage-off badge. For items with more than one option, it also resets layout params on the
 * price views. It follows the price steps of ColorByPriceViewHolder but has no empty-item branch,
 * no gift-card branch and no color list.
 */
package app.pdp.options

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.invisibleView
import app.ext.orZeroInt
import app.ext.showView
import app.navargs.PriceAccessibilityHelper
import app.price.PriceSpannables
import com.valvirex.velmedex.databinding.ViewholderStickyPriceHeaderBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.mobile.bananarepublic.R

internal class StickyPriceViewHolder(
    private val binding: ViewholderStickyPriceHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(priceItem: ColorByPriceUIModel) {
        val context = itemView.context

        // Reset on every bind because headers are recycled; only a priceRange with a regular value
        // shows it again below.
        binding.textProductRegularPrice.invisibleView()

        // contentDescription replaces the visible styled spans for accessibility services, so they
        // read PriceAccessibilityHelper's formatting instead.
        priceItem.priceRange?.let { priceRange ->
            binding.currentPrice.text = PriceSpannables.createStyledPriceValue(
                priceRange,
                context,
                priceRange.current.value,
                priceRange.current.style
            )

            binding.currentPrice.contentDescription =
                PriceAccessibilityHelper(context).formatPrice(priceRange)
        }

        priceItem.priceRange?.regular?.let { regularPriceValue ->
            binding.textProductRegularPrice.showView()
            // The inner let re-reads priceRange, which is non-null here because regular was
            // reached through it.
            binding.textProductRegularPrice.text = priceItem.priceRange?.let {
                PriceSpannables.createRegularPriceValue(
                    priceRange = it,
                    context = context,
                    value = regularPriceValue.value,
                    style = regularPriceValue.style
                )
            }
        }

        // For example, 15 shows percentage_off filled with 15; zero or below hides the badge.
        val discount = priceItem.discount.orZeroInt()
        if (discount > 0) {
            binding.textProductDiscount.showView()
            val value = context.getString(R.string.percentage_off, discount)
            binding.textProductDiscount.text = value
        } else {
            binding.textProductDiscount.hideView()
        }

        // several options: reset the price constraint
        if (priceItem.productOptions.size > 1) {

            (binding.currentPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The cast requires a ConstraintLayout parent; assigning the params back makes the
                // view request a new layout.
                v = ConstraintLayout.LayoutParams.UNSET
                binding.currentPrice.layoutParams = this
            }
            // Skipped unless the regular price is VISIBLE, which is the only state where isVisible
            // is true.
            if (binding.textProductRegularPrice.isVisible) {
                (binding.textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                    v = ConstraintLayout.LayoutParams.UNSET
                    binding.textProductRegularPrice.layoutParams = this
                }
            }
        }
    }
}
