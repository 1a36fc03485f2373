/*
 * Describes a JSON request as a value: two details are equal only when URL, method and body all
 * match.
 */
package com.garnora.granifysdk.requests

import org.json.JSONObject

abstract class JsonRequestDetails(
    val url: String,
    val method: HttpMethod,
    val body: JSONObject?,
) {
    override fun equals(other: Any?): Boolean =
        (other is JsonRequestDetails) && (this.url == other.url)
                && (this.method == other.method)
                && (this.body == other.body)

    override fun hashCode(): Int {
        var hash = url.hashCode() * 31 + method.hashCode()
        // A null body adds 0, so body-less requests still hash consistently.
        hash = hash * 31 + (body?.hashCode() ?: 0)
        return hash
    }
}
