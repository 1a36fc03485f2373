/*
 * Binds a payment-method row on the accelerated checkout review that can also offer a branded
 * card. Click listeners are attached once in init and forward to the constructor callbacks. bind
 * copies the item's icon, texts, scaled text sizes and optional error notification into the views.
 * The branded-card section then shows either a tender-shift prompt or an applied-card message, and
 * the card id stored for the prompt is what the use-card click later reports.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemPaymentMethodTenderShiftAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class PaymentMethodTenderShiftViewHolder(
    private val binding: ItemPaymentMethodTenderShiftAcceleratedBinding,
    private var onEditPaymentMethod: () -> Unit,
    private val onUseBrandedCard: (cardId: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in bind's branch where the branded-card section has a non-null cardId. The
     * use-card click reads it at click time, so a recycled holder reports the id from its latest
     * such bind.
     */
    private lateinit var itemCardId: String

    init {
        binding.buttonEdit.debounceClick {
            onEditPaymentMethod()
        }
        binding.buttonUseCard.debounceClick {
            onUseBrandedCard(itemCardId)
        }
    }

    fun bind(item: MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem) {
        binding.ivCreditCardPaymentMethod.setImageResource(item.creditCardIcon)
        binding.tvPaymentMethod.text = item.paymentMethodText
        binding.buttonEdit.text = item.buttonText

        binding.tvTenderShiftMessage.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.xxxs_text_size)
        )
        binding.buttonUseCard.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.xxxs_text_size)
        )
        binding.tvPaymentMethod.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.xxxxxxs_text_size)
        )
        binding.tvTitlePaymentMethod.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(R.dimen.xxxs_text_size)
        )

        binding.nvPaymentMethodNotification.visibility =
            item.paymentMethodNotificationVisibility
        // The notification view's visibility comes from the item's own field above. Its content is
        // rebound only when a card notification exists, with null passed as the last argument.
        item.creditCardNotification?.run {
            binding.nvPaymentMethodNotification.bind(
                errorNotificationBackground,
                errorBackgroundColor,
                errorIcon,
                errorNotificationText,
                null,
            )
        }

        if (item.brandedCardMessageSection == null) {
            binding.tenderShiftSection.gone()
            binding.cardAppliedMessageSection.root.gone()
        }
        item.brandedCardMessageSection?.run {
            // A non-null cardId shows the tender-shift prompt and hides the applied-card message,
            // and a null one does the reverse. When the whole section is null, both views are
            // hidden above.
            if (cardId != null) {
                binding.tenderShiftSection.visible()
                binding.cardAppliedMessageSection.root.gone()

                binding.ivBrandCardPaymentMethod.setImageResource(brandCardIcon)
                binding.tvTenderShiftMessage.text = message
                // Within this branch cardId is non-null, so orEmpty returns it unchanged.
                itemCardId = cardId.orEmpty()
            } else {
                binding.cardAppliedMessageSection.root.visible()
                binding.tenderShiftSection.gone()

                binding.cardAppliedMessageSection.cardAppliedMessage.text = message
            }
        }
    }
}
