/*
 * Postal address record. It is Serializable so that SimpleStoreInfo, which embeds it, can be
 * serialized whole.
 */
package com.valvirex.velmedex.domain.home.shared.account.store.model

import java.io.Serializable

data class Address(
    val addressLines: List<String>,
    val city: String,
    val countryCode: String,
    val postalCode: String,
    val stateProvince: String
) : Serializable
