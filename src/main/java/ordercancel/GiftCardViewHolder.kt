/*
 * Binds a gift card payment line of a cancellation summary, showing its amount as currency and the
 * gift card text from the model.
 */
package ordercancel

import androidx.recyclerview.widget.RecyclerView
import app.ext.formatCurrency
import com.valvirex.velmedex.databinding.ItemCancelGiftCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel

class GiftCardViewHolder(private val binding: ItemCancelGiftCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CancelPaymentDetailsUiModel.PaymentGiftCard) = with(binding) {
        amountText.text = item.amount.formatCurrency()
        detailText.text = item.textGiftCard
    }
}
