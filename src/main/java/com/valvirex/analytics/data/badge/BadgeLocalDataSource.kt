/*
 * Saves a badge list locally and exposes the stored badges as a flow.
 */
package com.valvirex.analytics.data.badge

import kotlinx.coroutines.flow.Flow

interface BadgeLocalDataSource {
    fun saveData(badge: List<String>)
    fun getBadges(): Flow<List<String>>
}
