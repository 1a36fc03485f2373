/*
 * Renders the summary-of-charges block of an order visual tracker. The information icon's click
 * listener is set once when the holder is built and forwards taps to the supplied callback.
 * bindSummaryOfCharges can run many times on a recycled row, and each run rewrites every value
 * text and recomputes which optional rows are visible from the item's flags.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSummaryOfChargesBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.mobile.bananarepublic.R

import app.ext.formatCurrency
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.setViewsVisible

internal class SummaryOfChargesViewHolder(
    private val binding: ItemMyOrdersVisualTrackerSummaryOfChargesBinding,
    private val onDetailsLantaViaClick: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is registered once per holder, so it does not depend on which item is bound.
     * Debounced taps on the icon go to onDetailsLantaViaClick.
     */
    init {
        binding.imageInformation.setDebouncedClickListener {
            onDetailsLantaViaClick()
        }
    }

    internal fun bindSummaryOfCharges(
        myOrderCharges: MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges
    ) {
        // Scoping to the root view's context lets getString resolve the string resources below.
        // The item-total label receives totalItems as its format argument.
        with(binding.root.context) {
            binding.textItemTotal.text =
                getString(
                    R.string.text_my_orders_visual_tracker_summary_of_charges_item_total,
                    myOrderCharges.totalItems
                )
            binding.textItemTotalValue.text = myOrderCharges.subtotalValue
            binding.textSavingsValue.text = myOrderCharges.savingsValue
            binding.textLantaViaValue.text = myOrderCharges.lantaViaFeeValue
            // An empty shippingValue hides both the label and the value. Any other string shows
            // both and sets the text, so a recycled row is switched back on each bind.
            if (myOrderCharges.shippingValue.isEmpty()) {
                binding.textShippingValue.hideView()
                binding.textShipping.hideView()
            } else {
                binding.textShipping.showView()
                binding.textShippingValue.showView()
                binding.textShippingValue.text = myOrderCharges.shippingValue
            }

            binding.textTaxValue.text = myOrderCharges.taxValue
            binding.textOrderTotal.text =
                getString(R.string.text_my_orders_visual_tracker_summary_of_charges_total)
            binding.textOrderTotalValue.text = myOrderCharges.totalValue
            binding.textReturnedTotalValue.text = myOrderCharges.totalReturnedValue
            binding.textReturnCardValue.text = myOrderCharges.merchReturnCard
            // The excludes text is formatted with the home pickup amount and a fixed 7.99 passed
            // through formatCurrency. It is set even when the flag below hides it.
            binding.textHomePickupExcludes.text = getString(
                R.string.text_my_orders_home_pickup_excludes,
                myOrderCharges.homePickupAmount,
                7.99.formatCurrency()
            )
            // Each Boolean flag decides, through setViewsVisible, whether its group of views is
            // shown. The retail delivery flag also covers the information icon, so the click
            // target goes away together with its row.
            myOrderCharges.isVisibleHomePickupFeeExcludes.setViewsVisible(
                *arrayOf(binding.textHomePickupExcludes)
            )
            myOrderCharges.isVisibleReturnedItems.setViewsVisible(
                *arrayOf(binding.textReturnedTotal, binding.textReturnedTotalValue)
            )
            myOrderCharges.isMerchReturnCard.setViewsVisible(
                *arrayOf(binding.textReturnCard, binding.textReturnCardValue)
            )
            myOrderCharges.isVisibleRetailDeliveryFee.setViewsVisible(
                *arrayOf(
                    binding.textLantaVia,
                    binding.textLantaViaValue,
                    binding.imageInformation
                )
            )
        }
    }
}
