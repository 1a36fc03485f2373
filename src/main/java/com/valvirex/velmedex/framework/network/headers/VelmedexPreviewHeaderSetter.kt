/*
 * Sets or clears preview headers on outgoing OkHttp requests using two stored preferences: a
 * preview type and a formatted preview date. addHeaderIfApplies records the current builder in the
 * file-level setPreviewHeaders. The private helper writes to that shared builder, not to a
 * parameter, so it acts on the request passed in most recently.
 */
package com.valvirex.velmedex.framework.network.headers

import com.valvirex.velmedex.domain.extensions.matchesWithNoSensitiveSubstringRegex
import com.valvirex.velmedex.framework.network.headers.verifier.VelmedexIncludedPathVerifier
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewTypePreferenceImpl
import okhttp3.Request

private const val PATH_V1_USER = "v1/user"
private const val SEARCH_PATH = "commerce/search"

/**
 * Module-wide mutable builder shared by every instance. It stays null until the first
 * addHeaderIfApplies call, and the safe calls below do nothing while it is null.
 */
internal var setPreviewHeaders: Request.Builder? = null

/**
 * Setter that sets the headers to the [requestBuilder] depending on
 * the [previewTypePreferenceImpl] and [futureDate]
 */
class VelmedexPreviewHeaderSetter(
    domains: List<String>,
    includedPaths: List<String>,
    private val previewTypePreferenceImpl: PreviewTypePreferenceImpl,
    private val futureDate: AmsDateStringPreferenceImpl,
    private val baseUrl: String? = null
) : VelmedexIncludedPathVerifier(domains, includedPaths), VelmedexHeaderSetter {

    override fun addHeaderIfApplies(domain: String, path: String, requestBuilder: Request.Builder):
            Request.Builder {
        synchronized(VelmedexPreviewHeaderSetter::class.java) {
            setPreviewHeaders = requestBuilder
            if (isSupportedDomain(domain) && isSupportedPath(path)) {
                isPreviewHeadersAvailable(path)
            }
        }
        return requestBuilder
    }

    /**
     * Example: type "APR" on a path containing v1/user is sent as "APP". Any other non-empty type
     * is sent unchanged, and a null or empty type removes the header. header() replaces earlier
     * values instead of appending.
     */
    private fun isPreviewHeadersAvailable(path: String) {
        val previewTypeFiltered = previewTypePreferenceImpl.getPreviewType()
        val previewFutureDate = futureDate.getFormatedPreviewDate()
        if (!previewTypeFiltered.isNullOrEmpty()) {
            setPreviewHeaders?.header(
                "x-preview-type",
                if (path.contains(PATH_V1_USER) && previewTypeFiltered == "APR") {
                    "APP"
                } else {
                    previewTypeFiltered
                }
            )
        } else {
            setPreviewHeaders?.removeHeader("x-preview-type")
        }
        if (!previewFutureDate.isNullOrEmpty()) {
            // Search requests get an Origin header instead of the preview headers
            if (SEARCH_PATH.matchesWithNoSensitiveSubstringRegex(path)) {
                setPreviewHeaders?.removeHeader("x-preview-date")
                setPreviewHeaders?.removeHeader("x-preview-type")
                // If baseUrl is null, the search request has neither preview headers nor Origin.
                // The early return also skips x-preview-date.
                baseUrl?.let {
                    setPreviewHeaders?.header(
                        "Origin",
                        it
                    )
                }
                return
            }
            setPreviewHeaders?.header("x-preview-date", previewFutureDate)
        } else {
            setPreviewHeaders?.removeHeader("x-preview-date")
        }
    }
}
