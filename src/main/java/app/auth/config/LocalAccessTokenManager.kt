/*
 * Wraps secure token storage in a tracked token preference during setup and serves two stored
 * tokens through the AuthSettings getters. Calling either getter before setup throws, because the
 * provider is lateinit.
 */
package app.auth.config

import android.content.Context
import app.auth.SecureTokenStorage
import app.auth2.TokenProvider
import auth.token.SecureTokenStore
import auth3.AuthSettings
import session.token.TrackedAccessTokenPreference

class LocalAccessTokenManager : AuthSettings {

    private lateinit var localAccessTokenUseCase: TokenProvider

    override fun setup(context: Context) {
        val trackedSecureTokenStore = TrackedAccessTokenPreference(
            SecureTokenStore(
                SecureTokenStorage(context.applicationContext)
            )
        )
        localAccessTokenUseCase = TokenProvider(trackedSecureTokenStore)
    }

    /**
     * Returns whatever the provider's refreshToken yields, null included.
     */
    override fun getClientId(): String? {
        return localAccessTokenUseCase.refreshToken()
    }

    override fun getClientSecret(): String? {
        return localAccessTokenUseCase.accessToken()
    }
}
