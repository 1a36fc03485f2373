/*
 * Logs in a guest user by email, returning Unit or an AuthError.
 */
package app.shipping3

import app.result.AuthError
import app.result.Result as Outcome

interface GuestLoginDataSource {
    fun loginGuestUser(email: String): Outcome<Unit, AuthError>
}
