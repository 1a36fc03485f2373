/*
 * Contract set up with a Context and environment; it maps an AuthenticationState2 value to a name
 * string.
 */
package auth3

import android.content.Context
import auth.domain.AuthenticationState2
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment

interface AuthenticationInitializer {
  fun initialize(context: Context, authenticationEnvironment: AuthenticationEnvironment)

  fun getAuthenticationMethodName(authenticationType: AuthenticationState2): String
}
