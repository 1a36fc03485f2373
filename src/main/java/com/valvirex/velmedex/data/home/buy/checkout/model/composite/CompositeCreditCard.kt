/*
 * Models saved payment cards as the checkout service exchanges them in JSON, with Gson mapping
 * each snake_case key through its SerializedName annotation. A request type and a response type
 * both implement the shared interface, so code that needs only the common card fields can accept
 * either one. The response adds server-reported facts such as card type, CVV state, expiry and
 * temporary status that a request never carries.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

interface CompositeCreditCard {
    /**
     * Only the token and last four digits must be given. Every other field defaults to null, so
     * callers set just what they know.
     */
    data class CompositeCreditCardRequest(
        @SerializedName(value = "card_token")
        override val cardToken: String,
        @SerializedName(value = "token_format")
        override val tokenFormat: String? = null,
        @SerializedName(value = "last_four")
        override val lastFour: String,
        @SerializedName(value = "expiration_year")
        override val expirationYear: String? = null,
        @SerializedName(value = "expiration_month")
        override val expirationMonth: String? = null,
        @SerializedName(value = "card_brand")
        override val cardBrand: String? = null,
        @SerializedName(value = "default")
        override val isDefault: Boolean? = null,
        @SerializedName(value = "billing_address")
        override val billingAddress: CompositeBillingAddress? = null,
    ) : CompositeCreditCard

    /**
     * cardType and temporary have no defaults, so code that builds one by hand must supply them.
     * Gson usually fills such classes without running this constructor, so the defaults apply only
     * to objects made in code.
     */
    data class CompositeCreditCardResponse(
        @SerializedName(value = "card_token")
        override val cardToken: String,
        @SerializedName(value = "token_format")
        override val tokenFormat: String? = null,
        @SerializedName(value = "card_type")
        val cardType: String,
        @SerializedName(value = "last_four")
        override val lastFour: String,
        @SerializedName(value = "validated_cvv")
        val validatedCvv: Boolean? = null,
        @SerializedName(value = "cvv_required")
        val cvvRequired: Boolean? = null,
        @SerializedName(value = "card_brand")
        override val cardBrand: String? = null,
        @SerializedName(value = "expiration_year")
        override val expirationYear: String? = null,
        @SerializedName(value = "expiration_month")
        override val expirationMonth: String? = null,
        @SerializedName(value = "expired")
        val expired: Boolean? = null,
        @SerializedName(value = "temporary")
        val temporary: Boolean,
        @SerializedName(value = "plcc")
        val plcc: Boolean? = null,
        @SerializedName(value = "default")
        override val isDefault: Boolean? = null,
        @SerializedName(value = "billing_address")
        override val billingAddress: CompositeBillingAddress? = null,

        ) : CompositeCreditCard

    /**
     * The token and last four digits are the only members every card must have. The rest may be
     * null in either direction.
     */
    val cardToken: String
    val tokenFormat: String?
    val lastFour: String
    val expirationYear: String?
    val expirationMonth: String?
    val cardBrand: String?
    val isDefault: Boolean?
    val billingAddress: CompositeBillingAddress?
}
