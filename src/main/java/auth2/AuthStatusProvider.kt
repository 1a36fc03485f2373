/*
 * Supplies the current authentication status as a Result2 carrying either the status or an
 * AuthError.
 */
package auth2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus

interface AuthStatusProvider {
    fun getAuthenticationStatus(): Result2<AuthenticationStatus, AuthError>
}
