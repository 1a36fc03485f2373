/*
 * Binds the accelerated checkout review's payment-method row, with an optional savings-calculator
 * card beneath it. The edit and apply-now clicks are wired once in init. Apply-now reports the
 * savings amount and pre-approval flag that buildSavingsCalculator last copied into fields. bind
 * fills the icon, texts, scaled sizes and error notification. It then either hides the calculator
 * when the item carries none, or delegates to buildSavingsCalculator to fill it.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemPaymentMethodAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class PaymentMethodViewHolder(
    private val binding: ItemPaymentMethodAcceleratedBinding,
    private var onEditPaymentMethod: () -> Unit,
    private val onSavingCalculatorApplyNowClick: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both fields are written only by buildSavingsCalculator, and savingsAmount must be set before
     * an apply-now click reads it. If a later bind has no calculator item, both keep their earlier
     * values.
     */
    private lateinit var savingsAmount: String
    private var isPreApproved: Boolean = false

    init {
        with(binding.savingsCalculator) {
            // LinkMovementMethod lets link spans inside the offer-details text respond to taps. It
            // is set once here because the same text view is reused across binds.
            offerDetailsText.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.buttonEdit.debounceClick {
            onEditPaymentMethod()
        }
        binding.savingsCalculator.applyNowButton.debounceClick {
            onSavingCalculatorApplyNowClick.invoke(savingsAmount, isPreApproved)
        }
    }

    fun bind(item: MelteNexItem.PaymentMethodAcceleratedItem) {
        binding.ivCreditCardPaymentMethod.setImageResource(item.creditCardIcon)
        binding.tvPaymentMethod.text = item.paymentMethodText
        binding.buttonEdit.text = item.buttonText
        binding.tvPaymentMethod.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.xxxxxxs_text_size)
        )
        binding.tvTitlePaymentMethod.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.xxxs_text_size)
        )

        binding.nvPaymentMethodNotification.visibility =
            item.paymentMethodNotificationVisibility
        // Only the notification content depends on this check. Its visibility was already taken
        // from the item's visibility field.
        if (item.creditCardNotification != null) {
            binding.nvPaymentMethodNotification.bind(
                item.creditCardNotification.errorNotificationBackground,
                item.creditCardNotification.errorBackgroundColor,
                item.creditCardNotification.errorIcon,
                item.creditCardNotification.errorNotificationText,
                null
            )
        }

        if (item.uiSavingsCalculatorItem == null) {
            binding.savingsCalculator.root.gone()
        } else {
            binding.savingsCalculator.root.visible()
            buildSavingsCalculator(item.uiSavingsCalculatorItem)
        }
    }

    private fun buildSavingsCalculator(uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem) {
        // Inside apply the item is the nearest receiver, so a bare isPreApproved would mean the
        // item's property. The this@ label targets the holder's field instead, while savingsAmount
        // has no such clash and resolves to the holder.
        uiSavingsCalculatorItem.apply {
            savingsAmount = savings
            this@PaymentMethodViewHolder.isPreApproved = isPreApproved
        }
        binding.savingsCalculator.apply {
            offerDetailsText.visibility = uiSavingsCalculatorItem.offerDetailsVisibility
            cardImage.setImageResource(uiSavingsCalculatorItem.cardImg)
            discountNumber.text = uiSavingsCalculatorItem.discount
            cardPromotionDescription.text = uiSavingsCalculatorItem.promotionDescription
            offerDetailsText.text = uiSavingsCalculatorItem.offerDetailsText

            // One dimension is shared by the offer details, the promotion description and the
            // button. The discount number uses a separate dimension.
            val textSize = binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size)
            offerDetailsText.setTextSizeBasedOnScale(textSize)
            cardPromotionDescription.setTextSizeBasedOnScale(textSize)
            applyNowButton.setTextSizeBasedOnScale(textSize)
            discountNumber.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.xxxxxxs_text_size)
            )

            applyNowButton.setBackgroundResource(uiSavingsCalculatorItem.backgroundCTA)
        }
    }
}
