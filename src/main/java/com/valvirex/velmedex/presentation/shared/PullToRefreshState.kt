package com.valvirex.velmedex.presentation.shared

/**
 * Represents the state for controlling the behavior of a "Pull to Refresh" loader.
 *
 * This sealed class defines different states that can be used to manage the visibility and actions of a pull-to-refresh loader in the UI.
 *
 * Subclasses:
 * - [DismissLoaderWithDelay]: Represents a state where the loader should be dismissed after an optional delay.
 * - [FetchAfterScreenRefresh]: Represents a state where a fetch action will be triggered after the pull-to-refresh action.
 */
sealed class PullToRefreshState {

    /**
     * Indicates that the loader should be dismissed after an optional delay.
     *
     * @property delay The time in milliseconds before the loader is dismissed, defaulting to `0`.
     */
    data class DismissLoaderWithDelay(val delay: Long = 0) : PullToRefreshState()

    /**
     * Indicates that a fetch action should be triggered after the pull-to-refresh action.
     *
     * This class is a singleton, meaning there is only one instance of it.
     */
    data object FetchAfterScreenRefresh : PullToRefreshState()
}
