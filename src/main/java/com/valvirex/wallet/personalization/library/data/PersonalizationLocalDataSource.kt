/*
 * Suspending contract for a local personalization cache. It can read the stored entity, which may
 * be null, replace it, check whether it has expired, or clear it.
 */
package com.valvirex.wallet.personalization.library.data

import com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity

interface PersonalizationLocalDataSource {
    suspend fun getPersonalizationInfo(): PersonalizationEntity
    suspend fun updatePersonalizationInfo(personalizationEntity: PersonalizationEntity)
    suspend fun isCacheExpired(): Boolean
    suspend fun flushCache()
}
