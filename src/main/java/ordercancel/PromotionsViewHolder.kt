/*
 * Binds a promotions payment line of a cancellation summary, showing only its amount, formatted as
 * currency, in the rewards amount text.
 */
package ordercancel

import androidx.recyclerview.widget.RecyclerView
import app.ext.formatCurrency
import com.valvirex.velmedex.databinding.ItemCancelPromotionsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel

class PromotionsViewHolder(private val binding: ItemCancelPromotionsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CancelPaymentDetailsUiModel.PaymentPromotions) = with(binding) {
        rewardsAmountText.text = item.amount.formatCurrency()
    }
}
