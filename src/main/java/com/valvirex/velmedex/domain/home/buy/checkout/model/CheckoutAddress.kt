/*
 * Holds one checkout shipping address as immutable data, with flags marking whether it is selected
 * or the default; id may be absent.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class CheckoutAddress(
    val id: String? = null,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val country: String = DEFAULT_COUNTRY,
    val zip: String,
    val phone: String,
    val selected: Boolean = false,
    val default: Boolean = false,
    val isUPSLocation: Boolean = false,
    ) {
        companion object {
            /**
             * Constructor default for country, so any address built without an explicit country
             * gets this value.
             */
            const val DEFAULT_COUNTRY = "US"
        }
}
