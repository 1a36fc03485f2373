/*
 * Renders the payment row for a card member who has no branded card. Click listeners for edit and
 * add-card are attached once in init and call the callbacks passed in. bind then sets the icon and
 * texts, scales four labels from dimension resources, and fills the optional notification and
 * brand message only when the item supplies them.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

class CardMemberExclusivePaymentWithoutBrandedCardViewHolder(
    private val binding: ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding,
    private var onEditPaymentMethod: () -> Unit,
    private val onAddBrandedCard: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once at creation, so later binds change only content and never stack extra
     * handlers.
     */
    init {
        with(binding) {
            buttonEdit.debounceClick {
                onEditPaymentMethod()
            }

            buttonAddCard.debounceClick {
                onAddBrandedCard()
            }
        }
    }

    fun bind(item: MelteNexItem.CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem) {
        binding.ivCreditCardPaymentMethod.setImageResource(item.creditCardIcon)
        binding.tvPaymentMethod.setText(item.paymentMethodText)
        binding.buttonEdit.setText(item.buttonText)

        with(binding) {
            // Each size is read from a dimension resource and applied through
            // setTextSizeBasedOnScale; the payment method text uses the smaller xxxxxxs size, and
            // the other three labels use xxxs.
            tvTenderShiftMessage.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
            buttonAddCard.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
            tvPaymentMethod.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxxxs_text_size))
            tvTitlePaymentMethod.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
        }

        // Visibility always comes from the item, even when creditCardNotification is null; in that
        // case the notification view keeps whatever content it had before.
        binding.nvPaymentMethodNotification.visibility = item.paymentMethodNotificationVisibility
        if (item.creditCardNotification != null) {
            binding.nvPaymentMethodNotification.bind(
                item.creditCardNotification.errorNotificationBackground,
                item.creditCardNotification.errorBackgroundColor,
                item.creditCardNotification.errorIcon,
                item.creditCardNotification.errorNotificationText,
                null
            )
        }

        // Without a noBrandedCardMessageSection, the brand icon and tender shift message keep
        // their earlier values.
        if (item.noBrandedCardMessageSection != null) {
            binding.ivBrandCardPaymentMethod.setImageResource(item.noBrandedCardMessageSection.brandCardIcon)
            binding.tvTenderShiftMessage.setText(item.noBrandedCardMessageSection.message)
        }
    }
}
