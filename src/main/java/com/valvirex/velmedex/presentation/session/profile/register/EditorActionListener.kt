/*
 * Lets the keyboard's Done action start registration with the fragment's current input, following
 * the submit view's state: while that view is disabled, nothing happens.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(
    private val submitView: View,
    private val fragment: RegisterFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val isDoneAction = actionId == EditorInfo.IME_ACTION_DONE && submitView.isEnabled

        if (isDoneAction) {
            fragment.viewModel.registerAccount(fragment.registrationInput)
        }

        // Returning true only when registration was started marks the action as consumed; in every
        // other case the keyboard's default handling goes ahead.
        return isDoneAction
    }
}
