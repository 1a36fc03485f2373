/*
 * A singleton factory that builds a fresh AccountViewModel each time it is invoked with no
 * arguments.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import account3.AccountViewModel

internal object OtpCheckEmailFragmentViewModelProvider : () -> AccountViewModel {
    override fun invoke(): AccountViewModel {
        return AccountViewModel()
    }
}
