/*
 * Adapts the form view model's email-change handler into a plain function value that passes each
 * text, null included, through unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressViewModel

internal class EmailTextChangeFunction(private val receiver: FormAddressViewModel) :
    (CharSequence?) -> Unit {
    override fun invoke(email: CharSequence?) {
        receiver.onEmailTextChange(email)
    }
}
