/*
 * Exposes adding and removing a checkout promo code as cold flows that each emit exactly one
 * Result. The data source call runs only when the flow is collected, and each collection repeats
 * it, since nothing is cached. A successful CheckoutResponse becomes a domain Checkout through
 * CheckoutDataMapper, while a Failure passes through unchanged.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.promo

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.preferences.CheckoutPromotionDataStore
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesRepository
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesDataSourceImpl.PromoCodeBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Adapts the data source to CheckoutPromoCodesRepository by mapping each data-layer response to a domain
 * Checkout.
 */
class CheckoutPromoCodesRepositoryImpl(
    private val promoCodesService: CheckoutPromoCodesDataSource<CheckoutResponse>,
    private val checkoutDataMapper: CheckoutDataMapper,
    // Held for the promotion flags it stores; no call here reads it yet.
    private val checkoutPromotionDataStore: CheckoutPromotionDataStore,
) : CheckoutPromoCodesRepository {

    /**
     * The bare code is wrapped in PromoCodeBody before it reaches the data source; the headers
     * pass through untouched.
     */
    override fun addPromoCode(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result<Checkout, Error>> = flow {
        // The Failure is emitted as the same instance, so the caller gets the data source's Error
        // with no mapping.
        emit(
            when (val addResult = promoCodesService.addPromoCode(headers, PromoCodeBody(code = code))) {
                is Success -> Success(checkoutDataMapper.toCheckout(addResult.value))
                is Failure -> addResult
            }
        )
    }

    /**
     * Removal passes the code as a plain argument, not as a body, and the local named addResult
     * holds the removal result.
     */
    override fun removePromoCode(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result<Checkout, Error>> = flow {
        emit(
            when (val addResult = promoCodesService.removePromoCode(code, headers)) {
                is Success -> Success(checkoutDataMapper.toCheckout(addResult.value))
                is Failure -> addResult
            }
        )
    }
}
