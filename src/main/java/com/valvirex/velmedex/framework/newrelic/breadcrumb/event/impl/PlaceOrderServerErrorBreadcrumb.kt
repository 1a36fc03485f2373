/*
 * Records a server error during order placement as a breadcrumb event with a fixed name.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

/**
 * Everything besides the name is derived from the passed error through its attribute map.
 */
class PlaceOrderServerErrorBreadcrumb(error: Error) :
    BreadcrumbEvent(
        name = "Place Order - Server Error",
        attributes = error.toBreadcrumbAttributesMap(),
    )
