/*
 * Records an Afterpay draft order failure as a breadcrumb whose attributes are all taken from the
 * Error passed in.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

private const val NAME_AFTERPAY_DRAFT_ORDER_ERROR = "Afterpay - Draft Order Error"

class AfterpayDraftOrderErrorBreadcrumb(
    error: Error,
) : BreadcrumbEvent(
    name = NAME_AFTERPAY_DRAFT_ORDER_ERROR,
    attributes = error.toBreadcrumbAttributesMap()
)
