/*
 * Each of the two nested subtypes supplies a one-entry properties map, keyed referral_url_app for
 * a referrer url and cp.trace_id for a trace id.
 */
package app.analytics.event

import app.analytics5.UserPropertiesHolder

sealed class TrackingSource : UserPropertiesHolder {

    data class ReferrerUrl(val url: String) : TrackingSource() {
        override val properties: Map<String, String>
            get() = mapOf("referral_url_app" to url)
    }

    data class TraceTool(val traceId: String) : TrackingSource() {
        override val properties: Map<String, String>
            get() = mapOf("cp.trace_id" to traceId)
    }
}
