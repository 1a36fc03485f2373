/*
 * Forwards each finished edit of a text field to the fragment's view model as an email change.
 * Only afterTextChanged acts; the other two callbacks do nothing.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val fragment: FormAddressFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // The view model is read from the fragment on each edit rather than captured when the
        // watcher is built.
        fragment.viewModel.onEmailTextChange(editable)
    }
}
