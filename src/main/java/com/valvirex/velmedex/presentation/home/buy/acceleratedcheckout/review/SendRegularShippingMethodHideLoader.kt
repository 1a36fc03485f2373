/*
 * Hides the review screen's loader when a shipping-method update ends, setting the display flag
 * false directly whatever throwable the completion passes in.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

internal class SendRegularShippingMethodHideLoader(
    private val viewModel: MelteNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Checkout, Error>>, e: Throwable) {
        viewModel._displayLoader.value = false
    }
}
