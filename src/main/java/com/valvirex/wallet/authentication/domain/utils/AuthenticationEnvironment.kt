/*
 * Names which server set the authentication code targets. Each of the three variants carries four
 * base URLs, and because the class is sealed, a when over it can cover every case without an else.
 */
package com.valvirex.wallet.authentication.domain.utils

import androidx.annotation.Keep

/**
 * Each variant overrides all four properties and passes the same values to this constructor, so
 * reads through the base type give that variant's URLs.
 */
@Keep
sealed class AuthenticationEnvironment(
    open val baseUrl: String,
    open val unauthenticatedTokenBaseUrl: String,
    open val sessionsBaseUrl: String,
    open val revokeSessionsBaseUrl: String
) {
    data class STAGE(
        override val baseUrl: String,
        override val unauthenticatedTokenBaseUrl: String,
        override val sessionsBaseUrl: String,
        override val revokeSessionsBaseUrl: String
    ): AuthenticationEnvironment(baseUrl, unauthenticatedTokenBaseUrl, sessionsBaseUrl, revokeSessionsBaseUrl)

    data class PRODUCTION(
        override val baseUrl: String,
        override val unauthenticatedTokenBaseUrl: String,
        override val sessionsBaseUrl: String,
        override val revokeSessionsBaseUrl: String
    ): AuthenticationEnvironment(baseUrl, unauthenticatedTokenBaseUrl, sessionsBaseUrl, revokeSessionsBaseUrl)

    /**
     * The variants differ only by type, and data-class equality compares all four URLs.
     */
    data class TEST(
        override val baseUrl: String,
        override val unauthenticatedTokenBaseUrl: String,
        override val sessionsBaseUrl: String,
        override val revokeSessionsBaseUrl: String
    ): AuthenticationEnvironment(baseUrl, unauthenticatedTokenBaseUrl, sessionsBaseUrl, revokeSessionsBaseUrl)
}
