/*
 * Needs a coroutine, and delay can be cancelled, so a cancelled wait leaves the spinner as it was.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlinx.coroutines.delay

// Hides the swipe-refresh indicator once the given delay has elapsed
internal suspend fun AccountFragment.stopRefreshAfterDelay(delayTime: Long?) {
    // A null delayTime throws here, before the UI is changed.
    delay(delayTime!!)
    binding.myAccountSwipeRefresh.isRefreshing = false
}
