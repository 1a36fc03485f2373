/*
 * Contract: set up with a Context, then return a nullable id and secret.
 */
package auth3

import android.content.Context

interface AuthSettings {
  fun setup(context: Context)

  fun getClientId(): String?

  fun getClientSecret(): String?
}
