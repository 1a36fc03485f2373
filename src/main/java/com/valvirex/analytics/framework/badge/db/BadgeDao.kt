/*
 * Declares Room queries to read, count, insert and clear rows of the badge table.
 */
package com.valvirex.analytics.framework.badge.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface BadgeDao {

    @Query("SELECT * FROM BadgeEntity")
    fun getAllBadges(): List<BadgeEntity>

    @Query("SELECT COUNT(*) FROM BadgeEntity")
    fun badgesCount(): Int

    /**
     * With REPLACE, a repeated badge value overwrites the existing row instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBadges(badge: List<BadgeEntity>)

    @Query("DELETE FROM BadgeEntity")
    fun deleteTealiumBadges()
}
