/*
 * Adapts a generic one-argument callback to the fragment's biometric decryption handler, returning
 * Unit after forwarding.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import biometrics.BiometricPromptManagerImpl
import kotlin.Unit

internal class BiometricDecryptionHandler(
	private val receiver: LannoTraFragment,
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// A null payload, or any payload that is not a BiometricDecryptionStatus, fails this cast
		// and throws.
		forwardBiometricDecryption(p1 as BiometricPromptManagerImpl.BiometricDecryptionStatus)
		return Unit
	}

	fun forwardBiometricDecryption(result: BiometricPromptManagerImpl.BiometricDecryptionStatus) = receiver.onBiometricDecryption(result)
}
