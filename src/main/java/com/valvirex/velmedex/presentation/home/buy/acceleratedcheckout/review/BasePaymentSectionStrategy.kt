/*
 * Builds the payment-method section of the accelerated checkout review and the branded-card
 * message shown with it. getPaymentSection picks a wallet vendor when one is applied. Otherwise it
 * takes the selected card and prepares its icon, label and an expired-card warning. It then hands
 * these to the abstract getPaymentMethodCreditCardAcceleratedItem, so each subclass chooses the
 * final item type and can call getBrandedCardMessageSection from there. Plain strings are read
 * through a weak reference to the context, while colours and formatted strings use the context
 * directly.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

abstract class BasePaymentSectionStrategy(
    private val context: Context,
    private val cardValidatorImpl: CardValidatorImpl,
    private val spannableStringProvider: SpannableStringProvider
) : PaymentSectionStrategy {

    /**
     * Used only for getStringOrEmpty lookups. The constructor's context is still held by its own
     * private property and serves colours and formatted strings.
     */
    private val contextRef = WeakReference(context)

    override fun getPaymentSection(
        paymentMethods: List<PaymentMethod>?,
        potentialPoints: Int?,
        isPayPalApplied: Boolean,
        isAfterpayApplied: Boolean,
        isKlarnaApplied: Boolean,
        switchedToBrandedCard: Boolean,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection? {
        // Branch order sets precedence. If isPayPalApplied and isKlarnaApplied are both true, the
        // PayPal item is returned. Only when all three flags are false does the card path run, and
        // only that path can yield null.
        val sectionPaymentMethod = when {
            isPayPalApplied -> {
                getPaymentMethodPayPalAcceleratedItem(buttonText)
            }
            isAfterpayApplied -> {
                getPaymentMethodAfterpayAcceleratedItem(buttonText)
            }
            isKlarnaApplied -> {
                getPaymentMethodKlarnaAcceleratedItem(buttonText)
            }
            else -> {
                getDefaultPaymentMethodCreditCardAcceleratedItem(
                    paymentMethods,
                    potentialPoints,
                    switchedToBrandedCard,
                    uiSavingsCalculatorItem,
                    buttonText
                )
            }
        }

        return sectionPaymentMethod
    }

    /**
     * Returns null when paymentMethods is null. If the shopper has not switched, it advertises one
     * stored branded card with its id, image and a prompt. If they have switched, it shows only a
     * confirmation text with potentialPoints formatted into it.
     */
    fun getBrandedCardMessageSection(
        paymentMethods: List<PaymentMethod>?,
        switchedToBrandedCard: Boolean,
        hasCardMemberExclusiveItems: Boolean,
        potentialPoints: Int?
    ): MelteNexItem.BrandedCardMessageSection? {
        return paymentMethods?.let {
            if (!switchedToBrandedCard) {
                // getBrandedCardPaymentMethod ends in first(), which throws NoSuchElementException
                // when no branded card is in the list. CardMemberExclusivePaymentSectionStrategy
                // reaches this branch only after checking that one exists.
                val brandedPaymentMethod = getBrandedCardPaymentMethod(it)
                MelteNexItem.BrandedCardMessageSection(
                    brandedPaymentMethod.card.id,
                    cardValidatorImpl.getBackendCardIconRes(brandedPaymentMethod.card.cardType),
                    getMessage(hasCardMemberExclusiveItems)
                )
            } else {
                val message = spannableStringProvider.getSpannableString(
                    context.getString(
                        R.string.text_tender_shift_card_applied_message,
                        potentialPoints
                    )
                ).apply {
                    val color = context.getColor(R.color.black_100)
                    // The text before the opening bracket is shown bold and coloured
                    val boldTextEnd = this.indexOf(OPEN_BRACKET) - ONE
                    // Span ends are exclusive. With "(" at index 10, boldTextEnd is 9 and
                    // characters 0 to 8 are styled, leaving the character just before the bracket
                    // plain.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        START_INDEX,
                        boldTextEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(color),
                        START_INDEX,
                        boldTextEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                MelteNexItem.BrandedCardMessageSection(message = message)
            }
        }
    }

    // Prefers branded cards of the current brand, then CBCC branded cards
    private fun getBrandedCardPaymentMethod(
        paymentMethods: List<PaymentMethod>,
    ): PaymentMethod {
        val brandedCards = paymentMethods.filter {
            cardValidatorImpl.isBackendDigitalCard(it.card.cardType)
        }
        // Matches the card's cardBrand against the businessUnitId of the current brand from the
        // BrandManager singleton, so the choice follows whichever brand is active.
        val domainBrand = getDomainBrand(BrandManager.INSTANCE.currentBrand)
        val brandedCardsByBrandSelected = brandedCards.filter {
            it.card.cardBrand == domainBrand.businessUnitId
        }
        val cbccBrandedCardsByBrandSelected = brandedCardsByBrandSelected.filter {
            cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType)
        }

        // Within each tier, list order decides. With [Visa, non-CBCC branded card of the current
        // brand, CBCC card of another brand], the second entry is returned. If no branded card
        // matched the current brand, the other brand's CBCC card would be chosen.
        return if (brandedCardsByBrandSelected.isNotEmpty()) {
            if (cbccBrandedCardsByBrandSelected.isNotEmpty()) {
                cbccBrandedCardsByBrandSelected.first()
            } else {
                brandedCardsByBrandSelected.first()
            }
        } else {
            val otherCBCCBrandedCards = brandedCards.filter {
                cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType)
            }
            if (otherCBCCBrandedCards.isNotEmpty()) {
                otherCBCCBrandedCards.first()
            } else {
                brandedCards.first()
            }
        }
    }

    /**
     * With member-exclusive items in the bag, the default message is coloured error red over its
     * full length. Otherwise the tender-shift message is returned as a plain string.
     */
    private fun getMessage(hasCardMemberExclusiveItems: Boolean): CharSequence {
        return if (hasCardMemberExclusiveItems) {
            spannableStringProvider
                .getSpannableString(
                    context.getString(R.string.text_use_branded_card_message_default)
                ).apply {
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.error_red)),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        } else {
            contextRef.getStringOrEmpty(R.string.text_tender_shift_card_message)
        }
    }

    /**
     * The three vendor builders differ only in icon and label. Each passes buttonText through and
     * hides the card notification area with View.GONE.
     */
    private fun getPaymentMethodPayPalAcceleratedItem(buttonText: CharSequence): MelteNexItem.PaymentMethodSection {
        return with(contextRef) {
            MelteNexItem.PaymentMethodAcceleratedItem(
                R.drawable.ic_payment_vendor_paypal,
                getStringOrEmpty(R.string.text_accelerated_review_paypal_vendor),
                buttonText = buttonText,
                paymentMethodNotificationVisibility = View.GONE
            )
        }
    }

    private fun getPaymentMethodAfterpayAcceleratedItem(buttonText: CharSequence): MelteNexItem.PaymentMethodSection {
        return with(contextRef) {
            MelteNexItem.PaymentMethodAcceleratedItem(
                R.drawable.ic_payment_vendor_afterpay,
                getStringOrEmpty(R.string.text_accelerated_review_afterpay_vendor),
                buttonText = buttonText,
                paymentMethodNotificationVisibility = View.GONE
            )
        }
    }

    private fun getPaymentMethodKlarnaAcceleratedItem(buttonText: CharSequence): MelteNexItem.PaymentMethodSection {
        return with(contextRef) {
            MelteNexItem.PaymentMethodAcceleratedItem(
                R.drawable.ic_klarna,
                getStringOrEmpty(R.string.text_accelerated_review_klarna_vendor),
                buttonText = buttonText,
                paymentMethodNotificationVisibility = View.GONE
            )
        }
    }

    private fun getDefaultPaymentMethodCreditCardAcceleratedItem(
        paymentMethods: List<PaymentMethod>?,
        potentialPoints: Int?,
        switchedToBrandedCard: Boolean,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection? {
        // Only the first method flagged selected is used. A null list, or no selected entry, makes
        // this return null, and getPaymentSection then returns null as well.
        val creditCardPaymentMethod = getSelectedPaymentMethod(paymentMethods)
        val creditCard = creditCardPaymentMethod?.card
        return if (creditCard != null) {
            val cardType = creditCard.cardType
            val creditCardIcon = cardValidatorImpl.getBackendCardIconRes(cardType)
            // The label is the card-type name followed by a space and lastFour.
            val paymentMethodText: String = contextRef.getStringOrEmpty(
                cardValidatorImpl.getBackendCardNameRes(cardType)
            ) + " " + creditCard.lastFour
            var creditCardNotification: MelteNexItem.CreditCardNotification? = null
            // Only an expired card gets a notification: black warning text on an error-red
            // background, with an error icon and red colour. A valid card leaves the notification
            // null, which the subclasses map to View.GONE.
            if (creditCard.isExpired) {
                val warningMessage = spannableStringProvider
                    .getSpannableString(
                        contextRef.getStringOrEmpty(R.string.text_accelerated_review_card_expired)
                    ).apply {
                        setSpan(
                            ForegroundColorSpan(context.getColor(R.color.black)),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                creditCardNotification = MelteNexItem.CreditCardNotification(
                    R.drawable.background_notification_error_red,
                    context.getColor(R.color.error_red),
                    R.drawable.ic_alert_error_red,
                    errorNotificationText = warningMessage
                )
            }
            getPaymentMethodCreditCardAcceleratedItem(
                paymentMethods,
                potentialPoints,
                switchedToBrandedCard,
                creditCardIcon,
                paymentMethodText,
                creditCardNotification,
                uiSavingsCalculatorItem,
                buttonText
            )
        } else null
    }

    private fun getSelectedPaymentMethod(paymentMethods: List<PaymentMethod>?): PaymentMethod? {
        return paymentMethods?.firstOrNull { payment -> payment.selected }
    }

    /**
     * Called only once a selected card exists, with its icon, label and optional notification
     * already built. Subclasses decide which item type wraps them.
     */
    abstract fun getPaymentMethodCreditCardAcceleratedItem(
        paymentMethods: List<PaymentMethod>?,
        potentialPoints: Int?,
        switchedToBrandedCard: Boolean,
        creditCardIcon: Int,
        paymentMethodText: String,
        creditCardNotification: MelteNexItem.CreditCardNotification?,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection

}

/**
 * ONE and OPEN_BRACKET locate the end of the bold span in getBrandedCardMessageSection, and
 * START_INDEX is where it begins.
 */
private const val ONE = 1
private const val START_INDEX = 0
private const val OPEN_BRACKET = "("
