/*
 * Contract for ViewModels that handle pull-to-refresh on both View-based and Compose screens.
 * Compose screens observe StateFlows for the refreshing flag and for whether the gesture is
 * enabled, while View screens observe LiveData events that trigger a fetch or dismiss the loader
 * after a delay.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import com.valvirex.velmedex.presentation.utils.PullToRefreshRateLimiter
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

interface PullToRefreshViewModel {

    /**
     * This is the refreshing flag that a Compose screen observes; showComposePullToRefreshLoader
     * drives it.
     */
    val isComposeScreenRefreshing: StateFlow<Boolean>

    /**
     * This carries no data: each emission is itself the signal to fetch.
     */
    val fetchAfterPullToRefresh: LiveData<Unit>

    /**
     * Each emission carries the delay to wait before hiding the loader.
     */
    val dismissLoaderWithDelay: LiveData<Long>

    /**
     * This is set through enableDisablePullToRefresh.
     */
    val shouldEnablePullToRefresh: StateFlow<Boolean>

    /**
     * True allows the gesture and false blocks it, and the result is reflected in
     * shouldEnablePullToRefresh.
     */
    fun enableDisablePullToRefresh(enable: Boolean)

    /**
     * Action to be taken when the user initiates a pull-to-refresh gesture on a Compose screen.
     *
     * This function is suspendable and is intended to be called when a pull-to-refresh gesture
     * is performed on a Compose screen. It wraps the logic for handling the pull-to-refresh action
     * and calls the provided callback once the action is completed.
     *
     * @param onUpstreamEvent A callback to be invoked after the pull-to-refresh action is completed.
     * This callback will be executed once the refresh logic finishes, allowing further actions to be
     * performed as needed.
     */
    suspend fun onPullToRefreshComposeSwiped(onUpstreamEvent: () -> Unit)

    /**
     * Responsible for triggering the refresh of the View/screen.
     * The implementing view/screen should override this method and call the respective API call and stop loader after load the UI.
     */
    fun onPullToRefreshSwiped()

    /**
     * Responsible for showing/hiding the pull to refresh loader when it is being called in the Compose context.
     * @param show Boolean value to show or hide the loader
     */
    fun showComposePullToRefreshLoader(show: Boolean)
}
/*
 * Decides whether a pull-to-refresh gesture starts a real fetch or only dismisses the loader after
 * a pause, based on whether the rate limiter allows a refresh. View-based screens observe the two
 * LiveData streams, while Compose screens call the suspending swipe handler and observe the two
 * StateFlows. On the Compose path the loader flag is raised first. A denied refresh lowers it
 * after the delay, but an allowed refresh leaves it raised until the caller passes false to
 * showComposePullToRefreshLoader.
 */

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
