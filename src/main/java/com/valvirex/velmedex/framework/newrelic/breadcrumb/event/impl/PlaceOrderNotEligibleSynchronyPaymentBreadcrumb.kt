/*
 * Builds a breadcrumb event for an order rejected because the chosen payment was not eligible.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

/**
 * Attributes are taken whole from the error's breadcrumb map; no payment details are added here.
 */
class PlaceOrderNotEligibleSynchronyPaymentBreadcrumb(error: Error) :
    BreadcrumbEvent(
        name = "Place Order - Not Eligible Synchrony Payment Error",
        attributes = error.toBreadcrumbAttributesMap(),
    )
