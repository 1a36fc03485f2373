/*
 * Suspending contract to save, read and clear the wallet, where getWallet may return null.
 */
package wallet4

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet

interface WalletRepository {

    suspend fun clearWallet()

    suspend fun saveWallet(wallet: WalletResponse)

    suspend fun getWallet(): Wallet?
}
