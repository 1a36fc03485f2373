/*
 * Contract for ViewModels that handle pull-to-refresh on both View-based and Compose screens.
 * Compose screens observe StateFlows for the refreshing flag and for whether the gesture is
 * enabled, while View screens observe LiveData events that trigger a fetch or dismiss the loader
 * after a delay.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow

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
