/*
 * Adapts AccountRedesignFragment.handleEncryptionStatus into a one-argument function, so anything
 * expecting a BiometricEncryptionStatus callback reports each status to the captured fragment;
 * invoke and handleEncryptionStatus behave identically.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl

class EncryptionStatusHandler(
	private val fragment: AccountRedesignFragment
) : Function1<BiometricPromptManagerImpl.BiometricEncryptionStatus, Unit> {
	override fun invoke(status: BiometricPromptManagerImpl.BiometricEncryptionStatus) {
		handleEncryptionStatus(status)
	}

	fun handleEncryptionStatus(status: BiometricPromptManagerImpl.BiometricEncryptionStatus) {
		AccountRedesignFragment.handleEncryptionStatus(fragment, status)
	}
}
