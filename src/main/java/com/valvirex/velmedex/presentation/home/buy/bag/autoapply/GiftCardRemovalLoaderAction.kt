/*
 * Turns the loader on. The collector receiver is not used, so invoking this on any checkout-result
 * collector only calls displayLoader(true).
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

private class GiftCardRemovalLoaderAction(
    private val viewModel: AutoApplyCheckoutInfoViewModel
) {
    suspend operator fun FlowCollector<Result<Checkout, Error>>.invoke() {
        viewModel.displayLoader(true)
    }
}
