package com.valvirex.wallet.barclays.app.presentation.utils

import androidx.lifecycle.LiveData

/**
 * Interface used to handle pull to refresh during the barclays flow
 */
interface PullToRefreshViewModel {
    /**
     * Exposes what action should be done after a pull to refresh swipe
     */
    val fetchAfterPullToRefresh: LiveData<Boolean>

    /**
     * Exposes an event used to dismiss the loader after the given delay.
     */
    val dismissLoaderWithDelay: LiveData<Long>

    /**
     * This function should be called when the listener of a pull to refresh action is triggered (swipe)
     */
    fun onPullToRefreshSwiped()
}
