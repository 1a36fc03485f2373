/*
 * Retry action that does nothing, given to postError when the provisioning data result is a
 * Failure.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

internal object ProviderWalletNoOpAction : () -> Unit {
	override fun invoke() = Unit
}
