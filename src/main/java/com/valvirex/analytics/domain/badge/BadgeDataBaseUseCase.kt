/*
 * Declares suspending save and read operations for the badge list, where the read returns a flow.
 */
package com.valvirex.analytics.domain.badge

import kotlinx.coroutines.flow.Flow

interface BadgeDataBaseUseCase {
    suspend fun saveBadges(badges: List<String>)
    suspend fun getBadges(): Flow<List<String>>
}
