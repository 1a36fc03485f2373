/*
 * Exposes two PayPal token requests as cold single-value flows. Each asks the data source on
 * collection, maps a success with the matching V1 or V2 mapper method, and forwards a failure
 * untouched. The two methods share no state, and V2 also passes a brand name through.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review

import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.valvirex.velmedex.data.home.shared.mapper.PayPalDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.PayPalRepository
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

class PayPalRepositoryImpl(private val dataSource: PayPalDataSource, private val payPalDataMapper: PayPalDataMapper) : PayPalRepository {

    /**
     * A null microservice header is passed on as is; the data source decides what it means.
     */
    override fun getPayPalTokenV1(microserviceHeader: String?): Flow<Result<PayPalToken, Error>> = flow {
        emit(when (val result = dataSource.getPayPalTokenV1(microserviceHeader)) {
            is Success -> Success(payPalDataMapper.mapPayPalResponseV1(result.value))
            is Failure -> result
        })
    }

    override fun getPayPalTokenV2(
        brandName: String,
        microserviceHeader: String?
    ): Flow<Result<PayPalToken, Error>> = flow {
        // The V2 response needs its own mapper method.
        emit(when (val result = dataSource.getPayPalTokenV2(brandName, microserviceHeader)) {
            is Success -> Success(payPalDataMapper.mapPayPalResponseV2(result.value))
            is Failure -> result
        })
    }
}
