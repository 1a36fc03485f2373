/*
 * Chooses the card item used when the bag holds card-member-exclusive items. If any stored card is
 * branded, the item carries the branded-card message section with member-exclusive set. Otherwise
 * it carries a fixed prompt to add a branded card. Both variants show the expired-card
 * notification only when the base class supplied one.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.content.Context
import android.view.View
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

class CardMemberExclusivePaymentSectionStrategy(
    context: Context,
    private val cardValidatorImpl: CardValidatorImpl,
    spannableStringProvider: SpannableStringProvider,
) : BasePaymentSectionStrategy(
    context,
    cardValidatorImpl,
    spannableStringProvider
) {

    /**
     * A separate weak reference, because the base class keeps its own private; used for the
     * add-card prompt string.
     */
    private val contextRef = WeakReference(context)

    override fun getPaymentMethodCreditCardAcceleratedItem(
        paymentMethods: List<PaymentMethod>?,
        potentialPoints: Int?,
        switchedToBrandedCard: Boolean,
        creditCardIcon: Int,
        paymentMethodText: String,
        creditCardNotification: MelteNexItem.CreditCardNotification?,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection {
        // Any branded card among all stored methods, selected or not, selects the tender-shift
        // variant.
        return if (hasAnyBrandedCard(paymentMethods)) {
            MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem(
                creditCardIcon = creditCardIcon,
                paymentMethodText = paymentMethodText,
                creditCardNotification = creditCardNotification,
                buttonText = buttonText,
                brandedCardMessageSection = getBrandedCardMessageSection(
                    paymentMethods,
                    hasSelectedBrandedCard(paymentMethods),
                    true,
                    potentialPoints
                ),
                isCardMemberExclusive = true,
                paymentMethodNotificationVisibility =
                if (creditCardNotification != null) View.VISIBLE else View.GONE
            )
        } else {
            // No branded card is stored at all, so the message section is the static add-card
            // prompt with the card icon.
            MelteNexItem.CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem(
                creditCardIcon = creditCardIcon,
                paymentMethodText = paymentMethodText,
                creditCardNotification = creditCardNotification,
                buttonText = buttonText,
                noBrandedCardMessageSection = getNoBrandedCardMessageSection(),
                paymentMethodNotificationVisibility =
                if (creditCardNotification != null) View.VISIBLE else View.GONE
            )
        }
    }

    private fun getNoBrandedCardMessageSection(): MelteNexItem.BrandedCardMessageSection {
        val message = contextRef.getStringOrEmpty(
            R.string.text_add_branded_card_message
        )
        return MelteNexItem.BrandedCardMessageSection(
            brandCardIcon = R.drawable.ic_card_gap,
            message = message,
        )
    }

    private fun hasSelectedBrandedCard(
        paymentMethods: List<PaymentMethod>?
    ): Boolean {
        val selectedCard = paymentMethods?.firstOrNull { it.selected }
        // Falls back to the empty string so isBrandedCard is always called with a non-null type,
        // even when nothing is selected.
        val cardType = selectedCard?.card?.cardType ?: EMPTY_STRING
        return cardValidatorImpl.isBackendDigitalCard(cardType)
    }

    private fun hasAnyBrandedCard(
        paymentMethods: List<PaymentMethod>?
    ): Boolean {
        // A null list counts as having no branded card.
        return paymentMethods?.any {
            cardValidatorImpl.isBackendDigitalCard(it.card.cardType)
        } ?: false
    }
}

private const val EMPTY_STRING = ""
