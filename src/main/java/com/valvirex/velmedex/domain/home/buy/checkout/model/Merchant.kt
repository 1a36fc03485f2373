/*
 * Merchant name with the redirect URLs for confirm and cancel outcomes.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class Merchant(

    val name: String,

    val redirect_confirm_url: String,

    val redirect_cancel_url: String
)
