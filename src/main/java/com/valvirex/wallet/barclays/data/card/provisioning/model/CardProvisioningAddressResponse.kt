/*
 * Holds the address returned with provisioning data. Only the three address lines may be null, and
 * city, country code, postal code and state are required.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class CardProvisioningAddressResponse(
    val addrLine1: String?,
    val addrLine2: String?,
    val addrLine3: String?,
    val city: String,
    val countryCode: String,
    val postalCode: String,
    val stateProv: String
)
