/*
 * Wraps the repository's sign-out in a cold Flow that emits one Result2, turns any thrown
 * exception into a Failure, and runs the work off the collector's dispatcher.
 */
package app.session.signout

import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.result.Failure
import app.result.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SignOutUseCase(
    private val signOutRepository: SignOutRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun signOut(): Flow<Result2<Unit, Error>> {
        // The catch operator sits upstream of the collector, so an exception from signOut emits
        // Failure(Error.Unknown()) instead of propagating. flowOn moves the flow block and the
        // catch to the given dispatcher, which is Dispatchers.IO unless another is passed in.
        return flow { emit(signOutRepository.signOut()) }
            .catch { emit(Failure(Error.Unknown())) }
            .flowOn(dispatcher)
            .buffer()
    }
}
