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

    /**
     * Each optional row shows when its value is non-null and hides otherwise. Recycled views need
     * both branches.
     */
    fun bind(item: MyBagUIModel.MyBagUITotalWithSavingsBreakdown) {
        binding.itemTotalText.text = item.itemTotalDescription
        binding.itemTotalQtyText.text = item.itemTotal
        item.savingsValue?.let {
            binding.savingsQtyText.text = it
            binding.contentSavings.showView()
        } ?: binding.contentSavings.hideView()

        item.discountPricing?.let {
            binding.discountQtyText.text = it
            binding.contentDiscount.showView()
        } ?: binding.contentDiscount.hideView()

        // The promos label is set only together with its value.
        item.promosValue?.let {
            binding.promosQtyText.text = it
            binding.promosText.text = item.promosDescription
            binding.contentPromos.showView()
        } ?: binding.contentPromos.hideView()

        item.rewardsValue?.let {
            binding.rewardsQtyText.text = it
            binding.contentRewards.showView()
        } ?: binding.contentRewards.hideView()

        // The shipping label is set only when a shipping cost exists.
        item.shippingCostValue?.let {
            binding.shippingText.text = item.shippingDescription
            binding.shippingQtyText.text = it
            binding.contentShipping.showView()
        } ?: binding.contentShipping.hideView()

        binding.totalQtyText.text = item.totalCost
        // Any Afterpay state other than HideMitaRo binds the copy and shows it.
        if (item.mitaRoState == MitaRoState.HideMitaRo) {
            binding.afterpayViewCopy.hideView()
        } else {
            binding.afterpayViewCopy.bind(item.mitaRoState, onMitaRoClick)
            binding.afterpayViewCopy.showView()
        }
    }
}
