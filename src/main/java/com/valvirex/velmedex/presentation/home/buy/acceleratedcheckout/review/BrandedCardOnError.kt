/*
 * Turns off the view model's loader flag when invoked, the direct-assignment counterpart of
 * BrandedCardOnStart for ending a request.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

/**
 * This class is in charge of BrandedCard onError flow to change the payment method.
 *
 * @property viewModel Take a viewModel as param.
 */
internal class BrandedCardOnError(private val viewModel: MelteNexViewModel) {

    operator fun invoke() {
        viewModel._displayLoader.value = false
    }
}
