/*
 * Saves badges to the database by clearing the table and inserting the new list, and reads them
 * back as a one-time flow of the stored strings.
 */
package com.valvirex.analytics.framework.badge

import com.valvirex.analytics.data.badge.BadgeLocalDataSource
import com.valvirex.analytics.framework.badge.db.BadgeDao
import com.valvirex.analytics.framework.badge.db.BadgeEntity
import com.valvirex.analytics.framework.badge.room.AnalyticsDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BadgeLocalDataSourceImpl(private val database: AnalyticsDatabase) : BadgeLocalDataSource {

    private val badgeDao = database.badgeDao()

    override fun saveData(badge: List<String>) {
        // Clearing first makes each save replace the whole set, so badges missing from the new
        // list are removed.
        database.runInTransaction(Runnable {
            badgeDao.deleteTealiumBadges()
            badgeDao.saveBadges(badge.map { BadgeEntity(it) })
        })
    }

    override fun getBadges(): Flow<List<String>> {
        // The flow emits once per collection and does not re-emit when the table changes later.
        return flow { emit(badgeDao.getAllBadges().map { it.badgedValue }) }
    }
}
