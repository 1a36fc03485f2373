/*
 * Shows the title row of the payment details section by copying the model's title into a single
 * text view.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualSubtitlePaymentDetailBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle

class PaymentTitleViewHolder(private val binding: ItemMyOrdersVisualSubtitlePaymentDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The title is set on each bind, replacing any text left from a recycled row.
     */
    fun bindTitle(myOrderDetailsSubtitle: MyOrderDetailsPaymentMethodTitle) {
        binding.text.text = myOrderDetailsSubtitle.title
    }
}
