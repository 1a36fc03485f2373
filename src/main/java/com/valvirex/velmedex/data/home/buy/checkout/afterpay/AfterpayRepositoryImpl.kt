/*
 * Exposes the Afterpay redirect token lookup as a cold flow by handing the call to the data
 * source.
 */
package com.valvirex.velmedex.data.home.buy.checkout.afterpay

import checkout.afterpay.AfterpayRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayUrlToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AfterpayRepositoryImpl(
    private val afterpayDataSource: AfterpayDataSource
) : AfterpayRepository {

    override fun getAfterpayRedirectURLToken(microserviceHeader: String?): Flow<Result2<AfterpayUrlToken, AuthError>> {
        return flow {
            // The lookup runs again on each collection with the same nullable header, and its
            // result, token or AuthError, is emitted unchanged.
            val afterpayRedirectUrlToken = afterpayDataSource.getAfterpayRedirectUrlToken(microserviceHeader)
            emit(afterpayRedirectUrlToken)
        }
    }

}
