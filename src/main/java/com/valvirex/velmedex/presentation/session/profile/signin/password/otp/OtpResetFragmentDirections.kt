/*
 * Builds the navigation directions that leave the OTP reset options screen, either to the
 * email-check screen or to the SMS-code screen. Each private data class pairs a fixed action id
 * with an argument Bundle, and the companion factories are the only way to create them, handing
 * them out typed as NavDirections.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

/**
 * The private constructor means the class is never instantiated, so callers only use the companion
 * functions.
 */
class OtpResetFragmentDirections private constructor() {
  private data class ActionOtpResetOptionsDestToOtpCheckEmailDest(
    val email: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_otp_reset_options_dest_to_otp_check_email_dest

    /**
     * A new Bundle is built on every read, so changing a bundle that was already returned does not
     * affect later navigations.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionOtpResetOptionsDestToOtpSmsCodeDest(
    val phone: String,
    val deviceId: String,
    val email: String,
    val externalCustomerId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_otp_reset_options_dest_to_otp_sms_code_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // All four values go in as strings, each under a key equal to its property name.
        result.putString("phone", this.phone)
        result.putString("deviceId", this.deviceId)
        result.putString("email", this.email)
        result.putString("externalCustomerId", this.externalCustomerId)
        return result
      }
  }

  companion object {
    public fun actionToCheckEmail(email: String): NavDirections = ActionOtpResetOptionsDestToOtpCheckEmailDest(email)

    public fun actionToSmsCode(
      phone: String,
      deviceId: String,
      email: String,
      externalCustomerId: String,
    ): NavDirections = ActionOtpResetOptionsDestToOtpSmsCodeDest(phone, deviceId, email, externalCustomerId)
  }
}
