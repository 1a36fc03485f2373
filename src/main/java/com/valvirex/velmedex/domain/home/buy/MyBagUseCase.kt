/*
 * Loads the cart through the repository and, when the load succeeds, looks up the pickup store for
 * every cart item that has a `shipToNode`. Each store found is written into the caller's
 * `sharedStores` map and also passed to the store repository's cache. The cart is emitted only
 * after all of these lookups have finished. A failed cart result goes through unchanged. The whole
 * chain runs on `dispatcher`, and `conflate` means a slow collector sees only the newest result.
 */
package com.valvirex.velmedex.domain.home.buy

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.account.store.StoreRepository
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MyBagUseCase(
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getCart(
        sharedStores: MutableMap<String, PickupType.SimpleStoreInfo>,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // The `x-associate` header is always sent, and `headers` is a `var` so the optional mode
        // header can be added to it later.
        var headers: Map<String, Any> = mapOf("x-associate" to isAssociate)
        val microServiceFlag =
            if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) "microservice" else null
        // `x-api-mode` is added only while the buy microservice header flag is on; otherwise only
        // `x-associate` is sent.
        microServiceFlag?.let {
            headers = headers.plus("x-api-mode" to microServiceFlag)
        }
        return cartRepository.getCart(headers)
            .catchWithUnknownError()
            .map { cartResult ->
                when (cartResult) {
                    is Success -> {
                        // Resolve the pickup store of every item and cache it for later lookups
                        cartResult.value.cartItems.forEach { item ->
                            item.shipToNode?.let { shipToNode ->
                                storeRepository.getStoreById(shipToNode).collect { storeResult ->
                                    val storeResultSuccess =
                                        storeResult as? Success<PickupType.SimpleStoreInfo>
                                    // Store results that are not `Success` are dropped without
                                    // notice. Entries are keyed by `id.toString()`, so a later
                                    // item at the same store overwrites the earlier entry.
                                    storeResultSuccess?.value?.let { storeInfoResult ->
                                        sharedStores[storeInfoResult.id.toString()] =
                                            storeInfoResult
                                        storeRepository.cacheSimpleStoreResult(storeInfoResult)
                                    }
                                }
                            }
                        }

                        // The cart value is wrapped again unchanged; the store lookups only fill
                        // `sharedStores` and the cache.
                        Success(cartResult.value)
                    }

                    is Failure -> {
                        cartResult
                    }
                }

            }.flowOn(dispatcher).conflate()
    }
}
