/*
 * Replaces the stored badge list and reads it back as plain strings, through a DAO taken from the
 * database once at construction.
 */
package app.badge

import app.badge2.BadgeDataSource
import app.badge2.BadgeEntity
import com.valvirex.analytics.framework.badge.room.AnalyticsDatabase
import app.badgesource.BadgeLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BadgeLocalDataSourceImpl(database: AnalyticsDatabase) : BadgeLocalDataSource{
    private val badgeDao: BadgeDataSource = database.badgeDao()
    override fun storeBadges(badge: List<String>) {
        // Clearing first makes each call a full replacement, so an empty list leaves nothing
        // stored.
        badgeDao.clear()
        val badgeEntities = badge.map { BadgeEntity(it) }
        badgeDao.saveBadges(badgeEntities)
    }

    /**
     * Queries once per collection and emits a single list.
     */
    override fun observeBadges(): Flow<List<String>> = flow {
        val badges = badgeDao.getBadges().map { it.badgedValue }
        emit(badges)
    }
}
