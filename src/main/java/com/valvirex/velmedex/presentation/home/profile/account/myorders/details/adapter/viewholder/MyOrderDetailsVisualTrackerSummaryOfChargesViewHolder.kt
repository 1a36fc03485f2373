/*
 * Fills one row of the order details list with a charges summary built from a
 * MyOrderDetailsVisualTrackerSummaryOfCharges item. Money values arrive as formatted strings and
 * are copied into text views as they are, while the labels come from string resources converted to
 * sentence case. Savings and shipping rows appear only when their strings are non-empty. The home
 * pickup note, returned total, return card and state regulatory rows follow boolean flags on the
 * item through setViewsVisibility. The info click is wired once when the holder is built, so bind
 * only refreshes content each time the row is reused.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSummaryOfChargesBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.setViewsVisibility
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * This value is formatted with dollarFormat and passed as the second argument of the home pickup
 * excludes string, after the item's homePickupAmount.
 */
private const val HOME_PICKUP_FEE_TAX = 7.99

class MyOrderDetailsVisualTrackerSummaryOfChargesViewHolder(
    private val binding: ItemMyOrdersVisualTrackerSummaryOfChargesBinding,
    private val onDetailsLantaViaClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set in init, not in bind, so a recycled holder keeps a single listener
     * however many times it is rebound; debounceClick wraps the callback.
     */
    init {
        binding.imageInformation.debounceClick {
            onDetailsLantaViaClick.invoke()
        }
    }

    /**
     * Every optional row sets both its visible and its gone state, so a reused holder never keeps
     * the visibility of the order it showed before.
     */
    fun bind(myOrderCharges: MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges) {
        with(binding) {
            with(root.context) {
                textItemTotal.text = getString(R.string.text_my_orders_visual_tracker_summary_of_charges_item_total, myOrderCharges.totalItems)
                    .toCase(CaseType.SENTENCE)
                textItemTotalValue.text = myOrderCharges.subtotalValue

                // An empty savingsValue means there is no savings line, so the label and the value
                // are hidden together.
                if (myOrderCharges.savingsValue.isNotEmpty()) {
                    textSavingsValue.visible()
                    textSavings.visible()
                    textSavingsValue.text = myOrderCharges.savingsValue
                } else {
                    textSavingsValue.gone()
                    textSavings.gone()
                }

                textLantaViaValue.text = myOrderCharges.lantaViaFeeValue
                textLantaVia.text = getString(R.string.text_my_orders_chargers_state_regulatory_fee).toCase(
                    CaseType.SENTENCE
                )
                textSectionTitle.text = getString(R.string.text_my_orders_visual_tracker_summary_of_charges).toCase(CaseType.SENTENCE)
                // Shipping follows the same rule, with the branches swapped: an empty string hides
                // both views.
                if (myOrderCharges.shippingValue.isEmpty()) {
                    textShippingValue.gone()
                    textShipping.gone()
                } else {
                    textShipping.visible()
                    textShippingValue.visible()
                    textShippingValue.text = myOrderCharges.shippingValue
                }
                textTaxValue.text = myOrderCharges.taxValue
                textOrderTotal.text = getString(R.string.text_my_orders_visual_tracker_summary_of_charges_total)
                textOrderTotalValue.text = myOrderCharges.totalValue
                textReturnedTotalValue.text = myOrderCharges.totalReturnedValue
                textReturnCardValue.text = myOrderCharges.merchReturnCard
                // This text is always built, even when isVisibleHomePickupFeeExcludes then hides
                // the view.
                textHomePickupExcludes.text = getString(
                    R.string.text_my_orders_home_pickup_excludes,
                    myOrderCharges.homePickupAmount,
                    HOME_PICKUP_FEE_TAX.dollarFormat()
                )
                myOrderCharges.isVisibleHomePickupFeeExcludes.setViewsVisibility(
                    textHomePickupExcludes
                )
                myOrderCharges.isVisibleReturnedItems.setViewsVisibility(
                    textReturnedTotal,
                    textReturnedTotalValue
                )
                myOrderCharges.isMerchReturnCard.setViewsVisibility(
                    textReturnCard,
                    textReturnCardValue
                )
                // The info image shares this flag with the fee row, so
                // onDetailsLantaViaClick can only be triggered while the retail delivery
                // fee is shown.
                myOrderCharges.isVisibleRetailDeliveryFee.setViewsVisibility(
                    textLantaVia,
                    textLantaViaValue,
                    imageInformation
                )
            }
        }
    }
}
