/*
 * Gson body for creating a saved payment card, with snake_case JSON keys set by SerializedName.
 * PaymentMethodsHeadlessMapper.toRequestModel builds it and never passes idType, so idType always
 * takes its VAULT default.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model

import com.google.gson.annotations.SerializedName

data class PaymentCardRequestBody(
    val id: String,
    @SerializedName("id_type")
    val idType: String = "VAULT",
    @SerializedName("last_four_digits")
    val lastFourDigits: String,
    @SerializedName("type")
    val cardType: String,
    @SerializedName("card_brand")
    val cardBrand: String?,
    @SerializedName("expiration_year")
    val expirationYear: String?,
    @SerializedName("expiration_month")
    val expirationMonth: String?,
    @SerializedName("default_card")
    val defaultCard: Boolean?,
    @SerializedName("billing_address")
    val billingAddress: BillingAddressRequestBody
)
