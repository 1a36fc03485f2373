/*
 * Binds one saved payment method row: card label, street, city/state/zip, a default badge, and
 * Remove and Edit links that report the method's id. The two link views get debounced click
 * listeners once in init, and those listeners read paymentMethodId only when clicked. bind stores
 * the id first, then rebuilds the links' text as clickable spans whose handlers call the same
 * callbacks.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemPaymentMethodBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodUiModel
import com.valvirex.common.utils.extensions.toClickableSpannable
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class PaymentMethodViewHolder(
    private val binding: ItemPaymentMethodBinding,
    private val onRemoveClick: (String) -> Unit,
    private val onEditClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be set by bind before any click, because both the view listeners and the spans read it
     * at click time.
     */
    private lateinit var paymentMethodId: String

    init {
        // Set up in init rather than bind, so recycling a holder only changes the id they report.
        with(binding.textRemoveCard) {
            debounceClick(onClickAction = { onRemoveClick(paymentMethodId) })
        }

        with(binding.textEditCard) {
            debounceClick(onClickAction = { onEditClick(paymentMethodId) })
        }
    }

    fun bind(paymentMethod: PaymentMethodUiModel) {
        // Assigned before anything else so the id is ready when any handler below fires.
        paymentMethodId = paymentMethod.id
        // One theme colour is resolved per bind and used for both links.
        val color = binding.root.context.resolveAttributeColor(R.attr.colorPrimary)

        binding.textRemoveCard.text = binding.root.context.getText(R.string.remove)
            .toClickableSpannable(
                linkColor = color,
                underline = true
            ) { onRemoveClick(paymentMethodId) }

        binding.textEditCard.text = binding.root.context.getText(R.string.edit)
            .toClickableSpannable(
                linkColor = color,
                underline = true
            ) { onEditClick(paymentMethodId) }

        binding.textCardNameLastFourDigit.text = paymentMethod.cardInfo
        binding.textAddressLine1.text = paymentMethod.street
        binding.textCityStateZip.text = paymentMethod.cityStateZip

        // Both branches are needed, because a recycled holder may still show the badge from a
        // default method it bound earlier.
        if (paymentMethod.isDefault) {
            binding.textDefault.visible()
        } else {
            binding.textDefault.gone()
        }
    }
}
