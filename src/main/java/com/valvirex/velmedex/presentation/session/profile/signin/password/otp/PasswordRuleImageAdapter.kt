/*
 * Exposes the fragment's password-rule image update as a two-argument function of a rule's
 * ImageView and a success flag.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.widget.ImageView

/**
 * Forwards to [OtpResetNewPasswordFragment.updatePasswordRuleImage].
 */
internal class PasswordRuleImageAdapter(private val fragment: OtpResetNewPasswordFragment) :
  Function2<ImageView, Boolean, Unit> {
  override fun invoke(ruleImageIv: ImageView, success: Boolean) {
    // Both arguments pass through unchanged.
    fragment.updatePasswordRuleImage(ruleImageIv, success)
  }
}
