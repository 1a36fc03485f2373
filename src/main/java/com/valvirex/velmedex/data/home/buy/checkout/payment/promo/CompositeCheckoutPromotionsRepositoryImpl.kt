/*
 * Adds or removes a promo code on a composite order and returns the resulting checkout. Each call
 * returns a cold flow, so the store reads and the data source call run only when it is collected,
 * and it emits one Result. Both calls take the bag id from CompositeOrderDataStore, and add sends
 * the draft order id in the body while remove sends it as a header. On success the raw response of
 * type T goes through the mapper to a Checkout, and a failure is emitted unchanged.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.promo

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePromotionsBody
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutMapper
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesRepository
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CompositeCheckoutPromotionsRepositoryImpl<T>(
    private val compositeCheckoutDataSource: CheckoutPromoCodesDataSource<T>,
    private val checkoutDataMapper: CheckoutMapper<T>,
    private val compositeOrderDataStore: CompositeOrderDataStore
) : CheckoutPromoCodesRepository {
    override fun addPromoCode(
        code: String,
        headers: Map<String, Any>
    ): Flow<Result<Checkout, Error>> {
        return flow {
            // Map plus replaces any existing key, so a "bag-id" passed in by the caller is
            // overwritten with the stored value.
            val bagHeader = headers + ("bag-id" to compositeOrderDataStore.getBagId().orEmpty())
            val checkoutBody = CompositePromotionsBody(
                draftOrderId = compositeOrderDataStore.getDraftOrderId().orEmpty(),
                promoCodes = listOf(code)
            )
            when (val result = compositeCheckoutDataSource.addPromoCode(bagHeader, checkoutBody)) {
                is Success -> {
                    // If the mapper throws, the exception reaches the collector instead of being
                    // emitted as a Failure.
                    val checkout = checkoutDataMapper.toCheckout(result.value)
                    emit(Success(checkout))
                }

                is Failure -> {
                    // The failure is re-emitted as it is, with no mapping.
                    emit(result)
                }
            }
        }
    }

    override fun removePromoCode(
        code: String,
        headers: Map<String, Any>
    ): Flow<Result<Checkout, Error>> {
        return flow {
            val bagHeader =
                headers + ("bag-id" to compositeOrderDataStore.getBagId().orEmpty())
            // For removal the draft order id travels as a "draft-order-id" header, and the code is
            // passed separately, with no body built.
            val draftHeader = bagHeader + ("draft-order-id" to compositeOrderDataStore.getDraftOrderId().orEmpty())
            when (val result =
                compositeCheckoutDataSource.removePromoCode(code, draftHeader)) {
                is Success -> {
                    val checkout = checkoutDataMapper.toCheckout(result.value)
                    emit(Success(checkout))
                }

                is Failure -> {
                    // As in addPromoCode, the data source failure passes through untouched.
                    emit(result)
                }
            }
        }
    }
}
