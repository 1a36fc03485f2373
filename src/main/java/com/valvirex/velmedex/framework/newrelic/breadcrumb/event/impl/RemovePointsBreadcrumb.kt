/*
 * Reports a failed points removal as a breadcrumb that combines the error's attributes with the
 * message shown on screen.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

/**
 * The name and UI-message key are the public constants shared with RedeemPointsBreadcrumb.
 */
class RemovePointsBreadcrumb(error: Error, uiErrorMessage: String) : BreadcrumbEvent(
    name = NAME_REMOVE_POINTS_ERROR,
    attributes = mutableMapOf<String, String>().apply {
        putAll(error.toBreadcrumbAttributesMap())
        /**
         * This is inserted last, so it overrides any same-named key from the error map.
         */
        put(ATTRIBUTE_UI_ERROR_MESSAGE, uiErrorMessage)
    },
)
