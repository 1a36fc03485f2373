/*
 * Adapts a generic one-argument callback to the fragment's biometric encryption handler, returning
 * Unit after forwarding.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import biometrics.BiometricPromptManagerImpl
import kotlin.Unit

internal class BiometricEncryptionHandler(
	private val receiver: LannoTraFragment,
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// A null payload, or any payload that is not a BiometricEncryptionStatus, fails this cast
		// and throws.
		forwardBiometricEncryption(p1 as BiometricPromptManagerImpl.BiometricEncryptionStatus)
		return Unit
	}

	fun forwardBiometricEncryption(result: BiometricPromptManagerImpl.BiometricEncryptionStatus) = receiver.onBiometricEncryption(result)
}
