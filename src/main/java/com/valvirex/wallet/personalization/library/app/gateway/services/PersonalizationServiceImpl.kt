/*
 * Serves personalization data by choosing between a remote fetch and the local cache, behind a
 * mutex so that concurrent calls on one instance run one at a time. A fetch happens when
 * flushCache is true or the cache has expired. Every fetch records its outcome as a custom event
 * and replaces the cache only on Success. The answer is then always read from the local source.
 */
package com.valvirex.wallet.personalization.library.app.gateway.services

import app.result.Success
import com.valvirex.wallet.personalization.library.app.model.PersonalizationMapper
import com.valvirex.wallet.personalization.library.data.PersonalizationLocalDataSource
import com.valvirex.wallet.personalization.library.data.PersonalizationRemoteDataSource
import com.valvirex.wallet.personalization.library.data.PersonalizationResponse
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity
import com.valvirex.wallet.personalization.library.framework.utils.recordPersonalizationCustomEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PersonalizationServiceImpl(
    private val localDataSource: PersonalizationLocalDataSource,
    private val remoteDataSource: PersonalizationRemoteDataSource,
    private val personalizationMapper: PersonalizationMapper,
    private val personalizationMutex: Mutex = Mutex(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): PersonalizationService {

    /**
     * Runs on Dispatchers.IO by default, and the lock is taken inside withContext, so callers
     * waiting for the mutex suspend rather than block a thread.
     */
    override suspend fun getPersonalizationInformation(flushCache: Boolean): PersonalizationInfo = withContext(dispatcher) {
        // Prevent multiple data source request at the same time
        personalizationMutex.withLock {
            // Example: flushCache=false with an unexpired cache skips the network entirely, while
            // flushCache=true fetches even if the cache is still fresh.
            return@withContext if (flushCache) {
                getPersonalizationInfo()
            } else {
                if (localDataSource.isCacheExpired()) {
                    getPersonalizationInfo()
                } else {
                    getPersonalizationFromLocal()
                }
            }
        }
    }

    private suspend fun getPersonalizationInfo(): PersonalizationInfo {
        val response = remoteDataSource.getPersonalizationInformation()
        // Logged on every attempt, before the result is inspected; the attribute value is the
        // string "true" or "false".
        recordPersonalizationCustomEvent(
            eventName = NEW_RELIC_FETCHING_PERSONALIZATION_INFO,
            attributes = mapOf(IS_SUCCESS to (response is Success<*>).toString())
        )
        // On failure nothing is written, so the previously cached entity stays in place, expired
        // or not.
        if (response is Success) {
            personalizationMapper.toEntity(response.value as PersonalizationResponse)
                .also {
                    updateCache(it)
                }
        }
        // Both outcomes end here, so the result is whatever the local source now holds: the new
        // entity after a success, or the earlier one after a failure.
        return getPersonalizationFromLocal()
    }

    /**
     * Called only after a successful fetch, with the flush placed before the write so that it acts
     * on the old contents and not on the entity being stored.
     */
    private suspend fun updateCache(entity: PersonalizationEntity) {
        localDataSource.flushCache()
        localDataSource.updatePersonalizationInfo(entity)
    }

    private suspend fun getPersonalizationFromLocal() = personalizationMapper.toInfo(
        entity = localDataSource.getPersonalizationInfo()
    )
}
