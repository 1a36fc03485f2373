/*
 * Wraps a BadgeStore so that badge writes and reads run on a given dispatcher, IO by default.
 */
package app.badge

import com.valvirex.analytics.domain.badge.BadgeDataBaseUseCase as BadgeLocalUseCase
import app.badges.BadgeStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class BadgeLocalUseCaseImpl(
    private val badgeRepository: BadgeStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BadgeLocalUseCase {

    override suspend fun saveBadges(badges: List<String>) {
        // The store call runs on the dispatcher, and this function returns only after that call
        // finishes.
        withContext(dispatcher) { badgeRepository.storeBadges(badges) }
    }

    override suspend fun getBadges(): Flow<List<String>> {
        // flowOn moves the upstream store work onto the dispatcher, and distinctUntilChanged drops
        // any list equal to the one emitted just before it.
        return badgeRepository.observeBadges()
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
