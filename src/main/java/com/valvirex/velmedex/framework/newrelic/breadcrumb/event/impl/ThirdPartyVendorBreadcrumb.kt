/*
 * Records a payment token error as a breadcrumb whose attributes come from the error.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

/**
 * The name literal equals the private constant in ThirdPartyVendorBreadcrumbKt, which this class
 * cannot reference.
 */
class ThirdPartyVendorBreadcrumb(error: Error) : BreadcrumbEvent(
    name = "Payment initiations - Token Error",
    attributes = error.toBreadcrumbAttributesMap()
)
