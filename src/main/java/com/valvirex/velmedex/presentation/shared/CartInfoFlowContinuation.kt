/*
 * Fetches shipping thresholds, then collects the cart data flow built from the store map and
 * personalization data. At start and on error, the view model's cart message event may be set, and
 * each result goes to CartInfoCollector.
 */
package com.valvirex.velmedex.presentation.shared

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal suspend fun BagSharedViewModel.cartInfoFlowContinuation(
        refreshCart: Boolean,
    ) {
        fetchShippingThresholdFor()
        myBagUseCase.getCartData(
            storeInfoMap,
            personalizationPreferences.getPersonalizationData()
        ).onStart {
                // Emits nothing, so the collector receives only upstream values and the Failure
                // that the catch block emits.
                cartInfoLoadingEmitter(this@cartInfoFlowContinuation, refreshCart)
            }
            .catch { e ->
                cartInfoErrorHandler(this@cartInfoFlowContinuation, refreshCart, e)
            }
            .collect(CartInfoCollector(this, refreshCart))
    }
