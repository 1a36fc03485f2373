/*
 * Caches personalization data in Room and keeps the time of the last save in the preferences
 * store, so callers can tell whether the cached row is stale. Writes go through the DAO upsert and
 * then stamp the current time. Reads fall back to an empty entity. isCacheExpired compares the
 * time elapsed since the last stamp against expiredTime.
 */
package com.valvirex.wallet.personalization.library.framework.personalization

import com.valvirex.wallet.personalization.library.data.PersonalizationLocalDataSource
import com.valvirex.wallet.personalization.library.framework.datastore.PreferencesDataStore
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationDatabase
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity
import kotlinx.coroutines.flow.first

/**
 * Used when no last-call time is stored, so a cache that was never saved measures its age from
 * epoch zero and counts as expired.
 */
private const val DEFAULT_TIME_LAST_CALL = 0L

/**
 * Local data source implementation responsible for managing local storage operations
 * for personalization information. It uses the [PersonalizationDatabase] for Room database operations
 * and the [PreferencesDataStore] for managing preferences.
 *
 * @property database Room database instance.
 * @property preferencesDataStore Data store instance for managing preferences.
 * @property expiredTime The expiration time for the cached data.
 */
class PersonalizationLocalDataSourceImpl(
    private val database: PersonalizationDatabase,
    private val preferencesDataStore: PreferencesDataStore,
    private val expiredTime: Long,
) : PersonalizationLocalDataSource {

    /**
     * Get the personalized information data.
     *
     * @return personalization information
     */
    override suspend fun getPersonalizationInfo(): PersonalizationEntity {
        // An empty table yields a default PersonalizationEntity, so callers always receive a
        // non-null entity.
        return database.personalizationDao().getPersonalizationInfo()
            ?: PersonalizationEntity()
    }

    /**
     * Updates a new value of personalized information
     *
     * @param personalizationEntity it contains the personalized information.
     */
    override suspend fun updatePersonalizationInfo(personalizationEntity: PersonalizationEntity) {
        database.personalizationDao().upsertPersonalization(personalizationEntity)
        // The timestamp is stored only after the upsert returns. If the write throws, the expiry
        // clock is not refreshed.
        val currentTime = System.currentTimeMillis()
        preferencesDataStore.updateLastCallTime(currentTime)
    }

    /**
     * Remove the personalization information from the cache.
     *
     */
    override suspend fun flushCache() {
        // Only the Room row is deleted. The stored last-call time is kept, so isCacheExpired still
        // measures from the last save.
        database.personalizationDao().deletePersonalizationInfo()
    }

    /**
     * Check if the current cache is already staled.
     * @return true if the cache is already expired. Else return false.
     */
    override suspend fun isCacheExpired(): Boolean {
        // first() takes the current stored value once instead of observing later changes.
        val timePreferences = preferencesDataStore.lastCallTime.first() ?: DEFAULT_TIME_LAST_CALL
        val currentTime = System.currentTimeMillis()
        // The comparison is strictly greater. With expiredTime 300000 and a save at 1000, a check
        // at 301000 gives 300000 and is not expired, while a check at 301001 is expired.
        return (currentTime - timePreferences) > expiredTime
    }
}
