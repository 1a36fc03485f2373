/*
 * Sets or removes the x-barclays-token request header for requests to configured domains, using
 * the token stored in AccessTokenPreference. Domain and path matching come from the inherited
 * verifier classes. A missing or empty token is reported as a breadcrumb, and an empty header
 * value is used in its place.
 */
package com.valvirex.wallet.barclays.framework.network.headers.setter.impl

import com.valvirex.wallet.barclays.app.config.monitoring.leaveBreadcrumb
import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import com.valvirex.wallet.barclays.framework.network.headers.setter.BarclaysHeaderSetter
import com.valvirex.wallet.barclays.framework.network.headers.verifier.BarclaysExcludedPathVerifier
import okhttp3.Request

class BarclaysAuthHeaderSetter(
    domains: List<String>,
    excludedPaths: List<String>,
    private val accessTokenPreference: AccessTokenPreference,
) : BarclaysExcludedPathVerifier(domains, excludedPaths), BarclaysHeaderSetter {

    /**
     * Returns the same builder it was given. Requests to unsupported domains pass through
     * untouched and never read the token.
     */
    override fun addHeaderIfApplies(domain: String, path: String, requestBuilder: Request.Builder): Request.Builder = requestBuilder.apply {
        if (isSupportedDomain(domain).not()) return@apply
        // The token is read (and a missing one reported) for every supported domain, excluded paths included
        val authorizationHeader = getAuthorizationHeaderOrEmpty(domain, path)
        when {
            // Paths that are not excluded always get the header, even with an empty value.
            // Excluded paths lose any x-barclays-token already on the builder.
            isExcludedPath(path).not() -> header("x-barclays-token", authorizationHeader)
            else -> removeHeader("x-barclays-token")
        }
    }

    private fun getAuthorizationHeaderOrEmpty(domain: String, path: String): String {
        val tokenHeader = accessTokenPreference.accessToken
        // Null and empty tokens both trigger the breadcrumb. The IS_AUTH_HEADER_NULL entry tells
        // them apart: "true" for null and "false" for "".
        if (tokenHeader.isNullOrEmpty()) {
            leaveBreadcrumb(
                "Retrieve Barclays Token Error",
                "BarclaysTokenTracking",
                hashMapOf(
                    REASON_FOR_BREADCRUMB to EMPTY_AUTH_HEADER,
                    CLASS to THIS_CLASS_NAME,
                    DOMAIN to domain,
                    PATH to path,
                    IS_AUTH_HEADER_NULL to (tokenHeader == null).toString(),
                ),
            )
        }
        // A null token becomes "", so the header is set with an empty value rather than skipped.
        return tokenHeader ?: ""
    }
}

private const val IS_AUTH_HEADER_NULL = "isAuthHeaderNull"

private const val EMPTY_AUTH_HEADER = "Barclays Authorization Header is empty"

private const val DOMAIN = "domain"

private const val CLASS = "Class"

private const val PATH = "Path"

private const val THIS_CLASS_NAME = "BarclaysAuthHeaderSetter"

private const val REASON_FOR_BREADCRUMB = "reasonForBreadcrumb"
