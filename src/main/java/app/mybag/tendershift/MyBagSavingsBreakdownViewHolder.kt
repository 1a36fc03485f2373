/*
 * Fills a totals row that shows the item total, the order total and a tender shift message, plus
 * up to five optional sections (savings, discount pricing, promos, rewards, shipping) and an
 * inline payment view. Each optional section is driven by one nullable string on the item: when it
 * is non-null, its text is set and its group is shown with showView, otherwise the group is
 * hidden. The payment view is bound with the click callback given at construction unless its state
 * is HideMitaRo.
 */
package app.mybag.tendershift

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemTotalTendershiftWithSavingsBreakdownBinding
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * ViewHolder for displaying TenderShift totals with savings breakdown.
 * Similar in structure to [MyBagTotalsViewHolder] but shows a breakdown
 * of savings by discount, promos, and rewards.
 */
class MyBagSavingsBreakdownViewHolder(
    private val binding: ItemTotalTendershiftWithSavingsBreakdownBinding,
    private val onMitaRoClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each section writes its visibility in both branches on every bind, so a recycled holder
     * never keeps a group visible from an earlier item whose value was non-null.
     */
    fun bindTotalWithSavings(item: MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown) {
        with(binding) {
            textItemTotal.text = item.itemTotalDescription
            textItemTotalQty.text = item.itemTotal

            // Savings
            val savingsValue = item.savingsValue
            if (savingsValue != null) {
                textSavingsQty.text = savingsValue
                savingsGroup.showView()
            } else {
                savingsGroup.hideView()
            }

            // Discount Pricing
            val discountPricing = item.discountPricing
            // Only the amount is filled here; the discount label keeps whatever text the layout
            // gives it.
            if (discountPricing != null) {
                textDiscountQty.text = discountPricing
                discountGroup.showView()
            } else {
                discountGroup.hideView()
            }

            // Promos
            val promosValue = item.promosValue
            if (promosValue != null) {
                textPromosQty.text = promosValue
                // The promos label comes from the item and is written only when promosValue is
                // non-null.
                textPromos.text = item.promosDescription
                promosGroup.showView()
            } else {
                promosGroup.hideView()
            }

            // Rewards
            val rewardsValue = item.rewardsValue
            if (rewardsValue != null) {
                textRewardsQty.text = rewardsValue
                rewardsGroup.showView()
            } else {
                rewardsGroup.hideView()
            }

            // Shipping
            val shippingCostValue = item.shippingCostValue
            // Visibility depends only on shippingCostValue; shippingDescription is not checked and
            // is written only in this branch.
            if (shippingCostValue != null) {
                textShipping.text = item.shippingDescription
                textShippingQty.text = shippingCostValue
                shippingGroup.showView()
            } else {
                shippingGroup.hideView()
            }

            textTotalQty.text = item.totalCost

            // Afterpay copy
            if (item.mitaRoState == MitaRoState.HideMitaRo) {
                mitaRoView.hideView()
            } else {
                // Every state other than HideMitaRo shows the view, and the same callback is
                // handed over again on each bind.
                mitaRoView.bind(item.mitaRoState, onMitaRoClick)
                mitaRoView.showView()
            }

            // Set on every bind, whatever the section values are.
            tenderShiftContent.cardAppliedMessage.text = item.tenderShiftMessage
        }
    }
}
