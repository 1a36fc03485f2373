/*
 * Card details sent when adding a payment method; only the billing address and expiration date are
 * required, and the other fields default to null or false.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.model

import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCardBillingAddress

data class PaymentCardInfo(
    val billingAddress: PaymentCardBillingAddress,
    val expirationDate: String,
    val cardType: String? = null,
    val cardBrand: String? = null,
    val temporary: Boolean = false,
    val lastFour: String? = null

)
