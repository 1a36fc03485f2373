/*
 * Contract for the wallet data layer: fetchWalletInfo loads the wallet, while the cached copy is
 * read either as a Flow or through a suspend call.
 */
package com.valvirex.velmedex.domain.home.shared.wallet

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface WalletRepository {
    /**
     * This function fetches the wallet info; the UI should observe
     * getLocalWalletInfo()
     */
    fun fetchWalletInfo(): Flow<Result<Wallet, Error>>

    /**
     * This function returns the cached wallet data
     */
    fun getLocalWalletInfo(): Flow<Wallet?>

    /**
     * This function returns the cached wallet data
     */
    suspend fun getLocalWalletInfoSuspend(): Wallet?

    /**
     * Updates the cached wallet from a WalletResponse, the same type that
     * convertExpiredCashToPoints emits.
     */
    suspend fun updateLocalWalletInfo(walletResponse: WalletResponse)

    fun clearWallet(): Flow<Unit>
}
