/*
 * Fetches checkout information by first suspending to get headers from a HeaderProvider, then
 * passing them to CheckoutRepository and returning the wrapped, dispatched and conflated flow.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class GetCheckoutUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val headerProvider: HeaderProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Headers are fetched once here, before the flow exists, so collecting the returned flow again
     * reuses the same headers.
     */
    suspend fun getCheckoutInformation(): Flow<Result<Checkout, Error>> {
        val headers = headerProvider.getHeaders()

        return checkoutRepository.getCheckoutInformation(headers)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
