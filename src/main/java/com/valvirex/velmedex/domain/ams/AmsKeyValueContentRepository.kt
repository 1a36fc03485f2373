/*
 * Defines local key/value content storage: a one-shot suspend read, a write and a Flow read, with
 * reads optionally narrowed by a key filter.
 */
package com.valvirex.velmedex.domain.ams

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlinx.coroutines.flow.Flow

interface AmsKeyValueContentRepository {
    suspend fun getLocalContentSuspend(filter: AmsSupportedKeys?): AmsKeyValueContentModel?
    suspend fun createLocalContent(model: AmsKeyValueContentModel)
    fun getLocalContent(filter: AmsSupportedKeys?): Flow<AmsKeyValueContentModel?>
}
