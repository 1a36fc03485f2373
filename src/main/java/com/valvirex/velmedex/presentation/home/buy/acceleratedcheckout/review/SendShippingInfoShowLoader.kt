/*
 * Shows the review screen's loader when the shipping-info send starts, setting the display flag
 * true; its parameter matches a Flow onStart action.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

internal class SendShippingInfoShowLoader(private val viewModel: MelteNexViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result<Checkout, Error>>) {
        viewModel._displayLoader.value = true
    }
}
