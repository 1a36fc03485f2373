/*
 * Declares local storage for key-value content: read as a Flow or by one suspend call, and written
 * through createLocalContent.
 */
package com.valvirex.velmedex.data.ams

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlinx.coroutines.flow.Flow

interface AmsKeyValueContentLocalDataSource {
    /**
     * The nullable filter and result are passed through unchanged by the repository.
     */
    fun getLocalAmsContent(filter: AmsSupportedKeys?): Flow<AmsKeyValueContentModel?>
    suspend fun getLocalAmsContentSuspend(
        filter: AmsSupportedKeys?
    ): AmsKeyValueContentModel?

    suspend fun createLocalContent(model: AmsKeyValueContentModel)
}
