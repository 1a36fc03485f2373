/*
 * Declares suspending save and load of badge strings, with loading exposed as a Flow.
 */
package app.badges

import kotlinx.coroutines.flow.Flow

interface BadgeDataSource {
    suspend fun saveBadges(badges: List<String>)

    suspend fun loadBadges(): Flow<List<String>>
}
