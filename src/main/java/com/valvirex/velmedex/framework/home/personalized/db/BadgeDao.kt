/*
 * Room DAO storing badge values: inserts skip rows whose value already exists, and reads, counts
 * or clears the whole BadgeEntity table in one call.
 */
package com.valvirex.velmedex.framework.home.personalized.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface BadgeDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveBadge(bagde: List<BadgeEntity>)

    @Query("SELECT * FROM BadgeEntity")
    fun getAllBadge():List<BadgeEntity>

    @Query("SELECT COUNT(badgedValue) FROM BadgeEntity")
    fun badgesCount():Int

    @Query("DELETE FROM BadgeEntity")
    fun deleteTealiumBagde()
}
