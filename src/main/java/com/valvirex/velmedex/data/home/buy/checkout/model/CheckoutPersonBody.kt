/*
 * Checkout person details, where each of the four fields may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class CheckoutPersonBody(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val emailAddress: String?
)
