/*
 * Turns on the view model's loader flag when invoked, so the screen can show progress during a
 * request.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.common.utils.extensions.safeSetValue

internal class ShippingMethodUpsOnStart(private val viewModel: MelteNexViewModel) {

    operator fun invoke() {
        viewModel._displayLoader.safeSetValue(true)
    }
}
