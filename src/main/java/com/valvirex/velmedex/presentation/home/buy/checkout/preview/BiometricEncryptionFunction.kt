/*
 * Carries BiometricPromptManagerImpl.BiometricEncryptionStatus values to
 * CheckoutPreviewFragment.onBiometricEncryption. Status updates from the biometric flow can then
 * be consumed as a plain single-argument callback that holds only the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl

/**
 * Class to encapsulate the function that will handle the biometric encryption status in
 * the CheckoutPreviewFragment class.
 *
 * Used for encapsulating the `onBiometricEncryption` function of the [CheckoutPreviewFragment] class.
 *
 * @param receiver The [CheckoutPreviewFragment] instance to be used to call the `onBiometricEncryption`
 * function.
 */
private class BiometricEncryptionFunction(private val receiver: CheckoutPreviewFragment) : (/* p1: BiometricEncryptionStatus */ BiometricPromptManagerImpl.BiometricEncryptionStatus) -> Unit {

	override fun invoke(p1: /* p1: BiometricEncryptionStatus */ BiometricPromptManagerImpl.BiometricEncryptionStatus) {
		// Every status is forwarded without branching, so all case handling is decided inside
		// onBiometricEncryption.
		receiver.onBiometricEncryption(p1)
	}

}
