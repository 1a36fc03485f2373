/*
 * Holds one flag per address part, each telling whether validation altered that part of the
 * submitted address.
 */
package com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model

data class EvnoDorChangeStatus(
    val address_line_changed: Boolean,
    val city_name_changed: Boolean,
    val state_code_changed: Boolean,
    val postal_code_changed: Boolean
)
