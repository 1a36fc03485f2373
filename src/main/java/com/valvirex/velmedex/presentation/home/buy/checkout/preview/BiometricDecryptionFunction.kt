/*
 * Counterpart of the encryption adapter: it forwards
 * BiometricPromptManagerImpl.BiometricDecryptionStatus values to
 * CheckoutPreviewFragment.onBiometricDecryption through a single-argument callback.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl

/**
 * Receives a [BiometricPromptManagerImpl.BiometricDecryptionStatus] and passes it
 * to the [receiver] to handle the decryption status.
 *
 * @param receiver The [CheckoutPreviewFragment] instance that will perform the biometric decryption handling.
 */
private class BiometricDecryptionFunction(private val receiver: CheckoutPreviewFragment) : (/* p1: BiometricDecryptionStatus */ BiometricPromptManagerImpl.BiometricDecryptionStatus) -> Unit {

	override fun invoke(p1: /* p1: BiometricDecryptionStatus */ BiometricPromptManagerImpl.BiometricDecryptionStatus) {
		// Every status value passes through unfiltered, so the handling for each one lives only in
		// onBiometricDecryption.
		receiver.onBiometricDecryption(p1)
	}

}
