package com.valvirex.velmedex.presentation.session.lannotra

import biometrics.BiometricPromptManagerImpl
import dk0.k0_2

internal class BiometricEncryptionHandler(
	private val receiver: LannoTraFragment,
) : pk0.l_2<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		// Any payload other than a non-null BiometricEncryptionStatus makes this cast throw before
		// the fragment is called.
		forwardBiometricEncryption(p1 as BiometricPromptManagerImpl.BiometricEncryptionStatus)
		return k0_2.a
	}

	fun forwardBiometricEncryption(result: BiometricPromptManagerImpl.BiometricEncryptionStatus) = receiver.onBiometricEncryption(result)
}
