/*
 * Decides whether a pull-to-refresh gesture starts a real fetch or only dismisses the loader after
 * a pause, based on whether the rate limiter allows a refresh. View-based screens observe the two
 * LiveData streams, while Compose screens call the suspending swipe handler and observe the two
 * StateFlows. On the Compose path the loader flag is raised first. A denied refresh lowers it
 * after the delay, but an allowed refresh leaves it raised until the caller passes false to
 * showComposePullToRefreshLoader.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import com.valvirex.velmedex.presentation.utils.PullToRefreshRateLimiter
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Milliseconds a denied refresh keeps the loader on screen before it is dismissed, so the gesture
 * still shows feedback.
 */
private const val DELAY = 2000L
private const val NO_DELAY = 0L

class PullToRefreshViewModelImpl : PullToRefreshViewModel {
    /**
     * One limiter instance serves both the View and the Compose swipe handlers; it is created on
     * first use.
     */
    private val pullToRefreshRateLimiter by lazy { PullToRefreshRateLimiter() }
    private val _fetchAfterPullToRefresh = SingleLiveData<Unit>()
    override val fetchAfterPullToRefresh: LiveData<Unit>
        get() = _fetchAfterPullToRefresh

    private val _dismissLoaderWithDelay = SingleLiveData<Long>()
    override val dismissLoaderWithDelay: LiveData<Long>
        get() = _dismissLoaderWithDelay

    private val _isComposeScreenRefreshing = MutableStateFlow(false)
    override val isComposeScreenRefreshing: StateFlow<Boolean>
        get() = _isComposeScreenRefreshing

    private val _shouldEnablePullToRefresh = MutableStateFlow(false)
    override val shouldEnablePullToRefresh: StateFlow<Boolean>
        get() = _shouldEnablePullToRefresh

    override fun onPullToRefreshSwiped() {
        if (pullToRefreshRateLimiter.canRefresh()) {
            _fetchAfterPullToRefresh.value = Unit
        } else {
            _dismissLoaderWithDelay.value = DELAY
        }
    }

    /**
     * Suspends for DELAY milliseconds when the refresh is denied, so the calling coroutine must be
     * able to wait that long. onUpstreamEvent runs only when a refresh is allowed.
     */
    override suspend fun onPullToRefreshComposeSwiped(onUpstreamEvent: () -> Unit) {
        if (pullToRefreshRateLimiter.canRefresh()) {
            onUpdatePullToRefreshUiState(
                pullToRefreshUiState = PullToRefreshState.FetchAfterScreenRefresh,
                onUpstreamEvent
            )
        } else {
            onUpdatePullToRefreshUiState(
                pullToRefreshUiState = PullToRefreshState.DismissLoaderWithDelay(
                    delay = DELAY
                )
            )
        }
    }

    override fun showComposePullToRefreshLoader(show: Boolean) {
        _isComposeScreenRefreshing.update { show }
    }

    override fun enableDisablePullToRefresh(enable: Boolean) {
        _shouldEnablePullToRefresh.update { enable }
    }

    private suspend fun onUpdatePullToRefreshUiState(
        pullToRefreshUiState: PullToRefreshState,
        fetchAfterRefreshCallBack: (() -> Unit)? = null) {
        // The loader is shown in both cases, and only the dismissal branch turns it off again.
        showComposePullToRefreshLoader(true)
        when (pullToRefreshUiState) {
            is PullToRefreshState.DismissLoaderWithDelay -> {
                delay(pullToRefreshUiState.delay)
                showComposePullToRefreshLoader(false)
            }
            is PullToRefreshState.FetchAfterScreenRefresh -> {
                // The callback is null in the dismissal case; here it starts the caller's fetch.
                fetchAfterRefreshCallBack?.invoke()
            }
        }
    }
}
