/*
 * Wraps the provider's authentication status in a cold Flow. The provider is called only when the
 * flow is collected, once for each collection, and its result is emitted unchanged.
 */
package app.shipping3

import app.result.AuthError
import app.result.Result as Outcome
import auth2.AuthStatusProvider
import cart.header.AuthenticationStatusRepository
import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthenticationStatusRepositoryImpl(
    private val authenticationStatusDataSource: AuthStatusProvider,
) : AuthenticationStatusRepository {

    override fun getAuthenticationStatus(): Flow<Outcome<AuthenticationStatus, AuthError>> {
        return flow {
            emit(authenticationStatusDataSource.getAuthenticationStatus())
        }
    }
}
