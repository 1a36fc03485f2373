/*
 * Keeps a local wallet cache in step with a remote source. A fetch takes the remote result and, on
 * success, replaces the cache and returns the wallet re-read from it; failures pass through
 * unchanged. The cached wallet can be read as a one-shot flow or a suspend call, and clearing
 * emits Unit once the cache is emptied.
 */
package com.valvirex.velmedex.data.home.profile.wallet.repository

import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterLocalDataSource
import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterRemoteDataSource
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.WalletRepository
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class WalletRepositoryImpl(
    private val localDataSource: ValueCenterLocalDataSource,
    private val remoteDataSource: ValueCenterRemoteDataSource,
) : WalletRepository {

    override fun fetchWalletInfo(): Flow<Result<Wallet, Error>> = flow { emit(remoteDataSource.getUserValueCenter()) }
        .map { result ->
            when (result) {
                is Success -> {
                    updateLocalWalletInfo(result.value)

                    // The wallet returned is read back from the local source, so callers get what
                    // was stored rather than the raw response.
                    Success(getLocalWalletInfoSuspend()!!)
                }

                is Failure -> result
            }
        }

    override fun getLocalWalletInfo() = flow { emit(localDataSource.fetchData()) }

    override suspend fun getLocalWalletInfoSuspend(): Wallet? = localDataSource.fetchData()

    override suspend fun updateLocalWalletInfo(walletResponse: WalletResponse) {
        // Clearing before saving leaves only the latest response in the cache, never a mix with
        // older data.
        localDataSource.clearInfo()
        localDataSource.saveData(walletResponse)
    }

    override fun clearWallet() = flow {
        localDataSource.clearInfo()
        emit(Unit)
    }
}
