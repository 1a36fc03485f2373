/*
 * Models short-lived analytics values: a referrer URL, a deep-link tid and a trace id. Each sealed
 * subtype holds one string and exposes it as a single-entry properties map keyed by a constant
 * from VolatileDataConstants.
 */
package com.valvirex.velmedex.framework.general.volatileData

import com.valvirex.velmedex.framework.general.volatileData.internal.VolatileDataConstants.CP_TRACE_ID
import com.valvirex.velmedex.framework.general.volatileData.internal.VolatileDataConstants.DEEPLINK_PARAM_TID
import com.valvirex.velmedex.framework.general.volatileData.internal.VolatileDataConstants.REFERRAL_URL

sealed class VolatileData : com.valvirex.analytics.VolatileData {

    data class ReferrerUrl(
        val url: String
    ) : VolatileData() {
        /**
         * The URL is passed through unchanged, so an empty string still produces one entry.
         */
        override val properties: Map<String, String>
            get() = mapOf(REFERRAL_URL to url)
    }

    data class DeepLinkParam(
        val tid: String
    ) : VolatileData() {
        override val properties: Map<String, String>
            get() = mapOf(DEEPLINK_PARAM_TID to tid)
    }

    data class TraceTool(
        val traceId: String
    ) : VolatileData() {
        /**
         * For example, TraceTool("abc").properties equals mapOf("cp.trace_id" to "abc").
         */
        override val properties: Map<String, String>
            get() = mapOf(CP_TRACE_ID to traceId)
    }
}
