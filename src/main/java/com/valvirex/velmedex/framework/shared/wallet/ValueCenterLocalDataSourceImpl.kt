/*
 * Caches the wallet in the Room database as one row and uses WalletDataMapper to convert between
 * the entity and domain models. A read returns null when no row exists. Saving and clearing both
 * delete the existing rows first.
 */
package com.valvirex.velmedex.framework.shared.wallet

import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterLocalDataSource
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.wallet.mapper.WalletDataMapper

class ValueCenterLocalDataSourceImpl(
    private val database: VelmedexDatabase,
    private val mapper: WalletDataMapper,
) : ValueCenterLocalDataSource {

    /**
     * When getWallet finds no row, the let block is skipped and the result is null without calling
     * the mapper.
     */
    override suspend fun fetchData(): Wallet? = database.walletDao().getWallet()?.let { mapper.mapWallet(it) }

    override suspend fun saveData(wallet: WalletResponse) {
        // Deleting before inserting leaves at most one wallet row, which the single-object query
        // in WalletDao relies on.
        database.walletDao().deleteWallet()
        database.walletDao().createWallet(mapper.mapWalletEntity(wallet))
    }

    override suspend fun clearInfo() {
        database.walletDao().deleteWallet()
    }
}
