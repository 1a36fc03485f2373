package cart.header

import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.flow.Flow

/**
 * Interface for authentication status repository
 */
interface AuthenticationStatusRepository {
    /**
     * Gets the current authentication status.
     */
    fun getAuthenticationStatus(): Flow<Result2<AuthenticationStatus, AuthError>>
}
