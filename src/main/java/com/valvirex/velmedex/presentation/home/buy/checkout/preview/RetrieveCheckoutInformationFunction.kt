/*
 * Binds CheckoutSharedViewModel.retrieveCheckoutInformation to a () -> Unit, so a caller can
 * trigger retrieval of checkout information without knowing the view model type.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel

/**
 * A function that retrieves the checkout information from the [receiver] instance.
 *
 * This class wraps the `retrieveCheckoutInformation` method of the [receiver] and allows it to be called as a lambda function.
 *
 * @param receiver The [CheckoutSharedViewModel] instance to invoke the `retrieveCheckoutInformation` method on.
 */
private class RetrieveCheckoutInformationFunction(private val receiver: CheckoutSharedViewModel) : () -> Unit {

	override fun invoke() {
		// There is no debouncing here, so two quick invocations reach retrieveCheckoutInformation
		// twice.
		receiver.retrieveCheckoutInformation()
	}

}
