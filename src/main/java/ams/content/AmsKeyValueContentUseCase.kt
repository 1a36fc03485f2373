/*
 * Wraps an AmsKeyValueRepository so callers can save, observe or read key-value content. Only the
 * observing path is moved onto a dispatcher and deduplicated. Saves and reads are passed straight
 * through, without any context switch in this class.
 */
package ams.content

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class AmsKeyValueLocalContentUseCase(
    private val repository: AmsKeyValueRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun saveContent(model: AmsKeyValueContentModel) {
        repository.saveContent(model)
    }

    /**
     * Upstream repository work runs on the dispatcher, which is IO by default.
     * distinctUntilChanged then drops any emission equal to the previous one, so consecutive
     * identical models reach collectors only once.
     */
    fun observeContent(filter: AmsSupportedKeys?): Flow<AmsKeyValueContentModel> {
        return repository.observeContent(filter)
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }

    suspend fun fetchContent(filter: AmsSupportedKeys?): AmsKeyValueContentModel? {
        return repository.getContent(filter)
    }

    /**
     * Returns null when the repository has no content for this key; otherwise the model's getValue
     * picks out the single value.
     */
    suspend fun getLocalSingleContentSuspend(filter: AmsSupportedKeys): String? {
        return repository.getContent(filter)?.getValue(filter)
    }
}
