/*
 * Shows the selected payment method with an optional branded-card message in accelerated checkout.
 * Edit and use-card clicks are attached once in init and forward to the constructor callbacks.
 * bind fills the payment row and then picks one of three layouts from the branded-card section:
 * both sections hidden, the tender-shift section with a use-card button, or the applied-card
 * message alone. The card id for the use-card callback is kept in a field that bind sets.
 */
package paymentmethod

import androidx.recyclerview.widget.RecyclerView

import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

import com.valvirex.velmedex.databinding.ItemPaymentMethodTenderShiftAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class TenderShiftPaymentMethodViewHolder(
    private val binding: ItemPaymentMethodTenderShiftAcceleratedBinding,
    private var onEditPaymentMethod: (() -> Unit),
    private val onUseBrandedCard: ((String) -> Unit),
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the card id from the latest bind whose section had one; the use-card click sends it.
     */
    private lateinit var itemCardId: String

    init {
        binding.buttonEdit.setDebouncedClickListener {
            onEditPaymentMethod.invoke()
        }
        binding.buttonUseCard.setDebouncedClickListener {
            onUseBrandedCard.invoke(itemCardId)
        }
    }

    fun bind(item: MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem) {
        binding.ivCreditCardPaymentMethod.setImageResource(item.creditCardIcon)
        binding.tvPaymentMethod.text = item.paymentMethodText
        binding.buttonEdit.text = item.buttonText
        // Visibility comes from the item; the content below is written only when a notification is
        // present.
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
        // Both sections are toggled explicitly on every bind because holders are recycled; a null
        // section hides both.
        if (item.brandedCardMessageSection == null) {
            binding.tenderShiftSection.hideView()
            binding.cardAppliedMessageSection.root.hideView()
        }
        item.brandedCardMessageSection?.let { tenderShiftMessageSection ->
            tenderShiftMessageSection.cardId?.also {
                // A non-null card id selects the tender-shift layout and makes that id available
                // to the use-card button.
                binding.tenderShiftSection.showView()
                binding.cardAppliedMessageSection.root.hideView()
                binding.ivBrandCardPaymentMethod.setImageResource(tenderShiftMessageSection.brandCardIcon)
                binding.tvTenderShiftMessage.text = tenderShiftMessageSection.message
                itemCardId = it
            } ?: run {
                // Without a card id only the applied-card message is shown
                binding.cardAppliedMessageSection.root.showView()
                binding.tenderShiftSection.hideView()
                binding.cardAppliedMessageSection.cardAppliedMessage.text =
                    tenderShiftMessageSection.message
            }
        }
    }
}
