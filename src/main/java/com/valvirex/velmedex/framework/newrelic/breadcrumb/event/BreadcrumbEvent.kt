/*
 * Base breadcrumb event: a name with optional string attributes, null by default.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event

abstract class BreadcrumbEvent(
    val name: String,
    val attributes: Map<String, String>? = null,
)
