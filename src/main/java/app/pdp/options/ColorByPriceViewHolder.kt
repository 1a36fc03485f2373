/*
 * Binds one price group of a product's color picker. An empty item shows only a spacer. Any other
 * item shows a row with a horizontal list of color options, the group's current price, an optional
 * regular price, a discount badge and a color-group view. bind picks the branch from isEmptyItem,
 * then fills the nested RecyclerView with a new ProductColorAdapter that receives the weakly held
 * selection callback. Gift cards skip the price text; other items get styled price spans from
 * PriceSpannables and a spoken description from PriceAccessibilityHelper.
 */
package app.pdp.options

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.disableItemAnimations
import app.ext.hideView
import app.ext.invisibleView
import app.ext.orZeroInt
import app.ext.showView
import app.navargs.PriceAccessibilityHelper
import app.price.PriceSpannables
import com.valvirex.velmedex.databinding.ViewholderProductColorByPriceBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductColorAdapter
import java.lang.ref.WeakReference

/**
 * isGiftCard is fixed for the life of the holder, so every item this instance binds is treated the
 * same way for prices.
 */
internal class ColorByPriceViewHolder(
    private val binding: ViewholderProductColorByPriceBinding,
    private val isGiftCard: Boolean,
    onColorSelectionCallback: (Int, ProductOptionsUIModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Held weakly, so the holder alone does not keep the lambda alive; get() returns null once the
     * lambda has been collected, and whatever it returns is what each new adapter receives.
     */
    private val onColorSelectionCallback = WeakReference(onColorSelectionCallback)

    fun bind(priceItem: ColorByPriceUIModel) {
        val context = itemView.context
        // Empty items show only the spacer and leave the price and color views as they were.
        if (priceItem.isEmptyItem) {
            binding.layoutSpace.showView()
            binding.colorItemLayout.hideView()
        } else {
            binding.layoutSpace.hideView()
            binding.colorItemLayout.showView()
            // Reset on every bind before the regular-price branch, because holders are recycled
            // and only items with a regular price show it again below.
            binding.textProductRegularPrice.invisibleView()

            binding.recyclerProductColor.apply {
                // A new adapter and layout manager are built on each bind, so options from the
                // previously bound item do not carry over; submitList hands over this item's
                // options.
                adapter = ProductColorAdapter(onColorSelectionCallback.get()).apply {
                    submitList(priceItem.productOptions)
                }
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                disableItemAnimations()
                setHasFixedSize(false)
            }

            // set price
            if (isGiftCard) {
                // Gift cards get no price text, and the color group is hidden for them.
                binding.textProductCurrentPrice.hideView()
                binding.textProductRegularPrice.hideView()
                binding.viewColorGroup.hideView()
            } else {
                // Current price text and its description come from the same priceRange;
                // contentDescription replaces the visible styled spans for accessibility services.
                priceItem.priceRange?.let { priceRange ->
                    binding.textProductCurrentPrice.text = PriceSpannables.createStyledPriceValue(
                        priceRange,
                        context,
                        priceRange.current.value,
                        priceRange.current.style
                    )
                    binding.textProductCurrentPrice.contentDescription =
                        PriceAccessibilityHelper(context).formatPrice(priceRange)
                }

                // Only a range that has a regular value makes the regular price visible; the inner
                // let re-reads priceRange, which is non-null here because regular was reached
                // through it.
                priceItem.priceRange?.regular?.let { regularPriceValue ->
                    binding.textProductRegularPrice.showView()
                    binding.textProductRegularPrice.text =
                        priceItem.priceRange?.let {
                            PriceSpannables.createRegularPriceValue(
                                priceRange = it,
                                context = context,
                                value = regularPriceValue.value,
                                style = regularPriceValue.style
                            )
                        }
                }

                // For example, a discount of 30 fills percentage_off with 30 and shows the badge;
                // zero or a negative value hides it.
                val discount = priceItem.discount.orZeroInt()
                if (discount > 0) {
                    binding.textProductDiscount.showView()
                    val value = context.getString(R.string.percentage_off, discount)
                    binding.textProductDiscount.text = value
                } else {
                    binding.textProductDiscount.hideView()
                }
                // show the color group when there are several options
                if (priceItem.productOptions.size > 1) {
                    binding.viewColorGroup.showView()
                    // reset the price constraint
                    (binding.textProductCurrentPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The cast requires the price view to sit in a ConstraintLayout; assigning
                        // the params back makes the view request a new layout.
                        v = ConstraintLayout.LayoutParams.UNSET
                        binding.textProductCurrentPrice.layoutParams = this
                    }
                    // isVisible is true only for VISIBLE, so a regular price left invisible or
                    // gone keeps its params unchanged.
                    if (binding.textProductRegularPrice.isVisible) {
                        (binding.textProductRegularPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                            v = ConstraintLayout.LayoutParams.UNSET
                            binding.textProductRegularPrice.layoutParams = this
                        }
                    }
                }
            }
        }
    }
}
