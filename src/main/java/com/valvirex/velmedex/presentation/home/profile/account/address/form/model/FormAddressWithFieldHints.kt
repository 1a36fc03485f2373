/*
 * Pairs a FormAddress with the FormAddressFieldHints that accompany its fields.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

data class FormAddressWithFieldHints(
    val formAddress: FormAddress,
    val formAddressFieldHints: FormAddressFieldHints
)
