/*
 * Wraps the repository's sign-out in a one-value Flow that runs on the given dispatcher, IO by
 * default, and conflates its output. Any exception from the repository call is turned into an
 * emitted Failure, so collectors always get a Result rather than an exception.
 */
package com.valvirex.wallet.barclays.domain.session.signout

import app.result.Failure
import app.result.Result
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SignOutUseCase(
    private val signOutRepository: SignOutRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun signOut(): Flow<Result<Unit, Error>> {
        return flow {
            emit(signOutRepository.signOut())
        }.catch {
            // Because catch sits before flowOn, it covers only the upstream repository call. For
            // example, a thrown network exception becomes Failure(Error.Unknown()).
            emit(Failure(Error.Unknown()))
        }.flowOn(dispatcher)
            .conflate()
    }
}
