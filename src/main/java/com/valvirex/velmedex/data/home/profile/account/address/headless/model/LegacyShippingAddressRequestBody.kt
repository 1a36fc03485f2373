/*
 * Shipping address request body in camelCase; only address2 may be null, and country defaults to
 * "US" when omitted.
 */
package com.valvirex.velmedex.data.home.profile.account.address.headless.model

data class LegacyShippingAddressRequestBody(
    val firstName : String,
    val lastName : String,
    val address1 : String,
    val address2: String?,
    val city: String,
    val state : String,
    val zip: String,
    val phone: String,
    val isPrimary: Boolean,
    val country: String = "US",
)
