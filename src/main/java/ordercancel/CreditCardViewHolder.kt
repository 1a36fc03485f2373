/*
 * Binds a credit card payment line of a cancellation summary, showing its total as currency and
 * its card brand text.
 */
package ordercancel

import androidx.recyclerview.widget.RecyclerView
import app.ext.formatCurrency
import com.valvirex.velmedex.databinding.ItemCancelCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel

class CreditCardViewHolder(private val binding: ItemCancelCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CancelPaymentDetailsUiModel.PaymentCreditCard) = with(binding) {
        amountText.text = item.total.formatCurrency()
        detailText.text = item.textBrandCard
    }
}
