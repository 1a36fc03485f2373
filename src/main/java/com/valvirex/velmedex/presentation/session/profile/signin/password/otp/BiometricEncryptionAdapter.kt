/*
 * Lets the fragment's encryption handler be passed wherever a one-argument function of an
 * encryption status is expected.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl

/**
 * Forwards to [OtpResetNewPasswordFragment.onBiometricEncryption].
 */
internal class BiometricEncryptionAdapter(private val fragment: OtpResetNewPasswordFragment) :
  Function1<BiometricPromptManagerImpl.BiometricEncryptionStatus, Unit> {
  override fun invoke(result: BiometricPromptManagerImpl.BiometricEncryptionStatus) {
    // The status goes straight to the fragment on the caller's thread, unchanged.
    fragment.onBiometricEncryption(result)
  }
}
