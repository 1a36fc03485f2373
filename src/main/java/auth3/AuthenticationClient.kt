/*
 * Sign-in contract. It is initialized with config, environment, a key and an AuthTypeFilter.
 * Callers then request tokens by username and password, check readiness, clear the session or
 * observe tokens and session state. Each result comes as a Flow of Result2, holding either the
 * success value or an AuthError. It also extends PostLoginObservable.
 */
package auth3

import android.content.Context
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import kotlin.Unit
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import postlogin.observer.PostLoginObservable
import signin.postlogin.AuthTypeFilter

public interface AuthenticationClient : PostLoginObservable {
  fun initialize(
    context: Context,
    authConfig: AuthConfig,
    authenticationEnvironment: AuthenticationEnvironment,
    newRelicKey: String,
    postLoginMergeBagHelper: AuthTypeFilter
  )

  /**
   * flowId defaults to null, so callers may leave it out.
   */
  fun getAccessToken(
    username: String,
    password: String,
    additionalHeaders: Map<String, String>,
    flowId: String? = null
  ): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>>

  /**
   * Success carries only Unit, so any detail is on the AuthError side; the email is optional.
   */
  fun isReadyToSignIn(
    additionalHeaders: Map<String, String>,
    progressiveLoginEmail: String? = null
  ): Flow<Result2<Unit, AuthError>>

  fun clearSession()

  fun observeTokens(): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>>

  fun observeSessionState(): Flow<Result2<Unit, AuthError>>
}
