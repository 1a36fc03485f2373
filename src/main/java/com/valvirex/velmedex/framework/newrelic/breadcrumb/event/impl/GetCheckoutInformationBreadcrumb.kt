/*
 * Records an out-of-stock failure while fetching checkout information, with every attribute taken
 * from the Error via toBreadcrumbAttributesMap.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

private const val NAME_GET_CHECKOUT_INFORMATION_ERROR =
    "Get Checkout Information - Out of Stock Error"

class GetCheckoutInformationBreadcrumb(
    error: Error,
) : BreadcrumbEvent(
    name = NAME_GET_CHECKOUT_INFORMATION_ERROR,
    attributes = error.toBreadcrumbAttributesMap()
)
