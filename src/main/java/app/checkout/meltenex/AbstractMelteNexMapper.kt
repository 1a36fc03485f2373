/*
 * Builds the payment-method section for the accelerated review screen from saved payment methods
 * and the PayPal and Afterpay flags. getPaymentMethodSection picks the branch. PayPal and Afterpay
 * get fixed vendor items. Otherwise buildPaymentMethodSection resolves the selected card's icon,
 * label and expired-card notification, then passes them to the subclass's
 * createPaymentMethodSection, which decides the final item type. Subclasses can also call
 * brandedCardMessageSection, which relies on selectCard to pick which branded card to promote. All
 * strings, colors and spans come from the injected context and PlainTextSpanner.
 */
package app.checkout.meltenex

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import app.checkout2.PaymentMethod2
import app.core3.BrandMapper
import app.ui.common2.BrandConfig
import app.util.collections.CollectionUtils
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference

/**
 * Works as a template: the shared lookup and formatting live here, and each subclass supplies only
 * the last step through createPaymentMethodSection.
 */
abstract class AbstractMelteNexMapper constructor(
    private val context: Context,
    private val cardValidatorImpl: CardValidatorImpl,
    private val spannableStringProvider: PlainTextSpanner
): MelteNexMapper {

    /**
     * Used for string lookups through getStringOrEmpty, while colors and getString calls go
     * through the context field directly.
     */
    private val contextRef = WeakReference(context)

    // Prefers digital cards of the current brand, and among those the Mastercard-backed ones
    private fun selectCard(paymentMethods: List<PaymentMethod2>): PaymentMethod2 {
        // Example: A is digital, matches the current brand and is not Mastercard-backed; B is
        // digital, another brand, and Mastercard-backed. The brand-matching list is non-empty, so
        // the result is A. With no brand match, the fallback below returns B.
        val allDigitalCards = paymentMethods.filter { card ->
            cardValidatorImpl.isBackendDigitalCard(card.card.cardType)
        }
        // The card's cardBrand field is compared against this brand object's businessUnitId.
        val brandObject = BrandMapper.toBrandObject(brand = BrandConfig.current().brand)
        val digitalCards = allDigitalCards.filter { brands ->
            brands.card.cardBrand == brandObject.businessUnitId
        }
        val digitalCardsMastercard = digitalCards.filter { type ->
            cardValidatorImpl.isBackendMastercardCbcc(type.card.cardType)
        }
        // Order of preference: brand-matching Mastercard, then any brand-matching card, then any
        // Mastercard digital card, then any digital card. Within each group the last entry in list
        // order wins.
        return if (digitalCards.isNotEmpty()) {
            if (digitalCardsMastercard.isNotEmpty()) {
                CollectionUtils.last(digitalCardsMastercard)
            } else {
                CollectionUtils.last(digitalCards)
            }
        } else {
            allDigitalCards.filter { type ->
                cardValidatorImpl.isBackendMastercardCbcc(type.card.cardType)
            }.let { defaultCards ->
                if (defaultCards.isNotEmpty()) {
                    CollectionUtils.last(defaultCards)
                } else {
                    CollectionUtils.last(allDigitalCards)
                }
            }
        }
    }

    /**
     * Called only from buildPaymentMethodSection, after icon, label and notification are resolved.
     * The subclass chooses the concrete item and may add a branded-card message.
     */
    abstract fun createPaymentMethodSection(
        paymentMethods: List<PaymentMethod2>?,
        switchedToBrandedCard: Boolean,
        creditCardIcon: Int,
        paymentMethodText: String,
        creditCardNotification: MelteNexItem.CreditCardNotification?,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection?

    private fun buildPaymentMethodSection(
        paymentMethods: List<PaymentMethod2>?,
        switchedToBrandedCard: Boolean,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection? {
        // Yields null when the list is null, when nothing is marked selected, or when the selected
        // method carries no card. In each of these cases the subclass hook is never reached.
        return findPrimaryPaymentMethod(paymentMethods)?.let { primaryPaymentMethod ->
            primaryPaymentMethod.card?.let { creditCardInfo ->
                val icon = cardValidatorImpl.getBackendCardIconRes(creditCardInfo.cardType)
                // The label is the card-type name resource, a space, then the last four digits,
                // for example "<card name> 1234".
                val paymentMethod = "${
                    contextRef.getStringOrEmpty(
                        cardValidatorImpl.getBackendCardNameRes(
                            creditCardInfo.cardType
                        )
                    )
                } ${creditCardInfo.lastFour}"
                // A notification is produced only for an expired card. The null in the other
                // branch is what subclasses use to hide the notification view.
                val notification = if (creditCardInfo.isExpired) {
                    contextRef.getStringOrEmpty(R.string.text_accelerated_review_card_expired)
                        .let { html ->
                            spannableStringProvider.toSpannableString(plainText = html).also {
                                // Colors the whole spanned text, from index 0 to its length,
                                // before it is wrapped in the red error notification.
                                it.setSpan(
                                    ForegroundColorSpan(context.getColor(com.garnora.granifysdk.R.color.black)),
                                    0,
                                    it.length,
                                    SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }.let { html ->
                            MelteNexItem.CreditCardNotification(
                                backgroundRes = R.drawable.background_notification_error_red,
                                textColor = context.getColor(R.color.error_red),
                                iconRes = R.drawable.ic_alert_error_red,
                                html = html
                            )
                        }
                } else {
                    null
                }
                // Returns whatever the subclass returns; the caller sees it as a possibly-null
                // section.
                createPaymentMethodSection(
                    paymentMethods = paymentMethods,
                    switchedToBrandedCard = switchedToBrandedCard,
                    creditCardIcon = icon,
                    paymentMethodText = paymentMethod,
                    creditCardNotification = notification,
                    uiSavingsCalculatorItem = uiSavingsCalculatorItem,
                    buttonText = buttonText
                )
            }
        }
    }

    /**
     * true gives the default branded-card message spanned entirely in error red; false gives the
     * plain tender-shift string with no styling.
     */
    private fun buildTenderShiftMessage(hasCardMemberExclusiveItems: Boolean): CharSequence {
        return if (hasCardMemberExclusiveItems) {
            context.getString(R.string.text_use_branded_card_message_default)
                .let { message -> spannableStringProvider.toSpannableString(plainText = message) }
                .also {
                    it.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.error_red)),
                        0,
                        it.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        } else {
            contextRef.getStringOrEmpty(R.string.text_tender_shift_card_message)
        }
    }

    /**
     * The vendor item carries no card notification, so its visibility is always GONE.
     */
    private fun buildAfterpaySection(
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection {
        return MelteNexItem.PaymentMethodAcceleratedItem(
            paymentMethodIcon = R.drawable.ic_payment_vendor_afterpay,
            paymentMethod = contextRef.getStringOrEmpty(R.string.text_accelerated_review_afterpay_vendor),
            buttonText = buttonText,
            visibility = View.GONE
        )
    }

    /**
     * Same shape as the Afterpay item: vendor icon and name, with the notification hidden.
     */
    private fun buildPayPalSection(
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection {
        return MelteNexItem.PaymentMethodAcceleratedItem(
            paymentMethodIcon = R.drawable.ic_payment_vendor_paypal,
            paymentMethod = contextRef.getStringOrEmpty(R.string.text_accelerated_review_paypal_vendor),
            buttonText = buttonText,
            visibility = View.GONE
        )
    }

    /**
     * The first method with isSelected set wins if more than one is selected. A null list gives
     * null.
     */
    private fun findPrimaryPaymentMethod(paymentMethods: List<PaymentMethod2>?): PaymentMethod2? {
        return paymentMethods?.find(PaymentMethod2::isSelected)
    }

    override fun getPaymentMethodSection(
        paymentMethods: List<PaymentMethod2>?,
        isPayPalApplied: Boolean,
        isAfterpayApplied: Boolean,
        switchedToBrandedCard: Boolean,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection? {
        // PayPal is checked before Afterpay, so if both flags are true the PayPal item is
        // returned. In both vendor branches paymentMethods is ignored.
        return if (isPayPalApplied) {
            buildPayPalSection(buttonText)
        } else if (isAfterpayApplied) {
            buildAfterpaySection(buttonText)
        } else {
            buildPaymentMethodSection(paymentMethods, switchedToBrandedCard, uiSavingsCalculatorItem, buttonText)
        }
    }

    /**
     * Null only when paymentMethods is null. When switchedToBrandedCard is true, only a styled
     * confirmation message is returned. Otherwise the promoted card's id and icon are returned
     * with the tender-shift message.
     */
    fun brandedCardMessageSection(
        paymentMethods: List<PaymentMethod2>?,
        switchedToBrandedCard: Boolean,
        hasCardMemberExclusiveItems: Boolean
    ): MelteNexItem.BrandedCardMessageSection? {
        return if (paymentMethods != null) {
            if (switchedToBrandedCard) {
                val message = context.getString(R.string.text_tender_shift_card_applied_message)
                    .let { message -> spannableStringProvider.toSpannableString(plainText = message) }
                    .also { spannable ->
                        spannable.apply {
                            val color = context.getColor(com.paypal.pyplcheckout.R.color.black_100)
                            // Both spans end one character before the first "(". For "Applied (x)"
                            // the "(" is at 8, so the spans cover indices 0–6, that is "Applied".
                            setSpan(StyleSpan(Typeface.BOLD), 0, indexOf("(") - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(ForegroundColorSpan(color), 0, indexOf("(") - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                MelteNexItem.BrandedCardMessageSection(
                    message = message
                )
            } else {
                // Runs over the whole list, not just the selected method.
                val applicableCard = selectCard(paymentMethods)
                MelteNexItem.BrandedCardMessageSection(
                    maskedCard = applicableCard.card.id,
                    iconRes = cardValidatorImpl.getBackendCardIconRes(applicableCard.card.cardType),
                    message = buildTenderShiftMessage(hasCardMemberExclusiveItems = hasCardMemberExclusiveItems)
                )
            }
        } else {
            null
        }
    }
}
