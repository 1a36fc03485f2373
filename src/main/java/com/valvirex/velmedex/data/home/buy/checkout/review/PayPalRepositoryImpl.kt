package com.valvirex.velmedex.data.home.buy.checkout.review

import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.checkout.mapping.PayPalTokenMapper
import app.checkout2.PayPalTokenRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

class PayPalRepositoryImpl(private val service: PayPalDataSource, private val mapper: PayPalTokenMapper) : PayPalTokenRepository {

    /**
     * Each collection makes a fresh service call and emits exactly one result. A failure is passed
     * on unmapped.
     */
    override fun getPayPalTokenV1(microserviceHeader: String?): Flow<Result2<PayPalToken, AuthError>> = flow {
        emit(when (val result = service.getPayPalTokenV1(microserviceHeader)) {
            is Success -> Success(mapper.tokenFromV1(result.value))
            is Failure -> result
        })
    }

    override fun getPayPalTokenV2(
        brandName: String,
        microserviceHeader: String?
    ): Flow<Result2<PayPalToken, AuthError>> = flow {
        // Same shape as V1, but it sends brandName and maps the value with tokenFromV2.
        emit(when (val result = service.getPayPalTokenV2(brandName, microserviceHeader)) {
            is Success -> Success(mapper.tokenFromV2(result.value))
            is Failure -> result
        })
    }
}
