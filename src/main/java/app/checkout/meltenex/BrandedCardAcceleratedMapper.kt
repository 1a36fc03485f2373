/*
 * Maps a selected card into an item that always carries a branded-card message. If the list holds
 * any digital card, it returns the tender-shift item. That item's message either confirms the
 * selected branded card or promotes one of the saved cards. Without a digital card, it returns the
 * item that invites the user to add a branded card.
 */
package app.checkout.meltenex

import android.content.Context
import android.view.View
import app.checkout2.PaymentMethod2
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference

class BrandedCardAcceleratedMapper constructor(
    context: Context,
    private val cardValidatorImpl: CardValidatorImpl,
    spannableStringProvider: PlainTextSpanner
) : AbstractMelteNexMapper(context, cardValidatorImpl, spannableStringProvider) {

    /**
     * Used only by addBrandedCardMessageSection for the string lookup.
     */
    private val contextRef = WeakReference(context)

    override fun createPaymentMethodSection(
        paymentMethods: List<PaymentMethod2>?,
        switchedToBrandedCard: Boolean,
        creditCardIcon: Int,
        paymentMethodText: String,
        creditCardNotification: MelteNexItem.CreditCardNotification?,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection {
        // The switchedToBrandedCard argument is not used. The branch depends only on whether a
        // digital card exists and, below, on whether the selected method is one.
        return if (hasBrandedCard(paymentMethods = paymentMethods)) {
            // Passing true for hasCardMemberExclusiveItems makes the unswitched message the red
            // default text. Because a digital card exists, the list is non-null and selectCard has
            // at least one candidate.
            val brandedCardMessage = brandedCardMessageSection(
                paymentMethods,
                isBrandedCardSelected(paymentMethods = paymentMethods),
                true
            )
            MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem(
                creditCardIcon = creditCardIcon,
                paymentMethodText = paymentMethodText,
                creditCardNotification = creditCardNotification,
                buttonText = buttonText,
                cardMemberExclusiveItems = true,
                brandedMessage = brandedCardMessage,
                visibility = if (creditCardNotification == null){ View.GONE } else { View.VISIBLE }
            )
        } else {
            // Reached when the list is null or holds no digital card; the message is fixed and
            // does not depend on the list.
            val brandedCardMessageSection = addBrandedCardMessageSection()
            MelteNexItem.CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem(
                creditCardIcon = creditCardIcon,
                paymentMethodText = paymentMethodText,
                creditCardNotification = creditCardNotification,
                buttonText = buttonText,
                brandedMessage = brandedCardMessageSection,
                visibility = if (creditCardNotification == null){ View.GONE } else { View.VISIBLE }
            )
        }
    }

    private fun addBrandedCardMessageSection(): MelteNexItem.BrandedCardMessageSection {
        return MelteNexItem.BrandedCardMessageSection(
            iconRes = R.drawable.ic_card_gap,
            message = contextRef.getStringOrEmpty(R.string.text_add_branded_card_message)
        )
    }

    /**
     * Stops at the first digital card found through the labelled return. A null or empty list
     * gives false.
     */
    private fun hasBrandedCard(paymentMethods: List<PaymentMethod2>?): Boolean {
        var isBrandCard = false
        run backedCard@{
            paymentMethods?.forEach {
                if (cardValidatorImpl.isBackendDigitalCard(it.card.cardType)) {
                    isBrandCard =  true
                    return@backedCard
                }
            }
        }
        return isBrandCard
    }

    /**
     * With no selected method or no card, the empty string is checked instead.
     */
    private fun isBrandedCardSelected(paymentMethods: List<PaymentMethod2>?) =
        cardValidatorImpl.isBackendDigitalCard(paymentMethods?.find { it.isSelected }?.card?.cardType ?: "")
}
