/*
 * Defines a breadcrumb event for an order that could not be processed while placing it.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

/**
 * The attributes come entirely from the error's breadcrumb map; only the event name is fixed here.
 */
class PlaceOrderCannotProcessOrderBreadcrumb(error: Error) :
    BreadcrumbEvent(
        name = "Place Order - Cannot Process Order Error",
        attributes = error.toBreadcrumbAttributesMap(),
    )
