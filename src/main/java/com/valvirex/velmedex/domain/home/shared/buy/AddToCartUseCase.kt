/*
 * Adds an item to the cart by building request headers from the brand market, the associate flag
 * and an optional feature-flagged API mode, then calling the cart repository. Exceptions thrown
 * upstream become a Failure emission instead of reaching the collector. The repository work runs
 * on the injected dispatcher, which defaults to IO.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class AddToCartUseCase(
    private val cartRepository: CartRepository,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    operator fun invoke(
        addToCartBody: AddToCartBody,
        brandMarket: String,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // The mode header is sent only while the buy microservice flag is on; otherwise the key is
        // left out entirely rather than sent empty.
        val apiMode: String? = if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) {
            "microservice"
        } else {
            null
        }
        val headers: Map<String, Any> = mutableMapOf<String, Any>(
            "X-BrandMarket" to brandMarket,
            "x-associate" to isAssociate,
        ).apply {
            apiMode?.let { put("x-api-mode", it) }
        }
        return cartRepository.addToCart(addToCartBody, headers)
            .catch {
                emit(
                    Failure(
                        Error.Unknown(
                            it.message.toString(),
                            -1,
                            it
                        )
                    )
                )
            }
            .flowOn(dispatcher)
            .conflate()
    }
}
