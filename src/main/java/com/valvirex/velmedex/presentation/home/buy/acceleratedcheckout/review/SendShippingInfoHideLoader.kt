/*
 * Hides the review screen's loader once the shipping-info send finishes, setting the display flag
 * false regardless of the throwable handed to it.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

internal class SendShippingInfoHideLoader(
    private val viewModel: MelteNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Checkout, Error>>, e: Throwable) {
        viewModel._displayLoader.value = false
    }
}
