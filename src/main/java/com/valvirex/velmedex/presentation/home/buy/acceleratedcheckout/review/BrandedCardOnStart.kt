/*
 * Turns on the view model's loader flag when invoked, assigning the value directly rather than
 * through safeSetValue as the shipping helpers do.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

/**
 * This class is in charge of BrandedCard onStart flow to change the payment method.
 *
 * @property viewModel Take a viewModel as param.
 */
internal class BrandedCardOnStart(private val viewModel: MelteNexViewModel) {

    operator fun invoke() {
        viewModel._displayLoader.value = true
    }
}
