/*
 * Applies a gift card add or remove to the checkout and returns the updated checkout as a flow of
 * results. The call gets the request headers and the gift card body from their providers and
 * passes both to the checkout update repository. The result flow then goes through error mapping,
 * a dispatcher switch and conflation.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.gift

import com.valvirex.velmedex.domain.home.buy.checkout.GiftCardBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.GiftCardUpdateOperation
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class GiftCardUseCase(
    private val checkoutUpdateRepository: CheckoutUpdateRepository,
    private val headerProvider: HeaderProvider,
    private val giftCardBodyProvider: GiftCardBodyProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * The headers and the body are fetched while this suspend call runs, before any flow exists,
     * so exceptions from those providers are thrown to the caller and not turned into flow
     * failures. flowOn runs the repository work on the given dispatcher, which is IO by default.
     * conflate keeps only the latest result for a slow collector.
     */
    suspend fun updateGiftCard(giftCardUpdateOperation: GiftCardUpdateOperation)
            : Flow<Result<Checkout, Error>> {
        return checkoutUpdateRepository.updateCheckoutInfo(
            headerProvider.getHeaders(),
            giftCardBodyProvider.getGiftCardBody(giftCardUpdateOperation))
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
