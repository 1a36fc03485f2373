/*
 * Builds a SessionSharedViewModel for a SessionFragment. A new WalletDataSource over the
 * fragment's appContext feeds a new AuthStateManager, which is combined with the fragment's
 * accountUseCase, its component's analytics tracker and the SavedStateHandle passed in at
 * construction.
 */
package com.valvirex.velmedex.presentation.session.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import authstate.AuthStateManager
import presentation.shared.SessionSharedViewModel
import wallet.WalletDataSource

/**
 * Factory para crear el SessionSharedViewModel con todas sus dependencias
 */
class SessionViewModelFactory(
    private val fragment: SessionFragment,
    private val handle: SavedStateHandle
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appContext = fragment.appContext
        // Each create call makes its own WalletDataSource and AuthStateManager instead of reusing
        // any held by the fragment.
        val walletDataSource = WalletDataSource(appContext)
        val authStateManager = AuthStateManager(walletDataSource)
        val accountUseCase = fragment.accountUseCase
        val analyticsTracker = fragment.component.analyticsTracker()
        return SessionSharedViewModel(
            authManager = authStateManager,
            useCaseAccount = accountUseCase,
            analyticsTracker = analyticsTracker,
            savedStateHandle = handle
        ) as T
    }
}
