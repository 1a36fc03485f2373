/*
 * Contract for a screen-side component that observes message ViewModels, relays their events to a
 * swappable handler and replays the last retry.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import androidx.lifecycle.LifecycleOwner

interface ShowMessageTriggerView {

    fun initErrorObservers(errorTriggerViewModelList: List<ShowMessageTriggerViewModel>, lifecycleOwner: LifecycleOwner)

    fun attachErrorHandler(barclaysNetworkExceptionHandler: BarclaysNetworkExceptionHandler)

    fun detachErrorHandler()

    fun onRetryEvent()

}
