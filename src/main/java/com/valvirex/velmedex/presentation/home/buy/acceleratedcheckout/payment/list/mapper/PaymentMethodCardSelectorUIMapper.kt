/*
 * Turns one saved card payment method and its selection state into the card row of the accelerated
 * checkout payment list. getCardItem first runs the method through
 * PaymentMethodItemCheckedFormatter. From that output and the flag it derives the spoken text, the
 * tender-shift flag and the background, then packs all of them into a CardMethodItem. The Context
 * is held only weakly, and every string lookup goes through that reference.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import com.valvirex.velmedex.presentation.home.buy.common.helper.PaymentMethodItemCheckedFormatter
import java.lang.ref.WeakReference

class PaymentMethodCardSelectorUIMapper(
    context: Context,
    private val paymentMethodItemCheckedFormatter: PaymentMethodItemCheckedFormatter,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
    private val cardValidatorImpl: CardValidatorImpl
) {

    /**
     * Weak so that this mapper does not keep the Context from being garbage collected.
     */
    private val contextRef = WeakReference(context)

    fun getCardItem(
        paymentMethod: PaymentMethod,
        isSelected: Boolean
    ): PaymentMethodSelectorItem.CardMethodItem {
        val paymentMethodItemChecked = paymentMethodItemCheckedFormatter.format(paymentMethod)
        // The spoken text puts the checked or not checked label before the formatted card info,
        // joined by one space, so the state is announced before the card.
        val contentDescription = getCardInfoContentDescription(isSelected, paymentMethodItemChecked.cardInfo)
        // True only when the feature flag is on and the card type counts as branded; with the flag
        // off, no card row shows the message.
        val isTenderShift = isTenderShiftMessageVisible(paymentMethod)
        val background = getBackground(isSelected)
        // Positional arguments must follow CardMethodItem's constructor order; the id, info,
        // expiry, default flag and icon pass through from the formatter unchanged.
        return PaymentMethodSelectorItem.CardMethodItem(
            paymentMethodItemChecked.cardId,
            paymentMethodItemChecked.cardInfo,
            paymentMethodItemChecked.expiredDate,
            paymentMethodItemChecked.default,
            paymentMethodItemChecked.cardIcon,
            background,
            isTenderShift,
            isSelected,
            contentDescription
        )
    }

    private fun getCardInfoContentDescription(isChecked: Boolean, cardInfo: String): String =
        if (isChecked) {
            getTextAccessibilityChecked() + " " + cardInfo
        } else {
            getTextAccessibilityNotChecked() + " " + cardInfo
        }

    private fun getTextAccessibilityChecked(): String =
        getStringOrEmpty(contextRef, R.string.text_accessibility_checked)

    private fun getTextAccessibilityNotChecked() =
        getStringOrEmpty(contextRef, R.string.text_accessibility_not_checked)

    private fun isTenderShiftMessageVisible(paymentMethod: PaymentMethod): Boolean =
        checkoutFeatureFlagsHelper.isCheckoutReviewTenderShiftEnabled() &&
                cardValidatorImpl.isBackendDigitalCard(paymentMethod.card.cardType)

    /**
     * Uses the same selected and unselected drawables as the vendor rows, so card and vendor rows
     * look alike when picked.
     */
    private fun getBackground(isSelected: Boolean): Int = if (isSelected) {
        R.drawable.background_shipping_method_selected
    } else {
        R.drawable.background_shipping_method_unselected
    }
}
