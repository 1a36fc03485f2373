/*
 * Declares wallet access: flows of the cached wallet, refresh signals and auth-typed results, plus
 * suspending cache reads and saves.
 */
package app.wallet2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import kotlinx.coroutines.flow.Flow

interface WalletRepository {

    fun observeWallet(): Flow<Wallet?>

    fun observeRefreshed(): Flow<Unit>

    fun observeWalletInfo(): Flow<Result2<Wallet, AuthError>>
    /**
     * Non-null, unlike the nullable observeWallet stream.
     */
    suspend fun getCachedWallet(): Wallet

    suspend fun saveWalletResponse(wallet: WalletResponse)
}
