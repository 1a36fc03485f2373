/*
 * Contract for sessions without a username and password. After initializeUnauthenticated, a caller
 * logs in by external customer id, fetches a session, or exchanges a code and verifier. Each of
 * these three suspend calls yields a Flow of Result2 holding either an
 * UnauthenticatedTokenInformation and IdToken pair or an AuthError.
 */
package auth3

import android.content.Context
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import postlogin.observer.PostLoginObservable
import signin.postlogin.AuthTypeFilter

interface UnauthenticatedAuthClient : PostLoginObservable {

  fun initializeUnauthenticated(
    context: Context,
    config: UnauthenticatedConfig,
    authenticationEnvironment: AuthenticationEnvironment,
    postLoginMergeBagHelper: AuthTypeFilter,
  )

  /**
   * Both suspending and Flow-returning: the flow must be obtained inside a coroutine, then
   * collected.
   */
  suspend fun loginWithExternalId(
    externalCustomerId: String
  ): Flow<Result2<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>>

  suspend fun getUnauthenticatedSession(): Flow<Result2<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>>

  suspend fun exchangeCodeForToken(
    code: String,
    codeVerifier: String
  ): Flow<Result2<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>>
}
