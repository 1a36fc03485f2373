/*
 * Adapts AccountFragment.onEncryptionStatusCallback to a (BiometricEncryptionStatus) -> Unit, so a
 * biometric encryption status can be reported back to the fragment as a plain callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EncryptionStatusCallbackFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, AccountFragment::class.java, "onEncryptionStatusCallback", "onEncryptionStatusCallback(Lcom/valvirex/velmedex/presentation/session/profile/biometrics/BiometricPromptManagerImpl\$BiometricEncryptionStatus;)V", 0),
    (BiometricPromptManagerImpl.BiometricEncryptionStatus) -> Unit {
    /**
     * Passes the status object on as received; the cast fails if the stored receiver is not an
     * AccountFragment.
     */
    override fun invoke(p1: BiometricPromptManagerImpl.BiometricEncryptionStatus) {
        (receiver as AccountFragment).onEncryptionStatusCallback(p1)
    }
}
