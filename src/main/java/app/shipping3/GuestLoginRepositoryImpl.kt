/*
 * The guest login runs only when the flow is collected, not when loginGuestUser is called, and its
 * single result is emitted unchanged.
 */
package app.shipping3

import app.result.AuthError
import app.result.Result as Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import guest.GuestLoginRepository

class GuestLoginRepositoryImpl(
    private val guestLoginDataSource: GuestLoginDataSource,
) : GuestLoginRepository {
    override fun loginGuestUser(email: String): Flow<Outcome<Unit, AuthError>> =
        flow {
            emit(guestLoginDataSource.loginGuestUser(email))
        }
}
