/*
 * Runs badge storage on a background dispatcher. Saves go through the repository inside
 * withContext. Reads return the repository's flow, shifted onto the same dispatcher.
 */
package com.valvirex.analytics.framework.badge

import com.valvirex.analytics.domain.badge.BadgeDataBaseUseCase
import com.valvirex.analytics.domain.badge.BadgeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class BadgeLocalDataBaseUseCaseImpl(private val badgeRepository: BadgeRepository,
                                    private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : BadgeDataBaseUseCase {

    override suspend fun saveBadges(badges: List<String>) {
        // The repository call blocks, so it is moved off the caller's thread before it runs.
        withContext(dispatcher) {
            badgeRepository.saveBadgeLocal(badges)
        }
    }

    override suspend fun getBadges(): Flow<List<String>> {
        // flowOn runs the upstream database read on the dispatcher, and conflate lets a slow
        // collector skip ahead to the newest badge list.
        return badgeRepository.getBadgeLocal().flowOn(dispatcher).conflate()
    }
}
