/*
 * Acts as a one-String function bound to a receiver: invoke passes the phone number through
 * openDialer to the receiver's openDialerWithPhoneNumber.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import kotlin.jvm.internal.FunctionReference

// Bound reference to OtpCheckEmailFragment::openDialerWithPhoneNumber
@Suppress("UNCHECKED_CAST")
internal class OtpCheckEmailFragmentDialerRef(receiver: Any) :
    FunctionReference(1, receiver, OtpCheckEmailFragment::class.java, "openDialerWithPhoneNumber", "openDialerWithPhoneNumber(Ljava/lang/String;)V", 0),
    Function1<String, Unit>
{
    override fun invoke(p0: String) {
        this.openDialer(p0)
    }

    /**
     * The cast throws ClassCastException if the receiver is not an OtpCheckEmailFragment.
     */
    fun openDialer(phoneNumber: String) {
        (this.receiver as OtpCheckEmailFragment).openDialerWithPhoneNumber(phoneNumber)
    }

}
