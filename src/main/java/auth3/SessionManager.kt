/*
 * Session contract: initialize with both authenticated and unauthenticated configs plus an
 * environment, then query isAuthenticated or refresh. All three refresh calls report through a
 * Flow of Result2 holding either a RefreshTokenResponse or an AuthError.
 */
package auth3

import android.content.Context
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.session.access.model.RefreshTokenResponse
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import kotlinx.coroutines.flow.Flow

public interface SessionManager {
  fun initialize(
    context: Context,
    authConfig: AuthConfig,
    unauthenticatedConfig: UnauthenticatedConfig,
    authenticationEnvironment: AuthenticationEnvironment,
  )

  /**
   * Returns a plain Boolean at once, while the refresh calls report through Flows.
   */
  fun isAuthenticated(): Boolean

  fun refreshSession(): Flow<Result2<RefreshTokenResponse, AuthError>>

  fun refreshTokens(): Flow<Result2<RefreshTokenResponse, AuthError>>

  fun refreshUnauthenticatedSession(): Flow<Result2<RefreshTokenResponse, AuthError>>
}
