/*
 * Storage contract for key-value content: a live stream, a one-shot read that may return null, and
 * a save.
 */
package ams.content

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlinx.coroutines.flow.Flow

interface AmsKeyValueRepository {
    fun observeContent(filter: AmsSupportedKeys?): Flow<AmsKeyValueContentModel>
    suspend fun getContent(filter: AmsSupportedKeys?): AmsKeyValueContentModel?
    suspend fun saveContent(model: AmsKeyValueContentModel)
}
