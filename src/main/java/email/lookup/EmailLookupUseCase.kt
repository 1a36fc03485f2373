/*
 * Wraps the repository's email lookup flow for callers. The flow passes through mapResult, and its
 * upstream work runs on the given dispatcher, which is IO by default.
 */
package email.lookup

import app.flow.mapResult
import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class EmailLookupUseCase(
    private val emailLookupRepository: EmailLookupRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun lookup(email: String): Flow<Result2<Unit, AuthError>> {
        return emailLookupRepository.lookupEmail(email).mapResult()
            .flowOn(dispatcher)
            .conflate()
    }
}
