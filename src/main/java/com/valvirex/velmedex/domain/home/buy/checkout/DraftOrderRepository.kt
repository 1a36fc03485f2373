/*
 * Declares how PayPal and Afterpay draft orders are created, each returning a Flow of
 * Checkout-or-Error results.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface DraftOrderRepository {
    /**
     * CreateDraftOrderUseCase passes null here whenever its buy microservice header flag is off,
     * so implementations must accept a null header.
     */
    fun createPayPalDraftOrder(
        draftOrder: PayPalDraftOrder,
        microserviceHeader: String?
    ): Flow<Result<Checkout, Error>>

    fun createAfterpayDraftOrder(
        afterpayDraftOrder: AfterpayDraftOrder,
        microserviceHeader: String?
    ): Flow<Result<Checkout, Error>>
}
