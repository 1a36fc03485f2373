/*
 * Turns RegisterFragment's biometric encryption callback into a one-argument function, so that an
 * EncryptionResult from the biometric layer reaches the fragment this reference was bound to.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import app.biometric.BiometricCryptoManager
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BiometricEncryptionReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, RegisterFragment::class.java, "onBiometricEncryption", "onBiometricEncryption(Lcom/valvirex/velmedex/presentation/session/profile/biometrics/BiometricPromptManagerImpl\$BiometricEncryptionStatus;)V", 0),
    Function1<BiometricCryptoManager.EncryptionResult, Unit> {
    override fun invoke(p1: BiometricCryptoManager.EncryptionResult) {
        handleBiometricEncryption(p1)
    }

    fun handleBiometricEncryption(p0: BiometricCryptoManager.EncryptionResult) {
        // The receiver is cast to RegisterFragment on every call, so binding this reference to any
        // other object throws ClassCastException when the first result arrives.
        RegisterFragment.accessOnBiometricEncryption(receiver as RegisterFragment, p0)
    }
}
