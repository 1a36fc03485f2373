package auth3

import android.content.Context
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.session.access.model.RefreshTokenResponse
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import fn0.h_2

public interface SessionManager {
  fun initialize(
    context: Context,
    authConfig: AuthConfig,
    unauthenticatedConfig: UnauthenticatedConfig,
    authenticationEnvironment: AuthenticationEnvironment,
  )

  /**
   * Returns a plain Boolean synchronously, unlike the refresh calls.
   */
  fun isAuthenticated(): Boolean

  /**
   * All three refresh calls share one result type: RefreshTokenResponse or AuthError.
   */
  fun refreshSession(): h_2<Result2<RefreshTokenResponse, AuthError>>

  fun refreshTokens(): h_2<Result2<RefreshTokenResponse, AuthError>>

  fun refreshUnauthenticatedSession(): h_2<Result2<RefreshTokenResponse, AuthError>>
}
