/*
 * View model factory that ignores the requested modelClass and builds a
 * WalletGapCashSuperCashViewModel on every call.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.wallet.cash.WalletGapCashSuperCashViewModel

private class SuperCashViewModelFactory(
    private val fragment: WalletGapCashSuperCashFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fragment's velmedex is read when create runs, so it must be ready by then.
        return WalletGapCashSuperCashViewModel(
            fragment.velmedex
        ) as T
    }
}
