/*
 * Room data access for cached stores.
 */
package com.valvirex.velmedex.framework.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CachedStoreDao {
    @Insert(
        onConflict = OnConflictStrategy.REPLACE,
    )
    /**
     * REPLACE overwrites any stored row with the same key.
     */
    suspend fun createOrUpdateStore(store: List<CachedStoreEntity>)

    /**
     * IDs with no stored row are simply absent from the result.
     */
    @Query("SELECT * from cached_store where storeID IN (:ids)")
    suspend fun getStoreById(ids: List<String>): List<CachedStoreEntity>
}
