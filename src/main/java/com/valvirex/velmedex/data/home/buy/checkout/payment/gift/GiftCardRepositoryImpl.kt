/*
 * Adapts gift card add and remove calls to the shared checkout update contract, turning each
 * successful response into a domain Checkout. The returned flow is cold, so the data source runs
 * only when it is collected, once per collection, and exactly one Result is emitted.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.gift

import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.model.GiftCardBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.Failure
import app.result.Result
import app.result.Success

class GiftCardRepositoryImpl(
    private val saveGiftCardDataSource: GiftCardDataSource,
    private val checkoutDataMapper: CheckoutDataMapper
) : CheckoutUpdateRepository {

    /**
     * The body must be a GiftCardBody: AddGiftCard adds the card, RemoveGiftCard removes it by its
     * token.
     */
    override fun updateCheckoutInfo(
        headers: Map<String, String>,
        body: CheckoutBody
    ): Flow<Result<Checkout, Error>> = flow {
        // The unchecked cast throws ClassCastException for any other CheckoutBody, and it is
        // raised when the flow is collected rather than when updateCheckoutInfo is called.
        val result = when (val giftCardBody = body as GiftCardBody) {
            is GiftCardBody.AddGiftCard -> saveGiftCardDataSource.addGiftCard(
                giftCardBody.cardToken,
                giftCardBody.pinToken,
                giftCardBody.lastFour,
                headers
            )
            is GiftCardBody.RemoveGiftCard -> saveGiftCardDataSource.removeGiftCard(giftCardBody.cardToken, headers)
        }
        val checkoutResult = when (result) {
            is Success -> {
                // Mapping runs inside the flow, so an exception from the mapper reaches the
                // collector instead of becoming a Failure.
                Success(checkoutDataMapper.toCheckout(result.value))
            }
            is Failure -> {
                // Only the success value is mapped; the Error is passed along unchanged.
                result
            }
        }
        emit(checkoutResult)
    }
}
