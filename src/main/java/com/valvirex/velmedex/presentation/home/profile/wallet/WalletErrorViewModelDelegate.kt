/*
 * Contract for a view model helper that exposes wallet errors as LiveData and posts each error
 * together with a retry action for the UI.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import androidx.lifecycle.LiveData
import com.valvirex.velmedex.presentation.error.ErrorEvent
import com.valvirex.common.utils.domain.Error

internal interface WalletErrorViewModelDelegate {
    val onWalletError: LiveData<ErrorEvent>
    fun postWalletError(error: Error, retryAction: () -> Unit)
}
