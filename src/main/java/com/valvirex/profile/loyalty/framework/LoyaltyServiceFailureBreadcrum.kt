/*
 * A breadcrumb event always named LoyaltyServiceFailure, which passes the caller's attribute map
 * on to BreadcrumbEvent.
 */
package com.valvirex.profile.loyalty.framework

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

private const val LOYALTY_SERVICE_FAILURE = "LoyaltyServiceFailure"

class LoyaltyServiceFailureBreadcrum(attributes: Map<String, String>) :
    BreadcrumbEvent(
        name = LOYALTY_SERVICE_FAILURE,
        attributes = attributes
    )
