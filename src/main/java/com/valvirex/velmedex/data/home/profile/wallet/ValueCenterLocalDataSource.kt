/*
 * Declares suspending fetch, save and clear calls for local wallet data, saving a WalletResponse
 * but reading back a nullable Wallet.
 */
package com.valvirex.velmedex.data.home.profile.wallet

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet

interface ValueCenterLocalDataSource {

    suspend fun fetchData(): Wallet?

    suspend fun saveData(wallet: WalletResponse)

    suspend fun clearInfo()

}
