/*
 * Declares local badge storage: save a list, and read the stored badges as a flow.
 */
package com.valvirex.analytics.domain.badge

import kotlinx.coroutines.flow.Flow

interface BadgeRepository {
    fun saveBadgeLocal(badges: List<String>)
    fun getBadgeLocal():  Flow<List<String>>
}
