/*
 * Declares the Room operations on the StoreEntity table: an upsert of one store and a lookup by
 * brand.
 */
package com.valvirex.velmedex.framework.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createOrUpdateStore(store: StoreEntity)

    /**
     * Returns null when no row has the given brand.
     */
    @Query("SELECT * FROM StoreEntity WHERE brandCode = :brandCode LIMIT 1")
    suspend fun getStoreByBrand(brandCode: String): StoreEntity?
}
