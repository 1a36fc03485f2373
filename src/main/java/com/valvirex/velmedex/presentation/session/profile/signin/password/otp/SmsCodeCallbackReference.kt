/*
 * Turns a received String into a call to handleSmsCodeCallback; the receiver is cast on every
 * call, so any other type throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

// Function reference to OtpSmsCodeFragment.handleSmsCodeCallback.
internal class SmsCodeCallbackReference(
    private val receiver: Any
) : Function1<String, Unit> {
    @Override
    public override fun invoke(p1: String): Unit {
        (receiver as OtpSmsCodeFragment).handleSmsCodeCallback(p1)
    }
}
