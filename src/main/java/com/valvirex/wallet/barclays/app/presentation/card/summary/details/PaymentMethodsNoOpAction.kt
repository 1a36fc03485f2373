/*
 * Retry action that does nothing, passed to postError when the payment methods URL result is a
 * Failure.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

internal object PaymentMethodsNoOpAction : () -> Unit {
	override fun invoke() = Unit
}
