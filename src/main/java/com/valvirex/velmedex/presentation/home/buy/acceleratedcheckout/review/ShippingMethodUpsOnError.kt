/*
 * Turns off the view model's loader flag when invoked, hiding progress again after a request
 * fails.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.common.utils.extensions.safeSetValue

internal class ShippingMethodUpsOnError(private val viewModel: MelteNexViewModel) {

    operator fun invoke() {
        viewModel._displayLoader.safeSetValue(false)
    }
}
