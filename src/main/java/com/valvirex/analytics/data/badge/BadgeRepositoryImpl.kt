/*
 * Implements the badge repository by passing saves and reads straight to the local data source,
 * with no caching or transformation.
 */
package com.valvirex.analytics.data.badge

import com.valvirex.analytics.domain.badge.BadgeRepository
import kotlinx.coroutines.flow.Flow

class BadgeRepositoryImpl(
    private val badgeDataSource: BadgeLocalDataSource
) : BadgeRepository {
    override fun saveBadgeLocal(badges: List<String>) {
        badgeDataSource.saveData(badges)
    }

    /**
     * Returns the source's own flow, so collectors see exactly its emissions.
     */
    override fun getBadgeLocal(): Flow<List<String>> = badgeDataSource.getBadges()
}
