/*
 * Builds the navigation actions that leave the SMS code screen, each pairing a fixed action id
 * from R with a Bundle of string arguments. The action classes are private, so callers can get
 * them only through the companion factories, and the private constructor stops the outer class
 * from being instantiated. A new Bundle is built each time arguments is read.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class OtpSmsCodeDestFragmentDirections private constructor() {
    /**
     * Because this is a data class, equality depends only on email; actionId is declared in the
     * body, so it is not compared.
     */
    private data class ActionOtpSmsCodeDestToOtpCheckEmailDest(val email: String) : NavDirections {
        override val actionId: Int = R.id.action_otp_sms_code_dest_to_otp_check_email_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    private data class ActionOtpSmsCodeDestToOtpResetNewPasswordDest(
        val otpSessionId: String,
        val externalCustomerId: String,
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_otp_sms_code_dest_to_otp_reset_new_password_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("otpSessionId", this.otpSessionId)
                result.putString("externalCustomerId", this.externalCustomerId)
                result.putString("email", this.email)
                return result
            }
    }

    companion object {
        fun toOtpCheckEmailDest(email: String): NavDirections = ActionOtpSmsCodeDestToOtpCheckEmailDest(email)

        fun toOtpResetNewPasswordDest(
            otpSessionId: String,
            externalCustomerId: String,
            email: String
        ): NavDirections = ActionOtpSmsCodeDestToOtpResetNewPasswordDest(otpSessionId, externalCustomerId, email)
    }
}
