/*
 * Continues by having the view model update its shopping-cart recommendation states.
 */
package com.valvirex.velmedex.presentation.shared

internal suspend fun BagSharedViewModel.updateRecommendationsContinuation() {
        updateShoppingCartRecommendationStates()
    }
