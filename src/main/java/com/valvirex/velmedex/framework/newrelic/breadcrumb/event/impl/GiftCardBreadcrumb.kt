/*
 * Records a failed gift card add as a breadcrumb whose attributes come entirely from the given
 * Error via toBreadcrumbAttributesMap.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

private const val NAME_ADD_GIFT_CARD_ERROR = "Gift Card - Add Gift Card Error"

class AddGiftCardBreadcrumb(
    error: Error,
) : BreadcrumbEvent(
    name = NAME_ADD_GIFT_CARD_ERROR,
    attributes = error.toBreadcrumbAttributesMap()
)
