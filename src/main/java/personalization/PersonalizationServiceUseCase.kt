/*
 * Wraps the repository's personalization flow so callers get one steady stream of results.
 * Exceptions thrown upstream become a Failure result instead of ending collection with an error.
 * Work upstream of flowOn runs on the given dispatcher, which is IO by default. Consecutive equal
 * results are dropped.
 */
package personalization

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.PersonalizationServiceResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class PersonalizationServiceUseCase constructor(
    private val personalizationServiceRepository: PersonalizationServiceRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Because catch sits before flowOn, the emitted Failure is also produced on the dispatcher. A
     * null exception message becomes the text "null". distinctUntilChanged runs in the collector's
     * context.
     */
    operator fun invoke(): Flow<Result2<PersonalizationServiceResponse, AuthError>> =
        personalizationServiceRepository.fetchPersonalization().catch {
            // Any upstream exception is reported as an unknown error result
            emit(Failure(AuthError.Unknown(it.message.toString(), -1, throwable = it)))
        }.flowOn(dispatcher).distinctUntilChanged()
}
