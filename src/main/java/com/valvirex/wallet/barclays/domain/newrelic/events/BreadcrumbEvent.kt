/*
 * Base type for breadcrumbs: an event name plus optional string attributes.
 */
package com.valvirex.wallet.barclays.domain.newrelic.events

abstract class BreadcrumbEvent(
    val name: String,
    val attributes: Map<String, String>? = null
)
