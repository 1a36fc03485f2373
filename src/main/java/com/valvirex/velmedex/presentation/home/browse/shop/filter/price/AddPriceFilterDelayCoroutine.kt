/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.price

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Delays execution for 1 second.
 */
internal suspend fun CoroutineScope.AddPriceFilterDelayCoroutine() {
    // Cancelling the scope ends the wait early.
    delay(1000L)
}
