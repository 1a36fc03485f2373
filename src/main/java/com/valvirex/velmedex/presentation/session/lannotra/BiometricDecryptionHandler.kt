package com.valvirex.velmedex.presentation.session.lannotra

import biometrics.BiometricPromptManagerImpl
import dk0.k0_2

internal class BiometricDecryptionHandler(
	private val receiver: LannoTraFragment,
) : pk0.l_2<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// A null or non-decryption-status payload throws here, so onBiometricDecryption never sees
		// it.
		forwardBiometricDecryption(p1 as BiometricPromptManagerImpl.BiometricDecryptionStatus)
		return k0_2.a
	}

	fun forwardBiometricDecryption(result: BiometricPromptManagerImpl.BiometricDecryptionStatus) = receiver.onBiometricDecryption(result)
}
