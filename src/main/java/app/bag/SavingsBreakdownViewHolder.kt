/*
 * Fills the total row that carries a savings breakdown. The item total and grand total are always
 * set, and the savings, discount, promos, rewards and shipping rows are each shown only for a
 * non-null value, otherwise hidden. The installment copy, here named afterpayViewCopy, is hidden
 * for HideMitaRo and otherwise bound with the click callback. A recycled holder therefore drops
 * rows left over from the item it showed before.
 */
package app.bag

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyBagTotalWithSavingsBreakdownBinding
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

import app.ext.hideView
import app.ext.showView

class SavingsBreakdownViewHolder(
    private val binding: ItemMyBagTotalWithSavingsBreakdownBinding,
    private val onMitaRoClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyBagUIModel.MyBagUITotalWithSavingsBreakdown) {
        binding.textItemTotal.text = item.itemTotalDescription
        binding.textItemTotalQty.text = item.itemTotal
        item.savingsValue?.let {
            binding.textSavingsQty.text = it
            binding.contentSavings.showView()
        } ?: binding.contentSavings.hideView()

        // The discount row is driven by discountPricing alone and has no separate label to set.
        item.discountPricing?.let {
            binding.textDiscountQty.text = it
            binding.contentDiscount.showView()
        } ?: binding.contentDiscount.hideView()

        // Promos and shipping also set a description label, and that label is written only when
        // the value is present.
        item.promosValue?.let {
            binding.textPromosQty.text = it
            binding.textPromos.text = item.promosDescription
            binding.contentPromos.showView()
        } ?: binding.contentPromos.hideView()

        item.rewardsValue?.let {
            binding.textRewardsQty.text = it
            binding.contentRewards.showView()
        } ?: binding.contentRewards.hideView()

        item.shippingCostValue?.let {
            binding.textShipping.text = item.shippingDescription
            binding.textShippingQty.text = it
            binding.contentShipping.showView()
        } ?: binding.contentShipping.hideView()

        // The grand total is set on every bind, with no null check.
        binding.textTotalQty.text = item.totalCost
        // Any Afterpay state other than HideMitaRo binds the copy and shows it.
        if (item.mitaRoState == MitaRoState.HideMitaRo) {
            binding.afterpayViewCopy.hideView()
        } else {
            binding.afterpayViewCopy.bind(item.mitaRoState, onMitaRoClick)
            binding.afterpayViewCopy.showView()
        }
    }
}
