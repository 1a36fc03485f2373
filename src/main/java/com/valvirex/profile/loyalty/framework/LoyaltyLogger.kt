/*
 * Records loyalty messages as New Relic breadcrumbs.
 */
package com.valvirex.profile.loyalty.framework

import com.valvirex.velmedex.framework.newrelic.NewRelicClient

private const val CLASS = "Class"
private const val MESSAGE = "message"

class LoyaltyLogger(
    private val newRelicClient: NewRelicClient
) {
    fun log(
        className: String,
        message: String,
        extra: Map<String, String>? = null
    ) {
        mutableMapOf(
            CLASS to className,
            MESSAGE to message
        ).also {
            // Extras are merged after Class and message, so an extra key with either name
            // overwrites that value; for example, extra of code=500 yields three attributes.
            extra?.let { params -> it.putAll(params) }
            newRelicClient.leaveBreadcrumb(
                LoyaltyServiceFailureBreadcrum(it)
            )
        }
    }
}
