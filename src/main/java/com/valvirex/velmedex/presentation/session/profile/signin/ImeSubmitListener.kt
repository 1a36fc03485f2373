package com.valvirex.velmedex.presentation.session.profile.signin

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Submits the sign-in form when the IME "done" action is pressed and the submit button is enabled.
 */
class ImeSubmitListener(
    private val submitButton: View,
    private val fragment: SignInNativeFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the "done" action with an enabled button submits; any other action returns false so
        // the default editor handling still runs.
        val handled = actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled
        if (handled) {
            // The email is read when the action fires, so it reflects the current input rather
            // than the text at creation time.
            fragment.viewModel.signIn(fragment.enteredEmail, fragment.signInArgs.source)
        }
        return handled
    }
}
