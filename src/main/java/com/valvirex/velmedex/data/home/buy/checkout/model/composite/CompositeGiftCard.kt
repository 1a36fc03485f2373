/*
 * Gson model of a gift card held as tokens: the card and the PIN each have a token and a format
 * string, plus the last four digits.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeGiftCard(
    @SerializedName("card_token")
    val cardToken: String,
    @SerializedName("token_format")
    val tokenFormat: String,
    @SerializedName("pin_token")
    val pinToken: String,
    @SerializedName("pin_format")
    val pinFormat: String,
    @SerializedName("last_four")
    val lastFour: String,
    @SerializedName("amount_redeemed")
    val amountRedeemed: String? = null,
    @SerializedName("balance_amount")
    val balanceAmount: String? = null,
)
