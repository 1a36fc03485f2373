/*
 * Adds the Barclays access token header to requests for matching domains and removes that header
 * on excluded paths of those domains. decorate calls resolveAccessToken, which reads
 * AccessTokenPreference and records a tagged breadcrumb when the token is null or empty. Requests
 * for other domains pass through unchanged.
 */
package app.barclays

import app.breadcrumbs.Breadcrumbs
import app.network.HeaderSetter
import app.network.base.BaseExcludedPathSetter
import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import okhttp3.Request

class BarclaysAuthHeaderSetter(
    domains: List<String>,
    excludedPaths: List<String>,
    private val accessTokenPreference: AccessTokenPreference
) : BaseExcludedPathSetter(domains, excludedPaths), HeaderSetter {
    override fun decorate(
        domain: String,
        path: String,
        requestBuilder: Request.Builder
    ): Request.Builder {
        if (matchesDomain(domain)) {
            // The token is read before the exclusion check, so a missing token is logged even for
            // paths whose header is then removed.
            val token = resolveAccessToken(domain, path)
            if (!isExcludedPath(path)) {
                // header() replaces any earlier value, and a missing token is sent as an empty
                // value instead of the header being skipped.
                requestBuilder.header(BARCLAYS_TOKEN_HEADER_NAME, token)
            } else {
                // On a matching domain, excluded paths lose any value already set under this
                // header name.
                requestBuilder.removeHeader(BARCLAYS_TOKEN_HEADER_NAME)
            }
        }
        return requestBuilder
    }

    private fun resolveAccessToken(domain: String, path: String): String {
        val accessToken = accessTokenPreference.accessToken
        if (accessToken.isNullOrEmpty()) {
            Breadcrumbs.addTaggedBreadcrumb(
                RETRIEVE_TOKEN_ERROR_BREADCRUMBS_MESSAGE, BARCLAYS_TOKEN_TRACKING_TAG, mapOf(BREADCRUMBS_KEY_REASON to BREADCRUMBS_EMPTY_HEADER_VALUE_REASON,
                BREADCRUMBS_KEY_CLASS_NAME to BARCLAYS_AUTH_HEADER_SETTER_CLASS_NAME, BREADCRUMBS_KEY_DOMAIN to domain, BREADCRUMBS_KEY_PATH to path, BREADCRUMBS_KEY_IS_AUTH_HEADER_NULL to (accessToken == null).toString())
            )
        }
        // Null becomes the empty string, so decorate always gets a non-null value.
        return accessToken ?: ""
    }

    companion object {
        private const val BARCLAYS_TOKEN_HEADER_NAME = "x-barclays-token"
        private const val RETRIEVE_TOKEN_ERROR_BREADCRUMBS_MESSAGE = "Retrieve Barclays Token Error"
        private const val BARCLAYS_TOKEN_TRACKING_TAG = "BarclaysTokenTracking"
        private const val BARCLAYS_AUTH_HEADER_SETTER_CLASS_NAME = "BarclaysAuthHeaderSetter"
        private const val BREADCRUMBS_KEY_REASON = "reasonForBreadcrumb"
        private const val BREADCRUMBS_EMPTY_HEADER_VALUE_REASON = "Barclays Authorization Header is empty"
        private const val BREADCRUMBS_KEY_CLASS_NAME = "Class"
        private const val BREADCRUMBS_KEY_DOMAIN = "domain"
        private const val BREADCRUMBS_KEY_PATH = "Path"
        private const val BREADCRUMBS_KEY_IS_AUTH_HEADER_NULL = "isAuthHeaderNull"
    }
}
