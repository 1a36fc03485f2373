/*
 * Wraps the sign-in fragment in a function value that hands each biometric decryption status,
 * unchanged and on the calling thread, to its onBiometricDecryption.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl

/**
 * Bound reference to [SignInNativeFragment.onBiometricDecryption].
 */
internal class BiometricDecryptionHandler(
    private val fragment: SignInNativeFragment
) : (BiometricPromptManagerImpl.BiometricDecryptionStatus) -> Unit {
    override fun invoke(status: BiometricPromptManagerImpl.BiometricDecryptionStatus) {
        fragment.onBiometricDecryption(status)
    }
}
