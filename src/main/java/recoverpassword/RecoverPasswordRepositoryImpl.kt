/*
 * Wraps the data source's reset request in a cold Flow that emits its single result.
 */
package recoverpassword

import app.result.AuthError
import app.result.Result2
import domain.RecoverPasswordRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecoverPasswordRepositoryImpl(
    private val recoverPasswordDataSource: RecoverPasswordDataSource,
) : RecoverPasswordRepository {
    override fun requestResetPassword(email: String): Flow<Result2<Unit, AuthError>> =
        flow {
            emit(recoverPasswordDataSource.requestResetPassword(email))
        }
}
