/*
 * Records a CVV failure during order placement as a breadcrumb event with a fixed name.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

/**
 * The error alone supplies the attributes, so two CVV events differ only by their error contents.
 */
class PlaceOrderCvvBreadcrumb(reason: Error) :
    BreadcrumbEvent(
        name = "Place Order - CVV Error",
        attributes = reason.toBreadcrumbAttributesMap(),
    )
