/*
 * Wraps the service call in a cold Flow.
 */
package app.dynamiccontent

import dynamiccontent.DynamicContentRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DynamicContentRepositoryImpl(val service: DynamicContentService):
    DynamicContentRepository {
    /**
     * Each collection calls the service again and emits exactly one result.
     */
    override fun getDynamicContent(): Flow<Result2<DynamicContent, AuthError>> = flow {
        emit(service.getDynamicContent())
    }
}
