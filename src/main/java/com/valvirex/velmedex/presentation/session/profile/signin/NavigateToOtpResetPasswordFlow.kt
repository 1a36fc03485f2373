/*
 * Function value that calls the fragment's navigateToOtpResetPasswordFlow each time it is invoked,
 * passing no arguments.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

/**
 * Bound reference to [SignInNativeFragment.navigateToOtpResetPasswordFlow].
 */
internal class NavigateToOtpResetPasswordFlow(
    private val fragment: SignInNativeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToOtpResetPasswordFlow()
    }
}
