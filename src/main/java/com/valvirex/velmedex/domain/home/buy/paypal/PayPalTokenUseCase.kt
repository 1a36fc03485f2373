/*
 * Fetches a PayPal token as a flow, choosing between the repository's V1 and V2 calls by feature
 * flag. Both flags are read on each getPayPalToken call, so a flag change only affects later
 * calls. Either branch runs through catchWithUnknownError, runs upstream work on the dispatcher
 * (IO by default) and then conflates.
 */
package com.valvirex.velmedex.domain.home.buy.paypal

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.checkout.PayPalRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class PayPalTokenUseCase(
    private val payPalRepository: PayPalRepository,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getPayPalToken(brandName: String): Flow<Result<PayPalToken, Error>> {
        // The header is "microservice" when the header flag is on, otherwise null. V1 gets only
        // the header and never sees brandName.
        val sourceHeader = if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) {
            SOURCE_MICROSERVICE_HEADER
        } else {
            null
        }
        return if (featureFlagHelper.isPaypalV2Enabled()) {
            // conflate comes after flowOn, so a slow collector skips intermediate results and
            // receives only the latest.
            payPalRepository
                .getPayPalTokenV2(brandName, sourceHeader)
                .catchWithUnknownError()
                .flowOn(dispatcher)
                .conflate()
        } else {
            payPalRepository
                .getPayPalTokenV1(sourceHeader)
                .catchWithUnknownError()
                .flowOn(dispatcher)
                .conflate()
        }
    }

    private companion object {
        const val SOURCE_MICROSERVICE_HEADER = "microservice"
    }
}
