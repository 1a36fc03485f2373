/*
 * Groups a confirmation's payment records, which Gson maps from snake_case keys.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent payment kinds stay null.
 */
data class CompositePaymentConfirmation(
    @SerializedName("credit_card_payments") val creditCardPayments: List<CompositeCreditCardPayment>? = null,
    @SerializedName("gift_card_payments") val giftCardPayments: List<CompositeGiftCardPayment>? = null,
    @SerializedName("digital_wallet") val digitalWallet: CompositeDigitalWallet? = null
)
