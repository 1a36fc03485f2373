/*
 * Waits delayTime milliseconds, then stops the fragment's swipe-refresh spinner; a null delayTime
 * throws before any wait.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import kotlinx.coroutines.delay

suspend fun stopRefreshAfterDelay(delayTime: Long?, fragment: PurchaseHistoryFragment) {
    delay(delayTime!!)
    fragment.binding.myOrdersSwipeRefresh.isRefreshing = false
}
