/*
 * Immutable record of one saved shipping address; only addressLine2 and addressVerifiedStatus may
 * be null, and defaultAddress starts false.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.model

data class ShippingAddress(
    val id: String,
    val firstName: String,
    val lastName: String,
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zipCode: String,
    val dayPhone: String,
    val addressVerifiedStatus: String? = null,
    val defaultAddress: Boolean = false
)
{
    companion object {
        /**
         * No field stores a country, so the address is paired with this code separately.
         */
        const val COUNTRY_CODE_US = "US"
    }
}
