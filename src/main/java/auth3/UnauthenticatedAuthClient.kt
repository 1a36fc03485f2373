package auth3

import android.content.Context
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import dk0.t_2
import fn0.h_2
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
   * All three calls suspend and return the same result: UnauthenticatedTokenInformation with
   * IdToken, or AuthError.
   */
  suspend fun loginWithExternalId(
    externalCustomerId: String
  ): h_2<Result2<t_2<UnauthenticatedTokenInformation, IdToken>, AuthError>>

  suspend fun getUnauthenticatedSession(): h_2<Result2<t_2<UnauthenticatedTokenInformation, IdToken>, AuthError>>

  /**
   * Takes the code together with its verifier, and both are non-null strings.
   */
  suspend fun exchangeCodeForToken(
    code: String,
    codeVerifier: String
  ): h_2<Result2<t_2<UnauthenticatedTokenInformation, IdToken>, AuthError>>
}
