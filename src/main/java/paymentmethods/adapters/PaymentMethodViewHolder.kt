/*
 * Binds one saved payment method row: a card label, two address lines, and a "remove" text tinted
 * with the theme's primary color whose taps report the method's id to onRemoveClick. The id is
 * stored in a field on each bind and read when a tap happens, so a reused holder reports the row
 * it currently shows.
 */
package paymentmethods.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ext.ContextUtils
import app.ext.linkAll
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemPaymentMethodBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodUiModel
import com.valvirex.mobile.bananarepublic.R

class PaymentMethodViewHolder(
    private val binding: ItemPaymentMethodBinding,
    private val onRemoveClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var paymentMethodId: String

    init {
        binding.textviewRemoveCard.setDebouncedClickListener {
            onRemoveClick(paymentMethodId)
        }
    }

    fun bindPaymentMethod(paymentMethod: PaymentMethodUiModel) {
        // Assigned first, so both remove handlers, the click listener and the link callback below,
        // see this row's id.
        paymentMethodId = paymentMethod.id

        //Set text remove
        val spanColor = ContextUtils.getColorFromAttr(binding.root.context, R.attr.colorPrimary)
        binding.textviewRemoveCard.text = binding.root.context.getText(R.string.remove).linkAll(spanColor, true) {
                onRemoveClick(paymentMethodId)
            }

        binding.textCardNameLastFourDigit.text = paymentMethod.cardInfo;
        binding.textAddressLine1.text = paymentMethod.street
        binding.textCityStateZip.text = paymentMethod.cityStateZip
    }
}
