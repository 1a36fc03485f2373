/*
 * Shows the selected payment method in accelerated checkout with an optional savings calculator
 * card. Click listeners are attached once in init. bind fills the payment row and then either
 * fills and shows the calculator through bindSavingsCalculator or hides it. bindSavingsCalculator
 * also stores the savings amount and pre-approval flag in fields that the apply-now listener reads
 * at click time, so the callback receives the values from the latest calculator item bound.
 */
package paymentmethod

import android.text.method.LinkMovementMethod

import androidx.recyclerview.widget.RecyclerView

import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

import com.valvirex.velmedex.databinding.ItemPaymentMethodAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class PaymentMethodAcceleratedViewHolder(
    private val binding: ItemPaymentMethodAcceleratedBinding,
    private var onEditPaymentMethod: (() -> Unit),
    private val onSavingCalculatorApplyNowClick: (String, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by bindSavingsCalculator and read by the apply-now click, so that call must have
     * run before the click.
     */
    private lateinit var savingsAmount: String
    private var preApproved: Boolean = false

    init {
        // Lets link spans in the offer details text respond to taps.
        binding.savingsCalculator.offerDetailsText.movementMethod = LinkMovementMethod.getInstance()
        binding.buttonEdit.setDebouncedClickListener {
            onEditPaymentMethod.invoke()
        }
        binding.savingsCalculator.buttonSavingCalculatorApplyNow.setDebouncedClickListener {
            onSavingCalculatorApplyNowClick.invoke(savingsAmount, preApproved)
        }
    }

    fun bind(item: MelteNexItem.PaymentMethodAcceleratedItem) {
        binding.ivCreditCardPaymentMethod.setImageResource(item.creditCardIcon)
        binding.tvPaymentMethod.text = item.paymentMethodText
        binding.buttonEdit.text = item.buttonText
        binding.nvPaymentMethodNotification.visibility = item.paymentMethodNotificationVisibility
        item.creditCardNotification?.let { creditCardNotification ->
            binding.nvPaymentMethodNotification.setNotification(
                iconBackground = creditCardNotification.errorNotificationBackground,
                backgroundColor = creditCardNotification.errorBackgroundColor,
                icon = creditCardNotification.errorIcon,
                subText = creditCardNotification.errorNotificationText,
                null
            )
        }
        // bindSavingsCalculator returns Unit, never null, so the elvis branch runs only when the
        // item has no calculator.
        item.uiSavingsCalculatorItem?.let { bindSavingsCalculator(it) } ?: binding.savingsCalculator.root.hideView()
    }

    private fun bindSavingsCalculator(uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem) {
        savingsAmount = uiSavingsCalculatorItem.savings
        preApproved = uiSavingsCalculatorItem.isPreApproved

        binding.savingsCalculator.apply {
            // Shown explicitly because an earlier bind of this holder may have hidden it.
            root.showView()
            offerDetailsText.visibility = uiSavingsCalculatorItem.offerDetailsVisibility
            cardImage.setImageResource(uiSavingsCalculatorItem.cardImg)
            discountNumber.text = uiSavingsCalculatorItem.discount
            cardPromotionDescription.text = uiSavingsCalculatorItem.promotionDescription
            offerDetailsText.text = uiSavingsCalculatorItem.offerDetailsText
            buttonSavingCalculatorApplyNow.setBackgroundResource(uiSavingsCalculatorItem.backgroundCTA)
        }
    }
}
