/*
 * Turns each pull-to-refresh swipe into one of two events: a fetch request when the rate limiter
 * allows it, or a two-second delay that tells the view to hide its loader without fetching.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import androidx.lifecycle.LiveData
import com.valvirex.common.utils.observers.SingleLiveData

/**
 * The delay to use for [PullToRefreshViewModel.dismissLoaderWithDelay]
 */
private const val DELAY = 2_000L

class PullToRefreshViewModelImpl : PullToRefreshViewModel {
    /**
     * Lives as long as this object, so the limit applies across all swipes it handles.
     */
    private val pullToRefreshRateLimiter by lazy { PullToRefreshRateLimiter() }

    private val _fetchAfterPullToRefresh = SingleLiveData<Boolean>()
    override val fetchAfterPullToRefresh: LiveData<Boolean>
        get() = _fetchAfterPullToRefresh

    private val _dismissLoaderWithDelay = SingleLiveData<Long>()
    override val dismissLoaderWithDelay: LiveData<Long>
        get() = _dismissLoaderWithDelay

    override fun onPullToRefreshSwiped() {
        if (pullToRefreshRateLimiter.canRefresh()) {
            _fetchAfterPullToRefresh.value = true
        } else {
            // A refused swipe is not recorded by the limiter, so repeated swipes do not extend the
            // wait.
            _dismissLoaderWithDelay.value = DELAY
        }
    }
}
