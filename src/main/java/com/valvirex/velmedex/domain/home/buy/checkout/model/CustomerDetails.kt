/*
 * Identifies the checkout customer by id and email address.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class CustomerDetails(
    val id: String,
    val email_address: String
)
