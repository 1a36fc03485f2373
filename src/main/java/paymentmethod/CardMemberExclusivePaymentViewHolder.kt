/*
 * Shows a payment method row for card-member-exclusive checkout when no branded card is held, with
 * an edit button and an add-card button. Click listeners are attached once in init and call the
 * callbacks passed to the constructor. bind only copies the item's icon, texts, notification and
 * message into the views, so one holder can be rebound to new items.
 */
package paymentmethod

import androidx.recyclerview.widget.RecyclerView

import app.ext.setDebouncedClickListener

import com.valvirex.velmedex.databinding.ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class CardMemberExclusivePaymentViewHolder(
    private val binding: ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding,
    private var onEditPaymentMethod: (() -> Unit),
    private val onAddBrandedCard: (() -> Unit),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Registered once per holder, so each click runs the constructor callback whatever item is
     * currently bound.
     */
    init {
        binding.buttonEdit.setDebouncedClickListener {
            onEditPaymentMethod.invoke()
        }
        binding.buttonAddCard.setDebouncedClickListener {
            onAddBrandedCard.invoke()
        }
    }

    fun bind(item: MelteNexItem.CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem) {
        binding.ivCreditCardPaymentMethod.setImageResource(item.creditCardIcon)
        binding.tvPaymentMethod.text = item.paymentMethodText
        binding.buttonEdit.text = item.buttonText
        binding.nvPaymentMethodNotification.visibility = item.paymentMethodNotificationVisibility
        // Notification content is written only when the item carries one; its visibility comes
        // from the separate field set above.
        item.creditCardNotification?.let { creditCardNotification ->
            binding.nvPaymentMethodNotification.setNotification(
                iconBackground = creditCardNotification.errorNotificationBackground,
                backgroundColor = creditCardNotification.errorBackgroundColor,
                icon = creditCardNotification.errorIcon,
                subText = creditCardNotification.errorNotificationText,
                null
            )
        }
        // Brand icon and message are written only when the section exists.
        item.noBrandedCardMessageSection?.let { tenderShiftMessageSection ->
            binding.ivBrandCardPaymentMethod.setImageResource(tenderShiftMessageSection.brandCardIcon)
            binding.tvTenderShiftMessage.text = tenderShiftMessageSection.message
        }
    }
}
