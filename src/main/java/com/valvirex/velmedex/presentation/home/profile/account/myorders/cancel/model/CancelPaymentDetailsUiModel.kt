/*
 * Models the payment rows of an order cancellation as a closed set, so an exhaustive when over it
 * covers the credit card, gift card, promotion and message cases.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model

import androidx.annotation.Keep

@Keep
sealed class CancelPaymentDetailsUiModel {

    @Keep
    data class PaymentCreditCard(
        val total: Double,
        val lastFour: String,
        val cardBrand: String?,
        val textBrandCard: String
    ) : CancelPaymentDetailsUiModel()

    @Keep
    data class PaymentGiftCard(
        val id: String,
        val lastFour: String,
        val amount: Double,
        val textGiftCard: String
    ) : CancelPaymentDetailsUiModel()

    @Keep
    data class PaymentPromotions(
        val type: String?,
        val amount: Double,
        val code: String
    ) : CancelPaymentDetailsUiModel()

    /**
     * The message row carries no data, so it is a single shared object rather than a data class.
     */
    @Keep
    object PaymentMessage : CancelPaymentDetailsUiModel()
}
