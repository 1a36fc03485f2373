/*
 * Wraps the sign-in fragment in a function value that hands each biometric encryption status,
 * unchanged and on the calling thread, to its onBiometricEncryption.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl

/**
 * Bound reference to [SignInNativeFragment.onBiometricEncryption].
 */
internal class BiometricEncryptionHandler(
    private val fragment: SignInNativeFragment
) : (BiometricPromptManagerImpl.BiometricEncryptionStatus) -> Unit {
    override fun invoke(status: BiometricPromptManagerImpl.BiometricEncryptionStatus) {
        fragment.onBiometricEncryption(status)
    }
}
