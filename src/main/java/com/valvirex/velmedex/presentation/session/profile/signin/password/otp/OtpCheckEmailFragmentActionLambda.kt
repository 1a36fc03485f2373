/*
 * A no-argument callback that asks the given fragment's view model to resend the email.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

internal class OtpCheckEmailFragmentActionLambda(val fragment: OtpCheckEmailFragment) : () -> Unit {
    override fun invoke() {
        OtpCheckEmailFragment.getViewModel(this.fragment).resendEmail()
    }
}
