/*
 * Lets the fragment's decryption handler be passed wherever a one-argument function of a
 * decryption status is expected.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl

/**
 * Forwards to [OtpResetNewPasswordFragment.onBiometricDecryption].
 */
internal class BiometricDecryptionAdapter(private val fragment: OtpResetNewPasswordFragment) :
  Function1<BiometricPromptManagerImpl.BiometricDecryptionStatus, Unit> {
  override fun invoke(result: BiometricPromptManagerImpl.BiometricDecryptionStatus) {
    // The status goes straight to the fragment on the caller's thread, unchanged.
    fragment.onBiometricDecryption(result)
  }
}
