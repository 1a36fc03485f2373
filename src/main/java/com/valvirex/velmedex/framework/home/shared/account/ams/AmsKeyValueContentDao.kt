/*
 * Room access to the AMS key/value table: a bulk insert that overwrites matching keys, a LIKE
 * lookup on keys, and a wipe.
 */
package com.valvirex.velmedex.framework.home.shared.account.ams

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AmsKeyValueContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createLocalContent(entities: List<AmsKeyValueContentEntity>)

    /**
     * Callers supply any % or _ wildcards themselves, because query is bound as the whole pattern.
     */
    @Query("SELECT * FROM AmsKeyValueContentEntity WHERE amsKey like :query")
    suspend fun getLocalContent(query: String): List<AmsKeyValueContentEntity>

    @Query("DELETE FROM AmsKeyValueContentEntity")
    suspend fun removeLocalContent()

}
