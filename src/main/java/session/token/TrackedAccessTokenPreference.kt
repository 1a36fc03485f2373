/*
 * Adapts an AccessTokenPreference to TokenStorage by forwarding each call to the wrapped
 * preference. It records a TokenLoopTracking telemetry breadcrumb whenever an access or refresh
 * token is saved empty, or an access token, refresh token or token type is read back null or
 * blank. The breadcrumbs only log, so empty values are still stored and returned. All token state
 * lives in the wrapped preference; this class keeps none of its own.
 */
package session.token

import app.analytics6.Breadcrumb
import app.auth2.TokenStorage
import app.telemetry.Telemetry

class TrackedAccessTokenPreference(
    private val preference: AccessTokenPreference
) : TokenStorage {

    /**
     * Every breadcrumb shares one name and differs only in the reason text and the class name in
     * its metadata.
     */
    private fun recordBreadcrumb(reasonForBreadcrumb: String) {
        // Create the breadcrumb
        val breadcrumb = Breadcrumb("TokenLoopTracking")

        // Extract the class name for use in the breadcrumb
        val clazz = TrackedAccessTokenPreference::class.java.simpleName

        // Construct the metadata
        val metadata = mapOf(
            "reasonForBreadcrumb" to reasonForBreadcrumb,
            "Class" to clazz
        )

        // Record the breadcrumb using the Telemetry instance
        Telemetry.recordBreadcrumb(breadcrumb, metadata)
    }

    override fun saveTokenInfo(token: String, refreshToken: String, tokenType: String, expiresIn: Long, codeVerifier: String?, piSri: String?) {

        with(preference) {
            if (token.isEmpty()) {
                recordBreadcrumb("saveTokenInfo isTokenEmpty")
            }

            if (refreshToken.isEmpty()) {
                recordBreadcrumb("saveTokenInfo isRefreshTokenEmpty")
            }

            this.setAccessToken(token)
            this.setRefreshToken(refreshToken)
            this.setTokenType(tokenType)
            this.setExpiresIn(expiresIn)
            // A null codeVerifier leaves any stored verifier untouched, while piSri is assigned
            // even when null.
            if (codeVerifier != null) {
                this.setCodeVerifier(codeVerifier)
            }
            this.piSri = piSri
        }
    }

    override fun getRefreshToken(): String? {

        val refreshToken = preference.refreshToken

        // The early return gives the same value as the normal path; only the breadcrumb differs.
        if (refreshToken.isNullOrBlank()) {
            recordBreadcrumb("getRefreshToken isNullOrBlank")
            return refreshToken
        }

        return refreshToken
    }

    override fun getTokenType(): String? {
        val tokenType = preference.tokenType
        if (tokenType.isNullOrBlank()) {
            recordBreadcrumb("getTokenType isNullOrBlank")
        }

        return tokenType
    }

    override fun hasSession(): Boolean {
        return preference.isTokenValid()
    }

    override fun getCodeVerifier(): String? {
        return preference.codeVerifier
    }

    override fun clearTokens() {
        preference.clear()
    }

    override fun getAccessToken(): String? {

        val accessToken = preference.accessToken

        if (accessToken.isNullOrBlank()) {
            recordBreadcrumb("getAccessToken isNullOrBlank")
        }

        return accessToken
    }

    override fun getPiSri(): String? {
        return preference.piSri
    }

    override fun clearSession() {
        preference.refreshAccessToken()
    }

    override fun getSessionId(): String? {
        return preference.codeVerifier
    }

    // The preference keeps no id token.
    override fun getIdToken(): String? = null
}
