package com.valvirex.velmedex.data.home.buy.checkout.payment.promo

import app.checkout.mapping.CheckoutDataMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import checkout.promo.PromoCodeRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Adapts the data source to PromoCodeRepository by mapping each data-layer response to a domain
 * Checkout.
 */
class CheckoutPromoCodesRepositoryImpl(
    private val promoCodesService: CheckoutPromoCodesDataSource,
    private val checkoutDataMapper: CheckoutDataMapper,
) : PromoCodeRepository {

    override fun addPromoCode(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result2<Checkout, AuthError>> = flow {
        // Each collection runs the service call once and emits a single result. A Failure is
        // passed on unchanged because it holds no checkout to map.
        emit(
            when (val addResult = promoCodesService.addPromoCode(code, headers)) {
                is Success -> Success(checkoutDataMapper.mapCheckout(addResult.value))
                is Failure -> addResult
            }
        )
    }

    override fun removePromoCode(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result2<Checkout, AuthError>> = flow {
        // Works like addPromoCode: only a Success is mapped.
        emit(
            when (val addResult = promoCodesService.removePromoCode(code, headers)) {
                is Success -> Success(checkoutDataMapper.mapCheckout(addResult.value))
                is Failure -> addResult
            }
        )
    }
}
