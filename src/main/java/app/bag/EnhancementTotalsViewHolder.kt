/*
 * Fills the bag-totals row of a RecyclerView from one MyBagEnhancementsUITotal. The item total and
 * grand total are always set. The savings, rewards and shipping rows each appear only when their
 * value is non-null. The installment-payment copy is bound only when its state is not HideMitaRo,
 * and it receives the click callback the holder was built with.
 */
package app.bag

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemEnhancementMyBagTotalsBinding
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

import app.ext.hideView
import app.ext.showView

class EnhancementTotalsViewHolder(
    private val binding: ItemEnhancementMyBagTotalsBinding,
    private val onMitaRoClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyBagUIModel.MyBagEnhancementsUITotal) {
        binding.textItemTotal.text = item.itemTotalDescription
        binding.textItemTotalQty.text = item.itemTotal
        // Each optional row is hidden in its null branch, so when the holder is rebound to an item
        // whose value is null, a row shown for the previous item is hidden again.
        item.savingsValue?.let {
            binding.textSavingsQty.text = it
            binding.contentSavings.showView()
        } ?: binding.contentSavings.hideView()

        item.rewardsValue?.let {
            binding.textRewardsSeparateQty.text = it
            binding.contentRewards.showView()
        } ?: binding.contentRewards.hideView()

        item.shippingCostValue?.let {
            // The shipping label is written only in this branch, so while the row is hidden it
            // keeps whatever text it had before.
            binding.textShipping.text = item.shippingDescription
            binding.textShippingQty.text = it
            binding.contentShipping.showView()
        } ?: binding.contentShipping.hideView()

        binding.textTotalQty.text = item.totalCost
        // Any Afterpay state other than HideMitaRo binds the copy and shows it.
        if (item.mitaRoState == MitaRoState.HideMitaRo) {
            binding.mitaRo.hideView()
        } else {
            binding.mitaRo.bind(item.mitaRoState, onMitaRoClick)
            binding.mitaRo.showView()
        }
    }
}
