/*
 * Implements WalletRepository over a local and a remote wallet source, wrapping operations in cold
 * flows that redo their work on every collection. The local source is where wallets are read from,
 * including after a remote fetch.
 */
package app.wallet.repository

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.wallet2.WalletRepository
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import wallet4.WalletLocalDataSource
import wallet4.WalletResponseSource

class WalletRepositoryImpl(
    private val localDataSource: WalletLocalDataSource,
    private val remoteDataSource: WalletResponseSource
) : WalletRepository {

    override fun clearWallet(): Flow<Unit> {
        return flow {
            // Unit is emitted only after clearWallet returns, so collectors can treat it as
            // completion; an exception ends the flow with no emission.
            localDataSource.clearWallet()
            emit(Unit)
        }
    }

    override fun getLocalWalletInfo(): Flow<Wallet> {
        return flow { emit(value = localDataSource.getWallet()) }
    }

    // A successful response is stored locally and the stored wallet is emitted; failures pass through.
    override fun fetchWalletInfo(): Flow<Result2<Wallet, AuthError>> {
        return flow { emit(remoteDataSource.getWalletResponse()) }
            .map { result ->
                when (result) {
                    is Success -> {
                        updateLocalWalletInfo(result.value)
                        Success(getCachedWallet())
                    }
                    is Failure -> result
                }
            }
    }

    override suspend fun updateLocalWalletInfo(walletResponse: WalletResponse) {
        // Clearing first means the saved response replaces whatever was stored; if saveWallet
        // throws, the store is already cleared.
        localDataSource.clearWallet()
        localDataSource.saveWallet(walletResponse)
    }

    override suspend fun getCachedWallet(): Wallet {
        return localDataSource.getWallet()
    }
}
