/*
 * Room DAO for the stored account. Reads return only the first row of AccountEntity and give null
 * when the table is empty.
 */
package com.valvirex.velmedex.framework.home.shared.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {

    /**
     * The insert binds an id of 0 as NULL, so SQLite assigns a new id. REPLACE overwrites a row
     * only when a nonzero id matches.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createAccount(account: AccountEntity)

    @Update
    suspend fun updateAccount(account: AccountEntity)

    @Query("SELECT * FROM AccountEntity limit 1")
    fun getAccountFlow(): Flow<AccountEntity?>

    @Query("SELECT * FROM AccountEntity limit 1")
    suspend fun getAccount(): AccountEntity?

    @Query("DELETE FROM AccountEntity")
    suspend fun delete()

}
