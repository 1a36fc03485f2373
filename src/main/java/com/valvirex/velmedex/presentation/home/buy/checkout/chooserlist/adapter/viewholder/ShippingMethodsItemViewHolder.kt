/*
 * Renders one shipping-method option and reports taps by adapter position. bind keeps the current
 * ChooserItemShippingMethod in a field, sets the date, name and price text with scale-adjusted
 * sizes, and applies the item's background resource. The click listener is set up once in init; it
 * sends adapterPosition to onShippingMethodPositionSelected and then announces the stored method's
 * full name.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemChooserListShippingMethodItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale

class ShippingMethodsItemViewHolder(
    private val binding: ItemChooserListShippingMethodItemBinding,
    onShippingMethodPositionSelected: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listener reads this lateinit field, so bind must run before any click or the access
     * throws.
     */
    private lateinit var shipmentMethod: ChooserItem.ChooserItemShippingMethod

    init {
        binding.root.apply {
            setOnClickListener {
                // adapterPosition is read at click time, so it follows recycling and moves.
                onShippingMethodPositionSelected(adapterPosition)

                announceForAccessibility(
                    context.getString(
                        R.string.text_delivery_accessibility_option_selected,
                        shipmentMethod.methodFullName
                    )
                )
            }
        }
    }

    fun bind(shipmentMethod: ChooserItem.ChooserItemShippingMethod) {
        binding.apply {
            this@ShippingMethodsItemViewHolder.shipmentMethod = shipmentMethod

            textOptionWithDate.text = shipmentMethod.getItByDate

            // The caption size goes to the date and name, and the subhead size goes to the price.
            val captionTextSize = binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size)
            val subheadTextSize = binding.root.context.resources.getDimension(R.dimen.xxxs_text_size)
            textOptionWithDate.setTextSizeBasedOnScale(captionTextSize)
            textName.setTextSizeBasedOnScale(captionTextSize)
            textPrice.setTextSizeBasedOnScale(subheadTextSize)
            textName.text = shipmentMethod.methodFullName
            textPrice.text = shipmentMethod.price
            shippingOptionsContainer.setBackgroundResource(shipmentMethod.backgroundResToShow)
        }
    }
}
