/*
 * Gson body for updating a saved payment card: the new expiration date, the flags and the billing
 * address. PaymentMethodsHeadlessMapper.toUpdateRequestModel builds it.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model

import com.google.gson.annotations.SerializedName

data class CreditCardUpdateRequestBody(
    @SerializedName("expiration_month")
    val expirationMonth: String?,
    @SerializedName("expiration_year")
    val expirationYear: String?,
    @SerializedName("temporary")
    val temporary: Boolean?,
    @SerializedName("cvv_validated")
    val cvvValidated: Boolean?,
    @SerializedName("default_card")
    val defaultCard: Boolean?,
    @SerializedName("billing_address")
    val billingAddress: BillingAddressRequestBody
)
