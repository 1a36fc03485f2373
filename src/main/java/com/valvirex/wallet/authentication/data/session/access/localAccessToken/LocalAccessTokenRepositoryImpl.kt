/*
 * Reads and writes the session's tokens through AccessTokenPreference, leaving a monitoring
 * breadcrumb whenever a token being saved is empty or a token or authorization header being read
 * is blank. The breadcrumbs never block the operation: empty values are still stored and blank
 * values are still returned. Every breadcrumb goes under one TokenLoopTracking category, tagged
 * with a reason string and this class's simple name.
 */
package com.valvirex.wallet.authentication.data.session.access.localAccessToken

import com.valvirex.gapmonitoringandroid.GapEventTracker
import app.analytics6.Breadcrumb
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository

class LocalAccessTokenRepositoryImpl(private val accessTokenPreference: AccessTokenPreference) :
    LocalAccessTokenRepository {
    /**
     * An empty token or refresh token is reported but written anyway, so callers cannot rely on
     * this method to reject them. A null codeVerifier keeps the previously stored verifier, while
     * a null piSri is written through and replaces the stored one.
     */
    override fun saveTokeInfo(
        token: String,
        refreshToken: String,
        tokenType: String,
        expiresIn: Long,
        codeVerifier: String?,
        piSri: String?
    ) {
        if (token.isEmpty()) {
            sendBreadcrumbWithClassName(SAVE_TOKEN_INFO_TOKEN_EMPTY)
        }
        if (refreshToken.isEmpty()) {
            sendBreadcrumbWithClassName(SAVE_TOKEN_INFO_REFRESH_TOKEN_EMPTY)
        }
        accessTokenPreference.accessToken = token
        accessTokenPreference.refreshToken = refreshToken
        accessTokenPreference.tokenType = tokenType
        // expiresIn goes to setExpiryTime, whose parameter is a duration in seconds; turning it
        // into an expiry moment is left to the preference.
        accessTokenPreference.setExpiryTime(expiresIn)
        if (codeVerifier != null) {
            accessTokenPreference.codeVerifier = codeVerifier
        }
        accessTokenPreference.piSri = piSri
    }

    override val accessToken: String get() {
        // Blank covers both empty and whitespace-only strings; the value is returned as it is
        // after the breadcrumb.
        return accessTokenPreference.accessToken.also {
            if (it.isNullOrBlank()) {
                sendBreadcrumbWithClassName(GET_ACCESS_TOKEN_NULL_OR_BLANK)
            }
        }
    }

    override val refreshToken: String get() {
        return accessTokenPreference.refreshToken.also {
            if (it.isNullOrBlank()) {
                sendBreadcrumbWithClassName(GET_REFRESH_TOKEN_NULL_OR_BLANK)
            }
        }
    }

    override val tokenType: String get() {
        return accessTokenPreference.tokenType
    }

    override val codeVerifier: String get() {
        return accessTokenPreference.codeVerifier
    }

    override val authorizationHeader: String get() {
        return accessTokenPreference.authorizationHeader.also {
            if (it.isNullOrBlank()) {
                sendBreadcrumbWithClassName(GET_AUTHORIZATION_HEADER_NULL_OR_BLANK)
            }
        }
    }

    override fun removeTokens() {
        accessTokenPreference.removeTokens()
    }

    override val isAccessTokenExpired: Boolean get() {
        return accessTokenPreference.isAccessTokenExpired()
    }

    override val piSri: String get() {
        return accessTokenPreference.piSri.orEmpty()
    }

    override fun removeSessions() {
        accessTokenPreference.removeSessions()
    }

    /**
     * javaClass.simpleName is read at runtime, so a subclass would report its own name.
     */
    private fun sendBreadcrumbWithClassName(reasonForBreadcrumb: String) {
        GapEventTracker.leaveBreadcrumb(
            Breadcrumb(TOKEN_LOOP_TRACKING),
            mapOf(
                REASON_FOR_BREADCRUMB_KEY to reasonForBreadcrumb,
                CLASS_NAME_KEY to javaClass.simpleName
            )
        )
    }

}

private const val TOKEN_LOOP_TRACKING = "TokenLoopTracking"

private const val REASON_FOR_BREADCRUMB_KEY = "reasonForBreadcrumb"

private const val CLASS_NAME_KEY = "Class"

private const val SAVE_TOKEN_INFO_TOKEN_EMPTY = "saveTokenInfo isTokenEmpty"

private const val SAVE_TOKEN_INFO_REFRESH_TOKEN_EMPTY = "saveTokenInfo isRefreshTokenEmpty"

private const val GET_ACCESS_TOKEN_NULL_OR_BLANK = "getAccessToken isNullOrBlank"

private const val GET_REFRESH_TOKEN_NULL_OR_BLANK = "getRefreshToken isNullOrBlank"

private const val GET_AUTHORIZATION_HEADER_NULL_OR_BLANK = "getAuthorizationHeader isNullOrBlank"
