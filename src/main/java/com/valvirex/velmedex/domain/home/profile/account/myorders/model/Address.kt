/*
 * Identifies an address by its id string, as nested in AddressChangeBody.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class Address(
    val id: String
)
