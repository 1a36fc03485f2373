/*
 * Wraps the repository's dynamic content flow so that exceptions become a Failure, upstream work
 * runs on the dispatcher (IO by default), and repeated equal results are dropped.
 */
package dynamiccontent

import app.result.AuthError
import app.result.Failure
import app.result.Result
import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class DynamicContentUseCase
constructor(
    private val repository: DynamicContentRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    // The order matters. catch handles only errors above it and then ends the flow. flowOn moves
    // the repository and catch onto the dispatcher, leaving distinctUntilChanged in the
    // collector's context.
    fun getDynamicContent(): Flow<Result<DynamicContent, AuthError>> {
        return repository.getDynamicContent()
            .catch {
                // Any upstream error is reported as an unknown failure
                emit(Failure(AuthError.Unknown()))
            }.flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
