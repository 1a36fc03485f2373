/*
 * Passes calls through to AmsKeyValueContentRepository. The Flow read is moved onto a dispatcher
 * and conflated, and one helper pulls a single key's value out of a stored model.
 */
package com.valvirex.velmedex.domain.ams

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class AmsKeyValueLocalContentUseCase(
    private val repository: AmsKeyValueContentRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Repository work runs on dispatcher, which is IO by default. Because conflate comes after it,
     * a slow collector sees only the most recent model and skips the ones in between.
     */
    fun getLocalContent(filter: AmsSupportedKeys? = null): Flow<AmsKeyValueContentModel?> {
        return repository.getLocalContent(filter)
            .flowOn(dispatcher)
            .conflate()
    }

    suspend fun getLocalContentSuspend(filter: AmsSupportedKeys? = null): AmsKeyValueContentModel? {
        return repository.getLocalContentSuspend(filter)
    }

    suspend fun createLocalContent(model: AmsKeyValueContentModel) {
        return repository.createLocalContent(model)
    }

    suspend fun getLocalSingleContentSuspend(
        filter: AmsSupportedKeys
    ): String? {
        // Returns null when the repository has no model. Otherwise the same key used as the filter
        // selects the value inside that model.
        return repository.getLocalContentSuspend(filter)?.getValue(filter)
    }
}
