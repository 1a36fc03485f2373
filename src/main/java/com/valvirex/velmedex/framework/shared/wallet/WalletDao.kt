/*
 * Room DAO for the Wallet table, used by the local data source as a one-row cache.
 */
package com.valvirex.velmedex.framework.shared.wallet

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvirex.velmedex.framework.shared.wallet.model.WalletEntity

@Dao
interface WalletDao {

    /**
     * With no conflict strategy given, Room aborts on a duplicate primary key. That is why callers
     * delete before inserting.
     */
    @Insert
    fun createWallet(wallet: WalletEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateWallet(wallet: WalletEntity)

    /**
     * Returns null when the table is empty. If several rows exist, Room returns the first one.
     */
    @Query("SELECT * FROM Wallet")
    fun getWallet(): WalletEntity?

    @Query("DELETE FROM Wallet")
    fun deleteWallet()
}
