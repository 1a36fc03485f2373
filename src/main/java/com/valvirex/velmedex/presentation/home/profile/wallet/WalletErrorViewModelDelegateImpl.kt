/*
 * Implements the error delegate with a SingleLiveData: postWalletError wraps the error and its
 * retry lambda in an ErrorEvent, and observers receive it through the read-only onWalletError.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import androidx.lifecycle.LiveData
import com.valvirex.velmedex.presentation.error.ErrorEvent
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.observers.SingleLiveData

internal class WalletErrorViewModelDelegateImpl : WalletErrorViewModelDelegate {

    private val _onWalletError = SingleLiveData<ErrorEvent>()
    override val onWalletError: LiveData<ErrorEvent> = _onWalletError

    override fun postWalletError(error: Error, retryAction: () -> Unit) {
        // Assigns value directly rather than posting it, so callers go through LiveData's setValue
        // path and must be on the main thread.
        _onWalletError.value = ErrorEvent(error, retryAction)
    }
}
