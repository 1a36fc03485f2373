package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * Represents an address filled in by autocomplete.
 */
class AutoCompleteAddress(
    var street: String = "",
    var city: String = "",
    var state: String = "",
    var zipCode: String = ""
)
