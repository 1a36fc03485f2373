/*
 * Forwards events from message ViewModels to an attached BarclaysNetworkExceptionHandler, and
 * keeps the latest error's retry action for onRetryEvent. The handler and that action are the only
 * shared state, and detachErrorHandler clears both.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler

class ShowMessageTriggerViewImpl : ShowMessageTriggerView {

    /**
     * While null, the safe calls below do nothing, so events that arrive while detached are
     * dropped, not queued.
     */
    private var barclaysNetworkExceptionHandler: BarclaysNetworkExceptionHandler? = null

    private var retryOperations: (() -> Unit)? = null

    override fun initErrorObservers(
        errorTriggerViewModelList: List<ShowMessageTriggerViewModel>,
        lifecycleOwner: LifecycleOwner
    ) {
        // Each ViewModel gets three observers, all bound to lifecycleOwner's lifecycle.
        errorTriggerViewModelList.forEach { vm ->
            vm.onDropdownError.observe(lifecycleOwner, Observer { event ->
                onErrorEvent(
                    event.error,
                    event.retryAction
                )
            })

            vm.onDropdownInfoMessage.observe(
                lifecycleOwner,
                Observer { event -> onMessageEvent(event.messageCustomHandler) })

            vm.onSnackbarMessage.observe(
                lifecycleOwner,
                Observer { event -> onSnackbarEvent(message = event) })

        }

    }

    override fun attachErrorHandler(barclaysNetworkExceptionHandler: BarclaysNetworkExceptionHandler) {
        this.barclaysNetworkExceptionHandler = barclaysNetworkExceptionHandler
    }

    override fun detachErrorHandler() {
        this.barclaysNetworkExceptionHandler = null
        retryOperations = null
    }

    /**
     * ServerError goes to onServerError and every other Error to onErrorEvent. The retry action is
     * stored even with no handler attached, and it replaces any earlier one.
     */
    private fun onErrorEvent(error: Error, retryAction : () -> Unit) {
        if (error is Error.ServerError) {
            this.barclaysNetworkExceptionHandler?.onServerError(error)
        } else {
            this.barclaysNetworkExceptionHandler?.onErrorEvent(error)
        }
        retryOperations = retryAction
    }

    private fun onMessageEvent(messageCustom: MessageCustomHandler) {
        this.barclaysNetworkExceptionHandler?.onShowMessageEvent(messageCustom)
    }

    private fun onSnackbarEvent(message: String) {
        this.barclaysNetworkExceptionHandler?.onSnackbarMessageEvent(message)
    }


    /**
     * Does nothing until an error arrives, and again after detachErrorHandler.
     */
    override fun onRetryEvent() {
        this.retryOperations?.invoke()
    }
}
