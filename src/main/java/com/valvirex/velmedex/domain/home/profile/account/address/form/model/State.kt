package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * A state of the address form, read from the states list: its code and its name.
 */
data class State(
    val id: String,
    val name: String
)
