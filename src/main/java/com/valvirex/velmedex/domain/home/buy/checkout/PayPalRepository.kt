/*
 * Declares two ways to get a PayPal token as a Flow of Result: V1 takes only the nullable header,
 * while V2 also takes a brand name.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PayPalRepository {
    fun getPayPalTokenV1(microserviceHeader: String?): Flow<Result<PayPalToken, Error>>

    fun getPayPalTokenV2(
        brandName: String,
        microserviceHeader: String?
    ): Flow<Result<PayPalToken, Error>>
}
