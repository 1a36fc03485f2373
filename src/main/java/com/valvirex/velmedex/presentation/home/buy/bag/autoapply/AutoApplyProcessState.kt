package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

/**
 * Progress of the auto-apply checkout requests, published on AutoApplyCheckoutInfoViewModel.processState.
 */
sealed class AutoApplyProcessState {

    // isCartPreviewLoadedEvent is true once the checkout preview has finished loading.
    data class DefaultState(val isCartPreviewLoadedEvent: Boolean = false) : AutoApplyProcessState()

    object UpdateStarted : AutoApplyProcessState()

    object NoUpdate : AutoApplyProcessState()
}
