/*
 * Serves wallet data from the network or the local cache, running repository work on a
 * configurable dispatcher. getWalletInformation runs the network flow inside a job kept in a
 * shared field, so a call made while that job is active returns null. cancelPendingJobs stops and
 * clears that same job. Cache reads, clears and updates are pass-throughs shifted to the
 * dispatcher.
 */
package com.valvirex.velmedex.domain.home.shared.wallet

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class WalletUseCase(
    private val walletRepository: WalletRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private var singleGetValueFromNetworkCenterJob: Job? = null

    suspend fun getWalletInformation(): Result<Wallet, Error>? {
        return if (!isValueCenterJobActive()) {
            var walletInfo: Result<Wallet, Error>? = null

            // withContext waits for the launched child to finish, so walletInfo holds the last
            // value the flow emitted, or null if it emitted nothing.
            singleGetValueFromNetworkCenterJob = withContext(dispatcher) {
                launch {
                    getWalletInfoFlow()
                        .collect { walletInformation ->
                            walletInfo = walletInformation
                        }
                }
            }

            walletInfo
        } else null
    }

    private fun isValueCenterJobActive() =
        singleGetValueFromNetworkCenterJob?.isActive == true

    /**
     * Repository errors go through catchWithUnknownError. conflate keeps only the newest result
     * when the collector falls behind.
     */
    internal fun getWalletInfoFlow(): Flow<Result<Wallet, Error>> = walletRepository.fetchWalletInfo()
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()

    fun getWalletFromCache(): Flow<Wallet?> = walletRepository.getLocalWalletInfo()
        .catch {
            // A failing cache read emits null instead of ending the flow with an exception.
            emit(null)
        }.flowOn(dispatcher)
        .conflate()

    suspend fun getWalletFromCacheSuspend(): Wallet? =
        withContext(dispatcher) {
            walletRepository.getLocalWalletInfoSuspend()
        }

    fun clearWallet(): Flow<Unit> = walletRepository.clearWallet()
        .flowOn(dispatcher)
        .conflate()

    suspend fun updateWalletCachedInfo(walletResponse: WalletResponse) {
        withContext(dispatcher) {
            walletRepository.updateLocalWalletInfo(walletResponse)
        }
    }

    fun cancelPendingJobs() {
        if (isValueCenterJobActive()) {
            singleGetValueFromNetworkCenterJob?.cancel()
        }
        // The field is reset even when the job had already finished, so the next
        // getWalletInformation call always starts a fresh fetch.
        singleGetValueFromNetworkCenterJob = null
    }

    companion object {
        const val LOYALTY_TIER_CORE = "CORE"
        const val LOYALTY_TIER_ENTHUSIAST = "ENTHUSIAST"
        const val LOYALTY_TIER_ICON = "ICON"
    }
}
