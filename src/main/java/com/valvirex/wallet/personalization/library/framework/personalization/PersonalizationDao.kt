/*
 * Gives Room access to the personalization table. It can write with replace-on-conflict, read a
 * single row, and delete every row.
 */
package com.valvirex.wallet.personalization.library.framework.personalization

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity

@Dao
interface PersonalizationDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPersonalization(personalization: PersonalizationEntity)

    @Transaction
    suspend fun upsertPersonalization(personalizationEntity: PersonalizationEntity) {
        insertPersonalization(personalizationEntity)
    }

    @Transaction
    @Query("SELECT * FROM personalization_table")
    fun getPersonalizationInfo(): PersonalizationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updatePersonalizationInfo(personalizationEntity: PersonalizationEntity)

    /**
     * Removes all rows, so a later read returns null.
     */
    @Query("DELETE FROM personalization_table")
    fun deletePersonalizationInfo()
}
