/*
 * Continues the cart-info step by having the view model fetch personalization data.
 */
package com.valvirex.velmedex.presentation.shared

internal suspend fun BagSharedViewModel.cartInfoContinuation() {
        fetchPersonalizationFor()
    }
