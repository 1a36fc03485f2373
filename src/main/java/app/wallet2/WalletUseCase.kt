package app.wallet2

import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * [getWalletInformation] is responsible for observing the wallet data, so the job has to be
 * cancelled with [cancelJob] to stop observing updates
 */

class WalletUseCase(
    private val repository: WalletRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Null and finished jobs both count as inactive in isJobActive.
     */
    private var walletJob: Job? = null

    fun observeRefresh(): Flow<Unit> = repository.observeRefreshed()
        .flowOn(dispatcher)
        .distinctUntilChanged()

    /**
     * catch sits before flowOn, so any upstream error becomes one null emission, and then the flow
     * completes.
     */
    fun observeCachedWallet(): Flow<Wallet?> = repository.observeWallet()
        .catch { emit(null) }
        .flowOn(dispatcher)
        .distinctUntilChanged()

    suspend fun getWalletFromCache(): Wallet = withContext(dispatcher){ repository.getCachedWallet() }

    /**
     * Return the result of wallet information,
     * or null if the wallet job is already active
     */
    suspend fun getWalletInformation(): Result2<Wallet, AuthError>? {
        // While a collection is running, a second call starts no second collector and returns
        // null.
        if (isJobActive()) return null

        // Stays null if the flow completes without emitting.
        var result: Result2<Wallet, AuthError>? = null

        walletJob = withContext(dispatcher) {
            launch { buildWalletInfoFlow().collect { result = it } }
        }

        return result
    }

    /**
     * Insert (or update) wallet data in cache
     */
    suspend fun updateWalletCachedInfo(walletResponse: WalletResponse) {
        withContext(dispatcher) {
            repository.saveWalletResponse(walletResponse)
        }
    }

    /**
     * It's time to stop observing for wallet changes
     */
    fun cancelJob() {
        if (isJobActive()) walletJob?.cancel()
        // Cleared even when already inactive, so the next getWalletInformation call starts fresh.
        walletJob = null
    }

    /**
     * Wallet information from the repository, mapped to results
     */
    private fun buildWalletInfoFlow(): Flow<Result2<Wallet, AuthError>> =
        repository.observeWalletInfo()
            .let { ResultMapper.mapToResult(it) }
            .flowOn(dispatcher)
            .distinctUntilChanged()

    /**
     * "== true" makes a null job read as false.
     */
    private fun isJobActive(): Boolean = walletJob?.isActive == true

    companion object {

    }
}
