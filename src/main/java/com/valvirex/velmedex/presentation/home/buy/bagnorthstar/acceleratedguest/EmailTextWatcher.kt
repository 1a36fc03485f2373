/*
 * Forwards each finished edit of the email field to the fragment's view model through
 * EmailTextChangeFunction. The before and during callbacks do nothing, so only the final text
 * reaches it.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val fragment: FormAddressForGuestFromBagFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        EmailTextChangeFunction(fragment.viewModel).invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
