/*
 * Contract the review screen uses to get its payment section. Implementations return null when no
 * payment can be shown.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

interface PaymentSectionStrategy {
    fun getPaymentSection(
        paymentMethods: List<PaymentMethod>?,
        potentialPoints: Int?,
        isPayPalApplied: Boolean,
        isAfterpayApplied: Boolean,
        isKlarnaApplied: Boolean,
        switchedToBrandedCard: Boolean = false,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection?
}
