/*
 * Fills a totals row with the item total, the order total and a tender shift message, plus
 * optional savings, rewards and shipping sections. A section's group is shown only when its
 * nullable value string is non-null and is hidden otherwise. The payment view is bound with the
 * constructor's click callback unless its state is HideMitaRo.
 */
package app.mybag.tendershift

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemTendershiftMyBagTotalsBinding
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * ViewHolder for displaying TenderShift totals including order summary and tender shift message.
 */
class MyBagTotalsViewHolder(
    private val binding: ItemTendershiftMyBagTotalsBinding,
    private val onMitaRoClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both branches of every optional section set visibility, so a recycled holder does not keep a
     * group shown from an earlier item.
     */
    fun bindTotal(item: MyBagUIModel.MyBagTenderShiftUITotal) {
        with(binding) {
            itemTotal.text = item.itemTotalDescription
            itemTotalQty.text = item.itemTotal

            // Savings
            val savingsValue = item.savingsValue
            if (savingsValue != null) {
                savingsQty.text = savingsValue
                savingsGroup.showView()
            } else {
                savingsGroup.hideView()
            }

            // Rewards Separate
            val rewardsValue = item.rewardsValue
            // Rewards appear as their own line, shown only when rewardsValue is non-null.
            if (rewardsValue != null) {
                rewardsSeparateQty.text = rewardsValue
                rewardsGroup.showView()
            } else {
                rewardsGroup.hideView()
            }

            // Shipping
            val shippingCostValue = item.shippingCostValue
            // shippingDescription is written only when a shipping cost exists; otherwise the whole
            // group is hidden.
            if (shippingCostValue != null) {
                shipping.text = item.shippingDescription
                shippingQty.text = shippingCostValue
                shippingGroup.showView()
            } else {
                shippingGroup.hideView()
            }

            totalQty.text = item.totalCost

            // Afterpay copy
            if (item.mitaRoState == MitaRoState.HideMitaRo) {
                mitaRo.hideView()
            } else {
                // Any state other than HideMitaRo is passed to the view with the callback before
                // the view is shown.
                mitaRo.bind(item.mitaRoState, onMitaRoClick)
                mitaRo.showView()
            }

            tenderShiftContent.cardAppliedMessage.text = item.tenderShiftMessage
        }
    }
}
