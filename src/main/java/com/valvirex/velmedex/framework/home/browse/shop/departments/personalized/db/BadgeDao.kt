/*
 * Room DAO over the BadgeEntity table with blocking calls that bulk insert, count, read all and
 * delete every row.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.personalized.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BadgeDao {
    /**
     * Uses Room's default abort strategy, so inserting a value that is already stored fails on the
     * primary key.
     */
    @Insert(entity = BadgeEntity::class)
    fun saveBadge(bagde: List<BadgeEntity>)

    @Query("SELECT COUNT(*) FROM BadgeEntity")
    fun badgesCount(): Int

    @Query("SELECT * FROM BadgeEntity")
    fun getAllBadge(): List<BadgeEntity>

    @Query("Delete FROM BadgeEntity")
    fun deleteTealiumBagde()
}
