/*
 * Declares non-suspending storage of badge strings and a Flow to observe them.
 */
package app.badges

import kotlinx.coroutines.flow.Flow

interface BadgeStore {
    fun storeBadges(badges: List<String>)

    fun observeBadges(): Flow<List<String>>
}
