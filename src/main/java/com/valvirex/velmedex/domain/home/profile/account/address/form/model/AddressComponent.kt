/*
 * Plain data holder for one address part: long and short names with type tags.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form.model

data class AddressComponent(
    val long_name: String,
    val short_name: String,
    val types: List<String>
)
