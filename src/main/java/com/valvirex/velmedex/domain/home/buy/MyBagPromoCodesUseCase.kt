/*
 * Adds or removes a promo code on the cart through the cart repository, normalizing the code with
 * uppercaseAndTrim first. Each request sends an associate header plus, when a feature flag is on,
 * an API-mode header. Both operations share executeFlow, which applies catchWithUnknownError, the
 * injected dispatcher (IO by default) and conflation.
 */
package com.valvirex.velmedex.domain.home.buy

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.extensions.uppercaseAndTrim
import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class MyBagPromoCodesUseCase(
    private val cartRepository: CartRepository,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * This is a getter, so the feature flag is re-read every time headers are built rather than
     * fixed at construction.
     */
    private val microserviceHeader: String?
        get() = if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) "microservice" else null

    /**
     * x-associate is always present, and x-api-mode is added only when microserviceHeader is
     * non-null. For example, isAssociate true with the flag on gives {x-associate=true,
     * x-api-mode=microservice}, and with the flag off gives just {x-associate=true}.
     */
    private fun getHeaders(isAssociate: Boolean): Map<String, Any> =
        mapOf<String, Any>("x-associate" to isAssociate).let { headers ->
            microserviceHeader?.let { headers.plus("x-api-mode" to it) } ?: headers
        }

    fun addPromoCode(code: String, isAssociate: Boolean): Flow<Result<CartData, Error>> =
        executeFlow(
            cartRepository.addAdjustmentToCart(
                code.uppercaseAndTrim(),
                headers = getHeaders(isAssociate)
            )
        )

    fun removePromoCode(code: String, isAssociate: Boolean): Flow<Result<CartData, Error>> =
        executeFlow(
            cartRepository.deleteAdjustmentInCart(
                code.uppercaseAndTrim(),
                headers = getHeaders(isAssociate)
            )
        )

    private fun executeFlow(flow: Flow<Result<CartData, Error>>): Flow<Result<CartData, Error>> =
        flow
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
}
